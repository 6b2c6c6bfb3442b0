package io.swagger.server.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class UserProfileGetResponse(
    @SerializedName("status")
    val status: String?,

    /* Login name */
    @SerializedName("login")
    val login: String?,

    /* Email */
    @SerializedName("email")
    val email: String?,

    /* Is email confirmed */
    @SerializedName("email_confirmed")
    val emailConfirmed: Boolean?,

    /* New email (if has been requested) */
    @SerializedName("email_change_to")
    val emailChangeTo: String?,

    @SerializedName("email_sso")
    val emailSso: String?,

    /* Phone number */
    @SerializedName("phone")
    val phone: String?,

    /* Is phone confirmed */
    @SerializedName("phone_confirmed")
    val phoneConfirmed: Boolean?,

    /* New phone number (if has been requested) */
    @SerializedName("phone_change_to")
    val phoneChangeTo: String?,

    /* First name */
    @SerializedName("first_name")
    val firstName: String?,

    /* Last name */
    @SerializedName("last_name")
    val lastName: String?,

    @SerializedName("realm")
    val realm: String?,

    @SerializedName("utc_offset")
    val utcOffset: Int?,

    /* Are maps available for user */
    @SerializedName("map_available")
    val mapAvailable: Boolean?,

    /* Are cams available for user */
    @SerializedName("camboard_available")
    val camboardAvailable: Boolean?,

    @SerializedName("cctv_client_available")
    val cctvClientAvailable: Boolean?,

    @SerializedName("user_group")
    val userGroup: ProfileUserGroup?,

    @SerializedName("oauths")
    val oauths: List<Oauth>?,

    @SerializedName("recurrent_payments")
    val recurrentPayments: Boolean?,

    @SerializedName("notify_payments")
    val notifyPayments: Boolean?,

    @SerializedName("role")
    val role: Role?,

    @SerializedName("available_roles")
    val availableRoles: List<Role>?,

    @SerializedName("push_mode")
    val pushMode: Int?,

    @SerializedName("enable_two_factor_auth")
    val enableTwoFactorAuth: Boolean?,

    /* Can user access to the support */
    @SerializedName("support_allowed")
    val supportAllowed: Boolean?,

    @SerializedName("support_user")
    val supportUser: ProfileUserSupportUser?
) : Serializable
