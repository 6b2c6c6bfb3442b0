/*
 * Holds a Long id, camera uid, uuid and camera name, integer kind and source, a free-form
 * properties value, and Double begin and end values. Because properties is typed Any, Gson fills
 * it with generic maps, lists, strings and Doubles. For example, {"n": 3} arrives as a map holding
 * 3.0.
 */
package io.swagger.server.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class EstoreEvent(
    @SerializedName("id")
    var id: Long? = null,
    @SerializedName("camera_uid")
    var cameraUid: String? = null,
    @SerializedName("uuid")
    var uuid: String? = null,
    @SerializedName("camera_name")
    var cameraName: String? = null,
    @SerializedName("kind")
    var kind: Int? = null,
    @SerializedName("source")
    var source: Int? = null,
    @SerializedName("properties")
    var properties: Any? = null,
    @SerializedName("begin")
    var begin: Double? = null,
    @SerializedName("end")
    var end: Double? = null
) : Serializable
