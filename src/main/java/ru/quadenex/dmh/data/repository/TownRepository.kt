package ru.quadenex.dmh.data.repository

import io.reactivex.Single
import ru.quadenex.dmh.data.exceptions.EmptyException
import ru.quadenex.dmh.data.persistence.entities.TownEntity
import unnamed.TownDao
import unnamed.TownLocalSource

/**
 * An empty town list fails with EmptyException, so that the caller loads the houses from the
 * server.
 */
class TownRepository(private val townDao: TownDao) : TownLocalSource {
    override fun getCachedTowns(): Single<List<TownEntity>> =
        townDao.getCachedTowns().map { if (it.isEmpty()) throw EmptyException() else it }
}
