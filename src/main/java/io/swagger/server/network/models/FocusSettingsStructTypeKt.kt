/*
 * Converts focus settings between the model and network shapes by matching mode enums on their
 * string values; a null or unmatched mode becomes null.
 */
@file:JvmName("FocusSettingsStructTypeKt")

package io.swagger.server.network.models

import io.swagger.server.model.FocusSettingsStruct

fun FocusSettingsStructType.toFocusSettingsStruct(): FocusSettingsStruct {
    // Starts from a default model instance and overwrites only the mode.
    return FocusSettingsStruct().copy(
        mode = FocusSettingsStruct.ModeEnum.values().firstOrNull { it.value == this.mode?.value } ,
    )
}

fun FocusSettingsStruct.toFocusSettingsStructType(): FocusSettingsStructType {
    return FocusSettingsStructType(
        mode = FocusSettingsStructType.ModeEnum.from(this.mode?.value) ,
    )
}
