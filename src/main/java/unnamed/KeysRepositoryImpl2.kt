/*
 * Loads a key with its devices from ClientConfig and can join that key with its flat from
 * FlatRepository. The two lookups run one after the other, so an error from either one fails the
 * returned Single.
 */
package unnamed

import io.reactivex.Single
import io.reactivex.functions.Function

import javax.inject.Inject

import ru.quadenex.dmh.data.persistence.entities.FlatEntity
import ru.quadenex.dmh.data.persistence.entities.KeyWithDevices

class KeysRepositoryImpl2 @Inject constructor(
    private val keysRepository: ClientConfig,
    private val flatRepository: FlatRepository
) : GetKeyInteractor {

    /**
     * Holds a key with its devices together with its flat; as a data class, its equality compares
     * both parts.
     */
    data class KeyWithDevicesAndFlat(val keyWithDevices: KeyWithDevices, val flat: FlatEntity)

    /**
     * The flat lookup uses the loaded key's flatId, so it can only run after the key itself is
     * found.
     */
    override fun getKeyWithDevicesAndFlat(keyId: Int): Single<KeyWithDevicesAndFlat> {

        return keysRepository
            .getKeyWithDevices(keyId).flatMap(Function {
                flatRepository
                    .getFlatById(it.key.flatId)
                    .map(KeyWithDevicesAndFlatMapper(it))

            })
    }


    /**
     * Passes the request straight to ClientConfig and does no flat lookup.
     */
    override fun getKeyWithDevices(keyId: Int): Single<KeyWithDevices> {
        return keysRepository.getKeyWithDevices(keyId)
    }
}
