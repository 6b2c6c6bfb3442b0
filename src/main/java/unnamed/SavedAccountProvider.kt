package unnamed

import io.reactivex.Maybe
import ru.quadenex.videocomfort.App
import ru.quadenex.videocomfort.data.room.entities.SavedAccount

/**
 * The account saved last for the current server environment, to prefill the sign-in form.
 */
object SavedAccountProvider {

    /**
     * Null when the current environment is not stored yet (it has no id); empty when it has no
     * saved account. Loads on the io scheduler and answers on the main thread.
     */
    @JvmStatic
    fun get(): Maybe<SavedAccount>? {
        val serverConfig = App.getAppComponent2().serverConfig()
        val environmentId = serverConfig.currentEnvironment.id ?: return null
        return serverConfig.fetchSavedAccounts(environmentId)
            .flatMapMaybe { accounts -> if (accounts.isEmpty()) Maybe.empty() else Maybe.just(accounts.last()) }
            .subscribeOn(IoScheduler.io())
            .observeOn(MainThreadScheduler.mainThread())
    }
}
