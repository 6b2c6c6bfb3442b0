/*
 * Copies numOfRegions, including null, from ImageCapsPrivacyMaskStruct into a new
 * ImageCapsPrivacyMaskStructType.
 */
package io.swagger.server.network.models

import io.swagger.server.model.ImageCapsPrivacyMaskStruct

fun ImageCapsPrivacyMaskStruct.toImageCapsPrivacyMaskStructType() = ImageCapsPrivacyMaskStructType(numOfRegions)
