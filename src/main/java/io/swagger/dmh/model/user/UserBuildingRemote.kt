/*
 * Models a building's nested entrance, floor and flat JSON and flattens it into one FlatType per
 * flat, each tagged with its building, entrance and floor ids.
 */
package io.swagger.dmh.model.user

import com.google.gson.annotations.SerializedName
import io.swagger.dmh.network.SafeUnbox
import io.swagger.dmh.network.models.FlatType

data class UserBuildingRemote(
    @SerializedName("id")
    val id: Int?,
    @SerializedName("entrances")
    val entranceList: List<Entrance>?,
) {

    /**
     * A flat name that does not parse as an integer, such as "12A", reaches SafeUnbox as null, and
     * flat ids are widened from Int to Long.
     */
    fun toFlatTypes(): List<FlatType> {
        // A null list at any level adds nothing instead of failing, so two entrances that each
        // have one floor of three flats give six FlatTypes.
        return entranceList?.flatMap { entrance ->
            entrance.floorList?.flatMap { floor ->
                floor.flatList?.map { flat ->
                    FlatType(
                        entrance = SafeUnbox.unboxInt(entrance.id),
                        houseId = SafeUnbox.unboxInt(this@UserBuildingRemote.id),
                        id = SafeUnbox.unboxLong(flat.id?.toLong()),
                        number = SafeUnbox.unboxInt(flat.name?.toIntOrNull()),
                        floor = SafeUnbox.unboxInt(floor.id)
                    )
                } ?: emptyList()
            } ?: emptyList()
        } ?: emptyList()
    }

    data class Entrance(
        @SerializedName("id")
        val id: Int?,
        @SerializedName("floors")
        val floorList: List<Floor>?
    ) {

        data class Floor(
            @SerializedName("id")
            val id: Int?,
            @SerializedName("flats")
            val flatList: List<Flat>?
        ) {

            data class Flat(
                @SerializedName("id")
                val id: Int?,
                @SerializedName("name")
                val name: String?
            )
        }
    }
}
