package io.swagger.server.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Estore Event kind
 */

data class EstoreKind (
    @SerializedName("kind")

    val kind: Int? = null,
    @SerializedName("name")

    val name: String? = null,
    @SerializedName("description")

    val description: String? = null,
    @SerializedName("cap_name")

    val capName: String? = null,
    @SerializedName("color")

    val color: String? = null,
    @SerializedName("pic_web")

    val picWeb: String? = null,
    @SerializedName("pics_ios")

    val picsIos: AlarmEventKindPicsIOS? = null,
    @SerializedName("pics_android")

    val picsAndroid: AlarmEventKindPicsAndroid? = null
    ) : Serializable {
}
