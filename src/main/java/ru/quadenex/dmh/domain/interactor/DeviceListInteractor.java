/*
 * Declares one operation that returns, as an RxJava Single, a KeyItemViewState list for a query
 * string.
 */
package ru.quadenex.dmh.domain.interactor;

import io.reactivex.Single;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import ru.quadenex.dmh.data.repository.models.KeyItemViewState;

public interface DeviceListInteractor {
	@NotNull
	Single<List<KeyItemViewState>> fetchDevices(@NotNull String query);
}
