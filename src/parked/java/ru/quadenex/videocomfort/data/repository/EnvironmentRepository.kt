package ru.quadenex.videocomfort.data.repository

import com.google.gson.Gson
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import ru.quadenex.videocomfort.data.room.AppDatabase
import ru.quadenex.videocomfort.data.room.entities.Environment
import ru.quadenex.videocomfort.data.room.entities.SavedAccount
import unnamed.EnvironmentSource
import unnamed.KeyValueStore
import unnamed.MainThreadScheduler
import unnamed.ServerConfig
import unnamed.pa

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

    override val name: String
        get() = currentEnvironment.name

    override val environments: List<Environment>
        get() = environmentSource.all()

    private fun loadSavedId(): Environment? {
        val json = preferences.getString(PREF_CURRENT_ENVIRONMENT, "")
        val environment = gson.fromJson(json, Environment::class.java)
        // A saved environment without a key payment URL is replaced by the listed one with the same id.
        return if (environment?.id != null && !environment.keyPaymentUrl.isNullOrBlank()) {
            environment
        } else {
            environment?.id?.let { selectEnvironmentById(it) }
        }
    }

    private fun selectEnvironmentById(id: Int): Environment? {
        if (environments.any { it.id == id }) {
            val found = environments.find { it.id == id }
            preferences.getString(PREF_CURRENT_ENVIRONMENT, gson.toJson(found))
            return found
        }
        preferences.putString(PREF_CURRENT_ENVIRONMENT, null)
        return null
    }

    override fun findEnvironmentByName(name: String): Environment =
        environments.first { it.name == name }

    override fun saveEnvironment(environment: Environment) {
        preferences.putString(PREF_CURRENT_ENVIRONMENT, gson.toJson(environment))
    }

    override val baseUrl: String
        get() = currentEnvironment.baseUrl

    override val keyPaymentUrl: String
        get() = currentEnvironment.keyPaymentUrl

    override val dmhUrl: String
        get() = currentEnvironment.dmhUrl

    override fun insertEnvironment(environment: Environment): Completable =
        database.environmentsDao().update(environment)

    override fun deleteEnvironment(environment: Environment): Completable =
        database.environmentsDao().delete(environment)

    override fun observeEnvironments(): Observable<List<Environment>> =
        database.environmentsDao().getAll()
            .toObservable()

    override fun observeSavedAccounts(environmentId: Int): Observable<List<SavedAccount>> =
        database.savedAccountsDao().getForEnvironment(environmentId)
            .toObservable()

    override fun saveEnvironmentRow(environment: Environment): Observable<Long> =
        database.environmentsDao().insert(environment).toObservable()

    override fun saveAccount(login: String, password: String) {
        val savedAccountsDao = database.savedAccountsDao()
        val disposables = CompositeDisposable()
        val environmentId = currentEnvironment.id!!
        disposables.b(savedAccountsDao.delete(login, password)
            // The account is stored again for the current environment once this completes.
            .a(MainThreadScheduler.get()).b(pa.b())
            .a(SavedAccountInsertTask(disposables, login, password, environmentId, savedAccountsDao))
            .b()
        )
    }

    companion object {
        private const val PREF_CURRENT_ENVIRONMENT: String = "environment_pref"

    }
}
