package unnamed

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction

import io.reactivex.Single

import ru.quadenex.dmh.data.persistence.entities.HouseEntity

@Dao
abstract class HouseDao : ListConsumer<HouseEntity>() {
    /**
     * Метод сохранения списка домов в БД
     * @param[houses] список домов в виде [HouseEntity] для записи
     */

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertAll(houses: List<HouseEntity>)

    /**
     * Метод удаления домов
     */
    @Query("DELETE FROM table_houses")
    abstract fun deleteAll()

    /**
     * Метод поиска дома по `id`
     * @param[id] `id` дома
     */
    @Query("SELECT * FROM table_houses WHERE id = :id")
    abstract fun getHouseById(id: Int): Single<HouseEntity>

    /**
     * Метод поиска дома по `имени города`
     * @param[city] `имя города`
     */
    @Query("SELECT table_houses.* " +
            "FROM table_houses, table_cache_time " +
            "WHERE     table_houses.column_city = :city             " +
            "AND table_cache_time.tab_name = 'table_houses'             " +
            "AND CAST(strftime('%s', CURRENT_TIMESTAMP) as integer) - table_cache_time.last_time < 3600 ")
    /**
     * Exact city match only, and only while the 'table_houses' cache-time row is under 3600
     * seconds old. A stale or missing row gives an empty list.
     */
    abstract fun getHousesByCity(city: String): Single<List<HouseEntity>>

    /**
     * Метод заполняет переданными домами таблицу houses после удаления всех предыдущих записей
     * @param[houses] список домов в виде [HouseEntity] для записи
     */
    @Transaction
    override fun accept(houses: List<HouseEntity>) {
        // Delete and insert run in one transaction, so a failing insertAll also undoes the delete.
        // Houses absent from the new list are removed.
        deleteAll()
        insertAll(houses)
    }

    companion object
}
