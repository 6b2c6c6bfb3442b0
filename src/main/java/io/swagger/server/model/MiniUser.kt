/*
 * Plain class with one nullable integer id, so equality is by identity, not id.
 */
package io.swagger.server.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class MiniUser : Serializable {
    @SerializedName("id")
    var id: Int? = null
}
