package io.swagger.server.model

import com.google.gson.TypeAdapter
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

/**
 * 图像翻转能力参数
 *
 * @param styles 翻转模式集合。style取值：NONE: 正常视图     CENTER: 中心翻转 LEFTRIGHT: 左右翻转 ROTATE_LEFTRIGHT 上下左右翻转 ROTATE 旋转180度 ROTATE_CENTER 旋转180度+中心翻转 UPDOWN 上下翻转 ROTATE_UPDOWN 旋转180度+上下翻转
 */
data class ImageCapsFlipStruct (
    @SerializedName("styles")
    val styles: List<StylesEnum>? = null
) {

    /**
     * 翻转模式集合。style取值：NONE: 正常视图     CENTER: 中心翻转 LEFTRIGHT: 左右翻转 ROTATE_LEFTRIGHT 上下左右翻转 ROTATE 旋转180度 ROTATE_CENTER 旋转180度+中心翻转 UPDOWN 上下翻转 ROTATE_UPDOWN 旋转180度+上下翻转
     *
     * Values: NONE,CENTER,LEFTRIGHT,ROTATE_LEFTRIGHT,ROTATE,ROTATE_CENTER,UPDOWN,ROTATE_UPDOWN
     */

    @JsonAdapter(StylesEnum.Adapter::class)
    enum class StylesEnum(val value: String) {
        /**
         * Each wire string equals its constant name, so renaming a constant leaves the JSON
         * unchanged only if its string argument is kept.
         */
        NONE("NONE"),
        CENTER("CENTER"),
        LEFTRIGHT("LEFTRIGHT"),
        ROTATE_LEFTRIGHT("ROTATE_LEFTRIGHT"),
        ROTATE("ROTATE"),
        ROTATE_CENTER("ROTATE_CENTER"),
        UPDOWN("UPDOWN"),
        ROTATE_UPDOWN("ROTATE_UPDOWN");

        class Adapter : TypeAdapter<StylesEnum>() {
            override fun write(out: JsonWriter, value: StylesEnum) {
                out.value(value.value)
            }
            override fun read(`in`: JsonReader): StylesEnum {
                val value = `in`.nextString()
                // Only an exact, case-sensitive match on the wire string is accepted. Any other
                // text, such as "rotate", makes firstOrNull return null, and the !! then throws,
                // failing the whole parse.
                return StylesEnum.values().firstOrNull{it.value == value}!!
            }
        }
    }

}
