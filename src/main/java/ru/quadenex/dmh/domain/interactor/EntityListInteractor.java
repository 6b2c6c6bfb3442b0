/*
 * Declares a single call that emits a FlatEntity list once through an RxJava Single.
 */
package ru.quadenex.dmh.domain.interactor;

import io.reactivex.Single;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import ru.quadenex.dmh.data.persistence.entities.FlatEntity;

public interface EntityListInteractor {
	@NotNull
	Single<List<FlatEntity>> fetchEntities();
}
