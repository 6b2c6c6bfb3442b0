/*
 * Key renaming: ClientImpl hands editKey to ClientConfig.updateKey unchanged.
 */
package unnamed

import io.reactivex.Single
import io.swagger.dmh.network.models.DeviceKeyType

/** Renames a key. */
interface Client {
    fun editKey(keyId: Int, name: String): Single<DeviceKeyType>
}

class ClientImpl(private val keysRepository: ClientConfig) : Client {
    /**
     * The name becomes updateKey's description argument.
     */
    override fun editKey(keyId: Int, name: String): Single<DeviceKeyType> = keysRepository.updateKey(keyId, name)
}
