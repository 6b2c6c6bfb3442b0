/*
 * Declares fetching TownItem promos once, with a flag to force a refresh.
 */
package ru.quadenex.dmh.domain.interactor;

import io.reactivex.Single;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import unnamed.TownItem;

public interface PromoInteractor {
	@NotNull
	Single<List<TownItem>> fetchPromos(boolean forceRefresh);
}
