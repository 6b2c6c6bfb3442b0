/*
 * Has no properties of its own and only nests RealmEnum, whose single constant NOP maps to nop.
 */
package io.swagger.server.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class NopUserGroupsCreateParams : Serializable {
    enum class RealmEnum(val value: String) {
        @SerializedName("nop") NOP("nop");

        override fun toString() = value
    }
}
