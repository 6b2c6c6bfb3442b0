package unnamed

import androidx.room.Dao
import androidx.room.Query
import io.reactivex.Single
import ru.quadenex.dmh.data.persistence.entities.TownEntity

/**
 * Towns are the cities of the cached houses, while the 'table_houses' cache is under an hour old.
 */
@Dao
abstract class TownDao {
    @Query(
        "SELECT DISTINCT table_houses.column_city FROM table_houses, table_cache_time " +
        "WHERE table_cache_time.tab_name = 'table_houses' " +
        "AND CAST(strftime('%s', CURRENT_TIMESTAMP) as integer) - table_cache_time.last_time < 3600 " +
        "ORDER BY table_houses.column_city"
    )
    abstract fun getCachedTowns(): Single<List<TownEntity>>
}

/** Towns kept on the device. */
interface TownLocalSource {
    fun getCachedTowns(): Single<List<TownEntity>>
}
