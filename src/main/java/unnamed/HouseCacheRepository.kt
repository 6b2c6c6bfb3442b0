/*
 * Reads the cached house and forwards its location fields, together with the given setting, to
 * DeviceApi.insertRecord. The returned Completable finishes when that insert completes and fails
 * if either step fails.
 */
package unnamed

import io.reactivex.Completable
import javax.inject.Inject

class HouseCacheRepository@Inject constructor(
    private val houseRepository: HouseRepository,
    private val scheduler: DeviceApi
): SettingsUpdater {

    override fun updateSettings(type: Int, name: String?, value: String?, timestamp: Long, version: Int): Completable {
        // The arguments are positional and must follow insertRecord's parameter order; name and
        // value may be null and are passed on unchanged.
        return houseRepository.getCachedHouse()
            .flatMapCompletable { houseEntity ->
                scheduler.insertRecord(
                    houseEntity.mrfId,
                    houseEntity.rfId,
                    houseEntity.addressCode,
                    name,
                    value,
                    houseEntity.city,
                    houseEntity.street,
                    houseEntity.buildingNumber,
                    type,
                    houseEntity.utcOffset,
                    timestamp,
                    version
                )
            }
    }
}
