/*
 * Maps a model Flat to a FlatType, passing each field through unboxInt or unboxLong to fill its
 * non-null Int and Long properties.
 */
package io.swagger.dmh.network.models

import io.swagger.dmh.model.Flat
import io.swagger.dmh.network.unboxInt
import io.swagger.dmh.network.unboxLong

fun Flat.toFlatType(): FlatType = FlatType(
    entrance = entrance.unboxInt(),
    houseId = houseId.unboxInt(),
    id = id.unboxLong(),
    number = number.unboxInt(),
    floor = floor.unboxInt()
)
