package unnamed

import io.reactivex.t

import javax.inject.Inject

import ru.quadenex.dmh.data.persistence.entities.FlatEntity
import ru.quadenex.dmh.data.persistence.entities.KeyWithDevices

class KeysRepositoryImpl2 @Inject constructor(
    private val keysRepository: ClientConfig,
    private val flatRepository: FlatRepository
) : GetKeyInteractor {

    /**
     * Pairs a key and its devices with the flat that key belongs to.
     */
    data class KeyWithDevicesAndFlat(val keyWithDevices: KeyWithDevices, val flat: FlatEntity)

    /**
     * The flat lookup uses the loaded key's flatNumber, so it can only run after the key itself is
     * found.
     */
    override fun getKeyWithDevicesAndFlat(keyId: Int): t<KeyWithDevicesAndFlat> {

        return keysRepository
            .getKeyWithDevices(keyId).a(Function {
                flatRepository
                    .getFlatByNumber(it.key.flatNumber)
                    .f(KeyWithDevicesAndFlatMapper(it))

            })
    }


    override fun getKeyWithDevices(keyId: Int): t<KeyWithDevices> {
        return keysRepository.getKeyWithDevices(keyId)
    }
}
