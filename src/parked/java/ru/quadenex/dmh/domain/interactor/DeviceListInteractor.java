package ru.quadenex.dmh.domain.interactor;

import io.reactivex.t;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import ru.quadenex.dmh.data.repository.models.KeyItemViewState;

/**
 * The query must not be null here, unlike SearchInteractor.search.
 */
public interface DeviceListInteractor {
	@NotNull
	t<List<KeyItemViewState>> fetchDevices(@NotNull String query);
}
