/*
 * Builds a HouseType from a model House, converting numeric fields with unboxInt or unboxLong and
 * each flat with toFlatType.
 */
package io.swagger.dmh.network.models

import io.swagger.dmh.model.House
import io.swagger.dmh.network.unboxInt
import io.swagger.dmh.network.unboxLong

fun House.toHouseType(): HouseType {
    // Address strings pass through unchanged; a null flatList becomes an empty list, so the
    // result's flatList is never null.
    return HouseType(
            id = id.unboxInt(),
            rfId = rfId.unboxInt(),
            mrfId = mrfId.unboxInt(),
            utcOffset = utcOffset.unboxInt(),
            addressCode = addressCode.unboxLong(),
            city = city,
            street = street,
            buildingNumber = buildingNumber,
            flatList = flatList.orEmpty().map { it.toFlatType() }
    )
}
