/*
 * Rx contracts for one key looked up by its id: reading it with its devices, with or without its
 * flat, and deleting it.
 */
package unnamed

import io.reactivex.Completable
import io.reactivex.Single
import ru.quadenex.dmh.data.persistence.entities.KeyWithDevices
import unnamed.KeysRepositoryImpl2.KeyWithDevicesAndFlat

interface GetKeyInteractor {
    fun getKeyWithDevicesAndFlat(keyId: Int): Single<KeyWithDevicesAndFlat>
    fun getKeyWithDevices(keyId: Int): Single<KeyWithDevices>
}

interface DeleteKeyInteractor {
    fun deleteKey(keyId: Int): Completable
}
