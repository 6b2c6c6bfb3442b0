/*
 * Holds a name, an is_owned flag, an external_account_code and a list of address strings; from
 * Java the flag's accessors are isIsOwned() and setIsOwned().
 */
package io.swagger.server.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class UserGroup(
    @SerializedName("name")
    var name: String? = null,
    @SerializedName("is_owned")
    var isIsOwned: Boolean? = null,
    @SerializedName("external_account_code")
    var externalAccountCode: String? = null,
    @SerializedName("addresses")
    var addresses: List<String>? = null
) : Serializable
