package ru.quadenex.dmh.data.repository.models;

import io.swagger.dmh.network.SafeUnbox;

import org.jetbrains.annotations.NotNull;

import ru.quadenex.dmh.data.persistence.entities.TenantWithFlat;

public final class ModelMapper {

	/**
	 * A missing tenant or flat gives null to SafeUnbox for its numbers, so SafeUnbox sets those
	 * defaults. Phone and email stay null.
	 */
	@NotNull
	public static TenantFlatType toModel(@NotNull TenantWithFlat entity) {
		return new TenantFlatType(
				SafeUnbox.unboxInt(entity.getTenant() != null ? entity.getTenant().getId() : null),
				(int) SafeUnbox.unboxLong(entity.getFlat() != null ? entity.getFlat().getId() : null),
                SafeUnbox.unboxInt(entity.getFlat() != null ? entity.getFlat().getNumber() : null),
				entity.getTenant() != null ? entity.getTenant().getPhone() : null,
				entity.getTenant() != null ? entity.getTenant().getEmail() : null,
				SafeUnbox.unboxInt(entity.getFlat() != null ? entity.getFlat().getFloor() : null),
				SafeUnbox.unboxInt(entity.getFlat() != null ? entity.getFlat().getEntrance() : null),
				SafeUnbox.unboxInt(entity.getKeyCount())
		);
	}
}
