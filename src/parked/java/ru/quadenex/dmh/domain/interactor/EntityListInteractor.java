package ru.quadenex.dmh.domain.interactor;

import io.reactivex.t;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import ru.quadenex.dmh.data.persistence.entities.FlatEntity;

/**
 * Supplies the stored flats as FlatEntity lists through a reactive type.
 */
public interface EntityListInteractor {
	@NotNull
	t<List<FlatEntity>> fetchEntities();
}
