/*
 * Declares item operations: deleting by id as a Completable, fetching a token, and fetching Street
 * values for a query with a force-refresh flag.
 */
package ru.quadenex.dmh.domain.interactor;

import io.reactivex.Single;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import unnamed.Street;

public interface ItemsInteractor {
	@NotNull
	io.reactivex.Completable deleteItem(int id);

	@NotNull
	Single<String> getToken();

	@NotNull
	Single<List<Street>> fetchItems(@NotNull String query, boolean forceRefresh);
}
