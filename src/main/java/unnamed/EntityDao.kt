package unnamed

import ru.quadenex.dmh.data.persistence.entities.CacheTimeEntity

/**
 * Writes a whole list into its table and stamps the table's row in table_cache_time, which the
 * DAO queries read as "fresh for an hour".
 */
class EntityDao<T>(
    private val dao: ListConsumer<T>,
    private val cacheTimeDao: CacheTimeDao,
    private val tableName: String
) {
    fun setList(list: List<T>) {
        dao.accept(list)
        cacheTimeDao.insert(CacheTimeEntity(lastTime = System.currentTimeMillis() / 1000, tabName = tableName))
    }
}
