/*
 * Converts flip style in both directions: outward as its value string, and inward through from, so
 * unknown strings become null.
 */
package io.swagger.server.network.models

import io.swagger.server.model.ImageSettingsStruct

fun ImageSettingsStructType.mapTo() = ImageSettingsStruct(flipStyle?.value)
fun ImageSettingsStruct.toImageSettingsStructType() = ImageSettingsStructType(ImageSettingsStructType.FlipStyleEnumType.from(flipStyle))
