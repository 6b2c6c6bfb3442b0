/*
 * Copies min and max unchanged from ImageCapsRange into an ImageCapsRangeType.
 */
package io.swagger.server.network.models

import io.swagger.server.model.ImageCapsRange

fun ImageCapsRange.toImageCapsRangeType() = ImageCapsRangeType(min, max)
