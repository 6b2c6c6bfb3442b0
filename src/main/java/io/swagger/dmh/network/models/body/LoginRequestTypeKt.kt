/*
 * Copies a LoginRequestType into a new LoginRequest, leaving client info null when absent.
 */
package io.swagger.dmh.network.models.body

import io.swagger.dmh.model.LoginRequest

fun LoginRequestType.toLoginRequest() = LoginRequest().also {
    it.clientInfo = clientInfo?.toClientInfo()
    it.login = login
    it.password = password
}
