/*
 * Pairs a fixed KeyWithDevices with each flat it receives to build a KeyWithDevicesAndFlat;
 * KeysRepositoryImpl2 uses it as the map step after its flat lookup.
 */
package unnamed

import io.reactivex.functions.Function
import ru.quadenex.dmh.data.persistence.entities.FlatEntity
import ru.quadenex.dmh.data.persistence.entities.KeyWithDevices

import unnamed.KeysRepositoryImpl2.KeyWithDevicesAndFlat

internal class KeyWithDevicesAndFlatMapper(private val keyWithDevices: KeyWithDevices) :
    Function<FlatEntity, KeyWithDevicesAndFlat> {

    override fun apply(flatEntity: FlatEntity): KeyWithDevicesAndFlat {
        return KeyWithDevicesAndFlat(keyWithDevices, flatEntity)
    }
}
