/*
 * Holds a user profile response as a serializable Kotlin data class and builds it from the server
 * model. The extension copies each source field straight across, turns flags into plain Booleans
 * through safe(), and converts nested objects and lists with their own converters.
 */
package io.swagger.server.network.models

import io.swagger.server.network.safe

import java.io.Serializable

/**
 * Only emailChangeTo, firstName, lastName and utcOffset are var, so those four can change after
 * construction. Boolean flags default to false, and every other field defaults to null.
 */
data class UserProfileGetResponseType (

    val status: String? = null,
    val login: String? = null,
    val email: String? = null,
    val emailConfirmed: Boolean = false,
    var emailChangeTo: String? = null,
    val emailSso: String? = null,
    val phone: String? = null,
    val phoneConfirmed: Boolean = false,
    val phoneChangeTo: String? = null,
    var firstName: String? = null,
    var lastName: String? = null,
    val realm: String? = null,
    var utcOffset: Int? = null,
    val mapAvailable: Boolean = false,
    val camboardAvailable: Boolean = false,
    val cctvClientAvailable: Boolean = false,
    val userGroup: ProfileUserGroupType? = null,
    val oauths: List<OauthType>? = null,
    val recurrentPayments: Boolean = false,
    val notifyPayments: Boolean = false,
    val role: RoleType? = null,
    val availableRoles: List<RoleType>? = null,
    val pushMode: Int? = null,
    val enableTwoFactorAuth: Boolean = false,
    val supportAllowed: Boolean = false,
    val supportUser: ProfileUserSupportUserType? = null

) : Serializable

fun io.swagger.server.model.UserProfileGetResponse.toUserProfileGetResponseType() : UserProfileGetResponseType {

    // Arguments are positional, so their order must match the constructor's. A swapped pair of
    // same-typed fields, such as email and emailSso, would still compile. Null nested values stay
    // null, and lists are mapped one element at a time.
    return UserProfileGetResponseType (
        status, 
        login, 
        email, 
        emailConfirmed.safe(), 
        emailChangeTo, 
        emailSso, 
        phone, 
        phoneConfirmed.safe(), 
        phoneChangeTo, 
        firstName, 
        lastName, 
        realm, 
        utcOffset, 
        mapAvailable.safe(), 
        camboardAvailable.safe(), 
        cctvClientAvailable.safe(), 
        userGroup?.let{it.toProfileUserGroupType()}, 
        oauths?.let{it.map{it.toOauthType()}}, 
        recurrentPayments.safe(), 
        notifyPayments.safe(), 
        role?.let{it.toRoleType()}, 
        availableRoles?.let{it.map{it.toRoleType()}}, 
        pushMode, 
        enableTwoFactorAuth.safe(), 
        supportAllowed.safe(), 
        supportUser?.let{it.toProfileUserSupportUserType()}
    )
}
