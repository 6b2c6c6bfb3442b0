/*
 * Finds the current server environment from a JSON copy kept in the key-value store, and falls
 * back to the environment named "prod" from EnvironmentSource. The URL getters all read from that
 * choice. Stored environments and saved accounts go through the Room DAOs. saveAccount deletes any
 * matching account and then hands off to SavedAccountInsertTask, which inserts the account again
 * and prunes the rest.
 */
package ru.quadenex.videocomfort.data.repository

import com.google.gson.Gson
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import ru.quadenex.videocomfort.data.room.AppDatabase
import ru.quadenex.videocomfort.data.room.entities.Environment
import ru.quadenex.videocomfort.data.room.entities.SavedAccount
import unnamed.EnvironmentSource
import unnamed.KeyValueStore
import unnamed.MainThreadScheduler
import unnamed.ServerConfig

/**
 * Environment selection, stored environments and saved accounts.
 */
class EnvironmentRepository @Inject constructor(
    private val preferences: KeyValueStore,
    private val gson: Gson,
    private val database: AppDatabase,
    private val environmentSource: EnvironmentSource
) : ServerConfig {

    /**
     * The saved environment, or the one named "prod" when none is saved.
     */
    override val currentEnvironment: Environment
        get() =
            loadSavedId() ?: findEnvironmentByName("prod")

    /**
     * Every read resolves the environment again, so it may touch the preferences and the source
     * list.
     */
    override val environmentName: String
        get() = currentEnvironment.name

    /**
     * Each access calls environmentSource.all(), so the lookups below query the source more than
     * once.
     */
    override val environments: List<Environment>
        get() = environmentSource.all()

    /**
     * Returns the stored copy only when it has an id and a non-blank keyPaymentUrl; otherwise
     * selectEnvironmentById refreshes it or clears the preference.
     */
    private fun loadSavedId(): Environment? {
        val json = preferences.getString(PREF_CURRENT_ENVIRONMENT, "")
        val environment = gson.fromJson(json, Environment::class.java)
        // A saved environment without a key payment URL is replaced by the listed one with the same id.
        return if (environment?.id != null && !environment.keyPaymentUrl.isNullOrBlank()) {
            environment
        } else {
            // If the stored copy has no id, the result is null, and currentEnvironment then falls
            // back to "prod".
            environment?.id?.let { selectEnvironmentById(it) }
        }
    }

    /**
     * On a match, writes the listed environment back as the new stored copy. With no match, it
     * clears the preference so later reads fall back.
     */
    private fun selectEnvironmentById(id: Int): Environment? {
        if (environments.any { it.id == id }) {
            val found = environments.find { it.id == id }
            preferences.putString(PREF_CURRENT_ENVIRONMENT, gson.toJson(found))
            return found
        }
        preferences.putString(PREF_CURRENT_ENVIRONMENT, null)
        return null
    }

    /**
     * first throws NoSuchElementException when no environment has that name, which also makes
     * currentEnvironment throw when no "prod" is listed.
     */
    override fun findEnvironmentByName(name: String): Environment =
        environments.first { it.name == name }

    /**
     * Only the preference copy changes; the Room table is not touched.
     */
    override fun setCurrentEnvironment(environment: Environment) {
        preferences.putString(PREF_CURRENT_ENVIRONMENT, gson.toJson(environment))
    }

    override val baseUrl: String
        get() = currentEnvironment.baseUrl

    override val keyPaymentUrl: String
        get() = currentEnvironment.keyPaymentUrl

    override val dmhUrl: String
        get() = currentEnvironment.dmhUrl

    override fun updateEnvironment(environment: Environment): Completable =
        database.environmentsDao().update(environment)

    override fun deleteEnvironment(environment: Environment): Completable =
        database.environmentsDao().delete(environment)

    override fun fetchEnvironments(): Single<List<Environment>> =
        database.environmentsDao().getAll()
            .toSingle()

    override fun fetchSavedAccounts(environmentId: Int): Single<List<SavedAccount>> =
        database.savedAccountsDao().getAccountsForEnvironment(environmentId)
            .toSingle()

    override fun addEnvironment(environment: Environment): Single<Long> =
        database.environmentsDao().insert(environment).toSingle()

    override fun saveAccount(login: String, password: String) {
        val savedAccountsDao = database.savedAccountsDao()
        val disposables = CompositeDisposable()
        // Precondition: the current environment must have a non-null id, or this throws before any
        // database work starts.
        val environmentId = currentEnvironment.id!!
        // doFinally runs after completion, error or disposal, so the insert task also runs when
        // the delete fails. The task takes the same CompositeDisposable.
        disposables.add(savedAccountsDao.deleteByCredentials(login, password)
            // The account is stored again for the current environment once this completes.
            .observeOn(MainThreadScheduler.get()).subscribeOn(Schedulers.io())
            .doFinally(SavedAccountInsertTask(disposables, login, password, environmentId, savedAccountsDao))
            .subscribe()
        )
    }

    /**
     * The preference key holds the Gson JSON of the selected Environment.
     */
    companion object {
        private const val PREF_CURRENT_ENVIRONMENT: String = "environment_pref"

    }
}
