/*
 * Declares tenant search: a one-shot search whose query may be null, a stream of history lists,
 * and a Completable that clears the history.
 */
package ru.quadenex.dmh.domain.interactor;

import io.reactivex.Single;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import ru.quadenex.dmh.data.repository.models.TenantItemViewState;

public interface SearchInteractor {
	@NotNull
	io.reactivex.Completable clearHistory();

	@NotNull
	Single<List<TenantItemViewState>> search(@Nullable String query);

	@NotNull
	io.reactivex.Observable<List<TenantItemViewState>> observeHistory();
}
