/*
 * Dagger module that provides one application-scoped Room database named dmh_db, with the
 * migrations from DmhDatabase.getMigrations, and one HouseIdStore. Each DAO provider takes that
 * shared database and returns the result of one of its getters, so all DAOs use the same database
 * instance.
 */
package unnamed

import android.content.Context
import androidx.room.Room
import dagger.Module
import dagger.Provides
import ru.quadenex.core.di.scope.ApplicationScope
import ru.quadenex.dmh.data.persistence.DmhDatabase

@Module
class DatabaseModule {

    @Provides
    @ApplicationScope
    fun provideDatabase(context: Context): DmhDatabase =
        Room.databaseBuilder(context, DmhDatabase::class.java, "dmh_db")
            .addMigrations(*DmhDatabase.getMigrations())
            .build()

    @Provides
    @ApplicationScope
    fun provideAppContextHolder(context: Context): HouseIdStore =
        HouseIdStore(context)

    @Provides
    @ApplicationScope
    fun provideKeyDao(database: DmhDatabase): CommunicationOrderKeyDao =
        database.getOrderDao()

    @Provides
    @ApplicationScope
    fun provideOrderDao(database: DmhDatabase): OrderDao2 =
        database.getOrderDao()

    @Provides
    @ApplicationScope
    fun provideCommunicationDao(database: DmhDatabase): KeyDao =
        database.getKeyDao()

    @Provides
    @ApplicationScope
    fun provideCacheTimeDao(database: DmhDatabase): CacheTimeDao =
        database.getCacheTimeDao()
}
