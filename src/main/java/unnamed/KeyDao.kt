/*
 * Room DAO over table_keys and table_devices, where each device row links a device to a key.
 * accept replaces the whole cached key set in one transaction: it clears both tables, inserts the
 * keys, then inserts one device row for each status in each key's deviceKeyStatuses. Queries that
 * return KeyWithDevices are marked @Transaction because Room loads the device relation with a
 * separate query.
 */
package unnamed

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import io.reactivex.Observable
import io.reactivex.Single
import ru.quadenex.dmh.data.persistence.entities.DeviceEntity
import ru.quadenex.dmh.data.persistence.entities.KeyEntity
import ru.quadenex.dmh.data.persistence.entities.KeyWithDevices

@Dao
abstract class KeyDao : ListConsumer<KeyEntity>() {

    @Transaction
    @Query("SELECT * FROM table_keys WHERE table_keys.flat_id = :idFlat")
    abstract fun observeKeysByFlat(idFlat: Int): Single<List<KeyWithDevices>>

    @Transaction
    @Query("SELECT * FROM table_keys WHERE table_keys.id = :idKey")
    abstract fun observeKey(idKey: Int): Single<KeyWithDevices>

    /**
     * Keys are returned only while the table_cache_time row for 'table_keys' is less than 3600
     * seconds old in Unix seconds. For example, with last_time equal to now minus 4000, the result
     * is empty. The age is checked only when the query runs, so an emitted list is not withdrawn
     * just because the hour passes.
     */
    @Transaction
    @Query("SELECT table_keys.* from table_keys, table_cache_time WHERE table_cache_time.tab_name = 'table_keys' AND CAST(strftime('%s', CURRENT_TIMESTAMP) as integer) - table_cache_time.last_time < 3600")
    abstract fun observeCachedKeys(): Observable<List<KeyWithDevices>>

    @Query("SELECT * FROM table_keys WHERE table_keys.id IN(:keyIdList)")
    abstract fun observeKeysByIds(keyIdList: List<Int>): Single<List<KeyEntity>>

    @Query("DELETE FROM table_keys WHERE table_keys.id = :idKey")
    abstract fun deleteKey(idKey: Int)

    @Query("DELETE FROM table_devices")
    abstract fun deleteAllDevices()

    @Query("DELETE FROM table_keys")
    abstract fun deleteAllKeys()

    /**
     * REPLACE overwrites an existing row that has the same primary key.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertKey(keys: KeyEntity)

    @Update
    abstract fun updateKey(keys: KeyEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertKeys(keys: List<KeyEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertDeviceKeys(devices: List<DeviceEntity>)

    @Transaction
    override fun accept(t: List<KeyEntity>) {

        // Device rows are cleared along with keys, so rows belonging to keys missing from the new
        // list do not survive.
        deleteAllKeys()
        deleteAllDevices()
        insertKeys(t)

        // Each DeviceEntity copies key.id as its link, and a null deviceType or status is stored
        // as null. An empty input list leaves both tables empty.
        t.map { key ->
            key.deviceKeyStatuses.map { deviceStatus ->
                DeviceEntity(
                    idKey = key.id,
                    idDevice = deviceStatus.deviceId,
                    deviceType = deviceStatus.deviceType?.value,
                    status = deviceStatus.status?.value
                )
            }
        }
            .flatten()
            .let { deviceEntityList ->
                insertDeviceKeys(deviceEntityList)
            }
    }
}
