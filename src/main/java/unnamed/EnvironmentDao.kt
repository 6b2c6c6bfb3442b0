/*
 * Room DAO over dev_environments. Every call returns an Rx type, so the database is touched only
 * when that result is subscribed.
 */
package unnamed

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import io.reactivex.Completable
import io.reactivex.Maybe
import ru.quadenex.videocomfort.data.room.entities.Environment

/**
 * Environments added or edited on the environment screen (table dev_environments).
 */
@Dao
interface EnvironmentDao {
    /**
     * Emits the row id that Room assigned to the inserted environment.
     */
    @Insert
    fun insert(environment: Environment): Maybe<Long>

    @Update
    fun update(environment: Environment): Completable

    @Delete
    fun delete(environment: Environment): Completable

    @Query("SELECT * FROM dev_environments")
    fun getAll(): Maybe<List<Environment>>
}
