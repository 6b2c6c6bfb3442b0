package ru.quadenex.dmh.domain.interactor;

import io.reactivex.t;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import unnamed.Street;

/**
 * Contract for deleting an item by id, reading a token and querying Street items.
 */
public interface ItemsInteractor {
	@NotNull
	io.reactivex.a deleteItem(int id);

	@NotNull
	t<String> getToken();

	@NotNull
	t<List<Street>> fetchItems(@NotNull String query, boolean forceRefresh);
}
