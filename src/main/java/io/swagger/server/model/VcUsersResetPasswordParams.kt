/*
 * Serializable class with no properties; instances hold no data and compare by identity.
 */
package io.swagger.server.model

import java.io.Serializable

class VcUsersResetPasswordParams : Serializable
