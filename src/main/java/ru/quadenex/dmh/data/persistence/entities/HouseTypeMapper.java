/*
 * Converts a network HouseType into a HouseEntity, copying ids, UTC offset and address code as
 * they are.
 */
package ru.quadenex.dmh.data.persistence.entities;

import io.swagger.dmh.network.models.HouseType;

import org.jetbrains.annotations.NotNull;

public final class HouseTypeMapper {

	@NotNull
	public static HouseEntity toHouseEntity(@NotNull HouseType houseType) {
		return new HouseEntity(
				houseType.getId(),
				houseType.getRfId(),
				houseType.getMrfId(),
				houseType.getUtcOffset(),
				houseType.getAddressCode(),
				houseType.getCity() != null ? houseType.getCity() : "",
				houseType.getStreet() != null ? houseType.getStreet() : "",
				houseType.getBuildingNumber() != null ? houseType.getBuildingNumber() : "");
	}
}
