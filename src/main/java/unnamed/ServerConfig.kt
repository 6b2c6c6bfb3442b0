package unnamed

import io.reactivex.Completable
import io.reactivex.Single
import ru.quadenex.videocomfort.data.room.entities.Environment
import ru.quadenex.videocomfort.data.room.entities.SavedAccount

/**
 * The server environment the app talks to, the environments to choose from and the accounts saved
 * for each of them.
 */
interface ServerConfig {
    val currentEnvironment: Environment
    val environmentName: String
    val environments: List<Environment>
    val baseUrl: String
    val keyPaymentUrl: String
    val dmhUrl: String

    fun findEnvironmentByName(name: String): Environment
    fun setCurrentEnvironment(environment: Environment)
    fun addEnvironment(environment: Environment): Single<Long>
    fun updateEnvironment(environment: Environment): Completable
    fun deleteEnvironment(environment: Environment): Completable
    fun fetchEnvironments(): Single<List<Environment>>
    fun fetchSavedAccounts(environmentId: Int): Single<List<SavedAccount>>
    fun saveAccount(login: String, password: String)
}
