package ru.quadenex.dmh.domain.interactor;

import io.reactivex.Single;

import java.util.List;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

import ru.quadenex.dmh.data.persistence.entities.FlatEntity;

import unnamed.FlatRepository;

/**
 * Passes the call straight to FlatRepository.getFlatList(). This layer adds no filtering, mapping or
 * caching.
 */
public final class EntityListInteractorImpl implements EntityListInteractor {
	private final FlatRepository repository;

	@Inject
	public EntityListInteractorImpl(@NotNull FlatRepository flatRepository) {
		this.repository = flatRepository;
	}

	@Override
	@NotNull
	public Single<List<FlatEntity>> fetchEntities() {
		return this.repository.getFlatList();
	}
}
