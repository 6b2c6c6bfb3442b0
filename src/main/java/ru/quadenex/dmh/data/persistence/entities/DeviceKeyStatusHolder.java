/*
 * Holds a replaceable list of DeviceKeyStatusType values that starts as an empty list and is
 * swapped out whole by the setter.
 */
package ru.quadenex.dmh.data.persistence.entities;

import io.swagger.dmh.network.models.DeviceKeyStatusType;

import java.util.List;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;

public class DeviceKeyStatusHolder {

	/**
	 * Starts empty rather than null, so a read before any set gets an empty list.
	 */
	@NotNull
	private List<DeviceKeyStatusType> deviceKeyStatuses = CollectionsKt.emptyList();

	@NotNull
	public final List<DeviceKeyStatusType> getDeviceKeyStatuses() {
		return deviceKeyStatuses;
	}

	public final void setDeviceKeyStatuses(@NotNull List<DeviceKeyStatusType> list) {
		this.deviceKeyStatuses = list;
	}
}
