/*
 * Builds TownItem values from the cityName of towns read from the local cache, using the remote
 * house request to fill that cache.
 */
package ru.quadenex.dmh.domain.interactor

import io.reactivex.Single
import unnamed.HouseRepository
import unnamed.TownItem
import unnamed.TownLocalSource
import javax.inject.Inject

/**
 * Репозиторий для получения списка городов.
 */
class TownsRepositoryImpl @Inject constructor(
        private val localSource: TownLocalSource,
        private val remoteSource: HouseRepository
) : PromoInteractor {

    override fun fetchPromos(updateCache: Boolean): Single<List<TownItem>> {
        val townSingle = when {
            // With updateCache the remote request runs first, its result is dropped and the cache
            // is read afterwards; otherwise only a failed cache read triggers that path.
            updateCache -> remoteSource.requestHousesData().flatMap { localSource.getCachedTowns() }

            else -> localSource.getCachedTowns()
                    .onErrorResumeNext { remoteSource.requestHousesData().flatMap { localSource.getCachedTowns() } }
        }

        return townSingle.flattenAsObservable { it }
                .map { town -> TownItem(town.cityName) }
                .toList()
    }
}
