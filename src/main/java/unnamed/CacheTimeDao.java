/*
 * Room access to table_cache_time, where rows are found and removed by tab_name.
 */
package unnamed;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import org.jetbrains.annotations.NotNull;

import ru.quadenex.dmh.data.persistence.entities.CacheTimeEntity;

@Dao
public abstract class CacheTimeDao {

    /**
     * REPLACE overwrites any existing row that conflicts on a key. The returned long is the row id
     * Room reports for the insert.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract long insert(@NotNull CacheTimeEntity cacheTimeEntity);

    @Query("DELETE FROM table_cache_time WHERE table_cache_time.tab_name = :tabName")
    public abstract void deleteByTabName(@NotNull String tabName);

    /**
     * If no row matches, the Room Single signals an error instead of emitting a value.
     */
    @Query("SELECT * FROM table_cache_time WHERE tab_name = :tabName")
    @NotNull
    public abstract io.reactivex.Single<CacheTimeEntity> findByTabName(@NotNull String tabName);
}
