/*
 * Converts a network FlatType into a FlatEntity by copying id, number, entrance and floor in the
 * constructor's argument order.
 */
package ru.quadenex.dmh.data.persistence.entities;

import io.swagger.dmh.network.models.FlatType;

import org.jetbrains.annotations.NotNull;

public final class FlatTypeMapper {

	@NotNull
	public static FlatEntity toFlatEntity(@NotNull FlatType flatType) {
		return new FlatEntity(
				flatType.getId(),
				flatType.getNumber(),
				flatType.getEntrance(),
				flatType.getFloor()
		);
	}
}
