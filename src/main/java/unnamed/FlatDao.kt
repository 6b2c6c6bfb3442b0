package unnamed

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction

import io.reactivex.Single

import ru.quadenex.dmh.data.persistence.entities.FlatEntity

@Dao
abstract class FlatDao : ListConsumer<FlatEntity>() {

    /**
     * Метод сохранения списка квартир в БД
     * @param[flats] список квартир для сохранения
     */

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertAll(flats: List<FlatEntity>)

    /**
     * Метод удаления всех квартир
     */
    @Query("DELETE FROM table_flats")
    abstract fun deleteAll()

    /**
     * Rows come back only while the table_cache_time entry for 'table_flats' is under 3600 seconds
     * old. For example, last_time 1000 gives rows until the current epoch second reaches 4599.
     */
    @Query(
        "SELECT table_flats.* " +
        "FROM table_flats, table_cache_time " +
        "WHERE table_cache_time.tab_name = 'table_flats' " +
        "AND CAST(strftime('%s', CURRENT_TIMESTAMP) as integer) - table_cache_time.last_time < 3600 "
    )
    /**
     * With no cache-time row for this table, the cross join yields an empty list.
     */
    abstract fun getCachedFlats(): Single<List<FlatEntity>>

    /**
     * Метод поиска квартиры по `номеру квартиры`
     * @param[flatNumber] `номер квартиры`
     */
    @Query("SELECT table_flats.* FROM table_flats WHERE table_flats.number = :flatNumber")
    abstract fun getFlatsByNumber(flatNumber: Int): Single<List<FlatEntity>>


    /**
     * Метод поиска квартиры по `id квартиры`
     * @param[flatId] `id квартиры`
     */
    @Query("SELECT table_flats.* FROM table_flats WHERE table_flats.id = :flatId")
    abstract fun getFlatById(flatId: Int): Single<FlatEntity>

    /**
     * Метод заполняет переданными квартирами таблицу flats после удаления всех предыдущих записей
     * @param[flats] список квартир для сохранения
     */
    @Transaction
    override fun accept(flats: List<FlatEntity>) {
        // Delete and insert run in one transaction, so a failing insertAll also undoes the delete.
        // Flats absent from the new list are removed.
        deleteAll()
        insertAll(flats)
    }

    companion object
}
