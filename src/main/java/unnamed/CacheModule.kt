package unnamed

import dagger.Module
import dagger.Provides
import ru.quadenex.core.di.scope.ApplicationScope
import ru.quadenex.videocomfort.model.SessionState
import ru.quadenex.videocomfort.network.cache.EventCacheRegistry
import ru.quadenex.videocomfort.network.cache.FragmentCacheRegistry

/**
 * The session's data and the in-memory caches of archive fragments and events, one each for the whole app.
 */
@Module
class CacheModule {

    @Provides
    @ApplicationScope
    fun provideSessionState(): SessionState = SessionState()

    @Provides
    @ApplicationScope
    fun provideFragmentCacheRegistry(): FragmentCacheRegistry = FragmentCacheRegistry()

    @Provides
    @ApplicationScope
    fun provideEventCacheRegistry(sessionState: SessionState): EventCacheRegistry = EventCacheRegistry(sessionState)
}
