/*
 * Parcelable login request body with nullable client info, login and password; equals and hashCode
 * are written out over all three properties, since a plain class would otherwise compare and hash
 * by identity.
 */
package io.swagger.dmh.network.models.body

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
class LoginRequestType(
    var clientInfo: ClientInfoType? = null,
    var login: String? = null,
    var password: String? = null
) : Parcelable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LoginRequestType) return false

        if (clientInfo != other.clientInfo) return false
        if (login != other.login) return false
        if (password != other.password) return false

        return true
    }

    override fun hashCode(): Int {
        // Null properties count as 0, so two instances with every property null hash the same,
        // matching equals.
        var result = clientInfo?.hashCode() ?: 0
        result = 31 * result + (login?.hashCode() ?: 0)
        result = 31 * result + (password?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "LoginRequestType(clientInfo=$clientInfo, login=$login, password=$password)"
    }

}
