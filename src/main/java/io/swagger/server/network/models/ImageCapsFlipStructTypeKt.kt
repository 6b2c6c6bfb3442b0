/*
 * Maps styles by constant name via valueOf; an unmatched value throws IllegalArgumentException,
 * and a null list stays null.
 */
@file:JvmName("ImageCapsFlipStructTypeKt")

package io.swagger.server.network.models

import io.swagger.server.model.ImageCapsFlipStruct

fun ImageCapsFlipStruct.toImageCapsType(): ImageCapsFlipStructType = ImageCapsFlipStructType(
    styles?.map { ImageCapsFlipStructType.StylesTypeEnum.valueOf(it.value) }
)
