package ru.quadenex.dmh.domain.interactor;

import io.reactivex.t;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import unnamed.TownItem;

/**
 * Promos are delivered as lists of TownItem values.
 */
public interface PromoInteractor {
	@NotNull
	t<List<TownItem>> fetchPromos(boolean forceRefresh);
}
