/*
 * Converts modes by constant name with valueOf, so an unknown string throws
 * IllegalArgumentException; a null list stays null.
 */
@file:JvmName("ImageCapsFocusStructTypeKt")

package io.swagger.server.network.models

import io.swagger.server.model.ImageCapsFocusStruct

fun ImageCapsFocusStruct.toImageCapsFocusStructType(): ImageCapsFocusStructType = ImageCapsFocusStructType(
    modes?.map { ImageCapsFocusStructType.ModesEnumType.valueOf(it.value) }
)
