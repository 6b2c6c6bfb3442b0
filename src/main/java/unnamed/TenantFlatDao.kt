/*
 * Room DAO over the cached tenants of houses and their flats. accept replaces the whole cache in
 * one transaction, and the queries join tenants to flats through table_com_user_flats filtered by
 * house. The list query adds per-flat key counts and returns rows only while the table_tenants
 * cache timestamp is under an hour old.
 */
package unnamed

import androidx.annotation.WorkerThread
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import io.reactivex.Flowable
import io.reactivex.Single
import ru.quadenex.dmh.data.persistence.entities.TenantEntity
import ru.quadenex.dmh.data.persistence.entities.TenantWithFlat

@Dao
abstract class TenantFlatDao : ListConsumer<TenantEntity>() {

    @WorkerThread
    private fun clearTables() {
        deleteTenants()
        deleteComUserFlats()
        // Removes only the table_tenants timestamp row, and accept writes none itself, so
        // getTenantFlatsWithKeyCount stays empty until a new one is stored.
        deleteCacheTime()
    }

    @Transaction
    override fun accept(list: MutableList<TenantEntity>) {
        // Clearing first drops tenants and links absent from the new list; REPLACE alone would
        // only overwrite matching rows.
        clearTables()

        insertTenants(list)

        list.forEach {
            // Each tenant's entries are inserted after all tenants, replacing any conflicting
            // rows.
            insertCachedEntries(it.entries)
        }
    }

    @Query(
        """
        SELECT
        table_tenants.id AS table_tenants_id,
        table_tenants.phone AS table_tenants_phone,
        table_tenants.email AS table_tenants_email,
        table_flats_key_count.id AS table_flats_id,
        table_flats_key_count.number AS table_flats_number,
        table_flats_key_count.entrance AS table_flats_entrance,
        table_flats_key_count.floor AS table_flats_floor,
        table_flats_key_count.key_count AS key_count
        FROM table_tenants, table_cache_time
        JOIN table_com_user_flats
        JOIN (SELECT table_flats.*, key_count FROM table_flats
            LEFT JOIN (SELECT table_keys.flat_id as flat_id, 
            count(table_keys.id) as key_count FROM table_keys GROUP BY table_keys.flat_id)
            as table_key_counts ON table_flats.id = table_key_counts.flat_id)
        AS table_flats_key_count
        ON table_tenants.id = table_com_user_flats.id_tenant AND table_com_user_flats.id_flat = table_flats_key_count.id
        WHERE 
            table_com_user_flats.id_house = :idHouse 
            AND table_cache_time.tab_name = 'table_tenants'
            AND CAST(strftime('%s', CURRENT_TIMESTAMP) as integer) - table_cache_time.last_time < 3600
        GROUP BY table_tenants_id, table_flats_id
        ORDER BY table_com_user_flats.id_flat
    """
    )
    /**
     * Flats without keys get a NULL key_count from the LEFT JOIN, not 0. The single cache row is
     * cross-joined, so the age check passes or fails for all rows at once: last_time 600 seconds
     * ago gives 600 < 3600 and rows return, 4000 seconds ago returns none. GROUP BY collapses
     * duplicate tenant-flat pairs, rows are sorted by flat id, and Room re-emits when the queried
     * tables change.
     */
    abstract fun getTenantFlatsWithKeyCount(idHouse: Int): Flowable<List<TenantWithFlat>>

    @Query(
        """SELECT
        table_tenants.id AS table_tenants_id,
        table_tenants.phone AS table_tenants_phone,
        table_tenants.email AS table_tenants_email,
        table_flats.id AS table_flats_id,
        table_flats.number AS table_flats_number,
        table_flats.entrance AS table_flats_entrance,
        table_flats.floor AS table_flats_floor
        FROM table_tenants
        JOIN table_com_user_flats
        JOIN table_flats
        ON table_tenants.id = table_com_user_flats.id_tenant AND table_com_user_flats.id_flat = table_flats.id
        WHERE table_tenants.id = :idTenant AND table_flats.id = :idFlat AND table_com_user_flats.id_house = :idHouse"""
    )
    abstract fun getTenantFlat(
        idTenant: Int,
        idFlat: Int,
        idHouse: Int
    ): Single<TenantWithFlat>

    @Query(
        """SELECT
                table_tenants.id AS table_tenants_id,
                table_tenants.phone AS table_tenants_phone,
                table_tenants.email AS table_tenants_email,
                table_flats_key_count.id AS table_flats_id,
                table_flats_key_count.number AS table_flats_number,
                table_flats_key_count.entrance AS table_flats_entrance,
                table_flats_key_count.floor AS table_flats_floor,
                table_flats_key_count.key_count AS key_count
                FROM table_tenants
                JOIN table_com_user_flats
                JOIN (SELECT table_flats.*, key_count FROM table_flats
                LEFT JOIN (SELECT table_keys.flat_id as flat_id,
                       count(table_keys.id) as key_count FROM table_keys
                    GROUP BY table_keys.flat_id) as table_key_counts
                ON table_flats.id = table_key_counts.flat_id) AS table_flats_key_count
                ON table_tenants.id = table_com_user_flats.id_tenant
                AND table_com_user_flats.id_flat = table_flats_key_count.id
        WHERE table_com_user_flats.id_house = :idHouse 
        AND (number LIKE :search || '%' 
        OR phone LIKE :search || '%' 
        OR phone LIKE '+' || :search || '%' 
        OR email LIKE :search || '%')
        GROUP BY table_tenants_id, table_flats_id
    """
    )
    /**
     * Prefix match on flat number, phone or email; the '+' branch lets "7912" find "+7912...".
     * SQLite LIKE ignores ASCII case, and % or _ in search act as wildcards. There is no cache-age
     * filter and no ORDER BY.
     */
    abstract fun searchTenantFlats(
        idHouse: Int,
        search: String
    ): Single<List<TenantWithFlat>>

    @Query("DELETE FROM table_tenants")
    abstract fun deleteTenants()

    @Query("DELETE FROM table_cache_time WHERE table_cache_time.tab_name = 'table_tenants'")
    abstract fun deleteCacheTime()

    @Query("DELETE FROM table_com_user_flats")
    abstract fun deleteComUserFlats()

    /**
     * REPLACE deletes a conflicting row and inserts the new one.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertTenants(list: List<TenantEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertCachedEntries(list: List<CommunicationTenantFlatEntity>)
}
