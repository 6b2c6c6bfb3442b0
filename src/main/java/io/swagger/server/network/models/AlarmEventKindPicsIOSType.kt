/*
 * Holds three nullable strings, x15, x30 and x45, as a Serializable value.
 */
package io.swagger.server.network.models

import java.io.Serializable

data class AlarmEventKindPicsIOSType(
    val x15: String?,
    val x30: String?,
    val x45: String?
): Serializable
