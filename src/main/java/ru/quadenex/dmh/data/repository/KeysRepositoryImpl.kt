/*
 * Keeps a local cache of device keys in step with the management API. Each write goes to the
 * server first, and the DAOs are touched only after the server call succeeds. Reads come from the
 * cached key tables, sometimes combined with live device or house data from the server. saveKey
 * writes a key row plus one device row per device status, tagged with the session's house id.
 * getAllKeys turns each cached key into a list item with a flat number and a colour status.
 */
package ru.quadenex.dmh.data.repository

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.swagger.dmh.model.key.DeviceKeyRemote
import io.swagger.dmh.model.key.PostOrderKeyItemsBodyRemote
import io.swagger.dmh.network.datasource.order.OrderNetworkDataSource
import io.swagger.dmh.network.models.DeviceKeyStatusType
import io.swagger.dmh.network.models.DeviceKeyType
import io.swagger.dmh.network.models.InlineResponse2002Type
import io.swagger.dmh.network.models.toDeviceKeyType
import io.swagger.dmh.network.models.body.CreateCompanyDeviceKeyType
import io.swagger.dmh.network.models.body.UpdateCompanyDeviceKeyType
import io.swagger.dmh.network.models.order.RegisterOrderKeyData
import io.swagger.dmh.network.repository.ManageApiRepository
import javax.inject.Inject
import ru.quadenex.core.extensions.mapEach
import ru.quadenex.core.extensions.switchMapSingleList
import ru.quadenex.dmh.data.exceptions.EmptyException
import ru.quadenex.dmh.data.persistence.entities.DeviceEntity
import ru.quadenex.dmh.data.persistence.entities.FlatEntity
import ru.quadenex.dmh.data.persistence.entities.KeyEntity
import ru.quadenex.dmh.data.persistence.entities.KeyWithDevices
import ru.quadenex.dmh.data.repository.models.FlatKeyStatsMapper
import ru.quadenex.dmh.data.repository.models.ItemModel
import ru.quadenex.dmh.data.repository.models.KeyType
import unnamed.ClientConfig
import unnamed.EntityDao
import unnamed.FlatDao
import unnamed.HouseIdStore
import unnamed.KeyDao

class KeysRepositoryImpl @Inject constructor(
    private val manageApiRepository: ManageApiRepository,
    private val keyEntityDao: EntityDao<KeyEntity>,
    private val keyDao: KeyDao,
    private val orderNetworkDataSource: OrderNetworkDataSource,
    private val houseSession: HouseIdStore,
    private val flatDao: FlatDao
) : ClientConfig {

    /**
     * Same conversion as the fetched and created mappers, used for the response of updateKey.
     */
    private object UpdatedDeviceKeyMapper {
        fun apply(remote: DeviceKeyRemote): DeviceKeyType = remote.toDeviceKeyType()
    }

    /**
     * Carries a cached key together with its resolved flat number from the flat lookup in
     * getAllKeys through to toKeyListItem.
     */
    private data class KeyWithDevicesWithFlatNumber(val keyWithDevices: KeyWithDevices, val flatNumber: Int)

    private object FetchedDeviceKeyMapper {
        fun apply(remote: DeviceKeyRemote): DeviceKeyType = remote.toDeviceKeyType()
    }

    private object KeyWithDevicesListMapper {
        fun apply(keys: List<KeyWithDevices>): List<ItemModel> = keys.map(FlatKeyStatsMapper::map)
    }

    private object ActiveDeviceKeysMapper {
        // Keeps keys with owner type 0 whose flat id is not 0
        fun apply(remotes: List<DeviceKeyRemote>): List<DeviceKeyType> = remotes
            .filter { it.ownerType == 0 && it.flatId != 0 }
            .map { it.toDeviceKeyType() }
    }

    private object KeyDeviceDetailsMerger {
        // Copies description and online state of the matching remote devices into the cached ones
        fun mergeDeviceDetails(keyWithDevices: KeyWithDevices, devicesResponse: InlineResponse2002Type): KeyWithDevices {
            val devicesRemotes = devicesResponse.devices
            for (deviceEntity in keyWithDevices.devices) {
                // idDevice is converted to Int to match the remote id. A cached device with no
                // remote match, or with a null description or online state, keeps its cached tag
                // and flag.
                val deviceRemote = devicesRemotes.firstOrNull { it.id == deviceEntity.idDevice.toInt() }
                deviceRemote?.description?.let { deviceEntity.tag = it }
                deviceRemote?.isOnline?.let { deviceEntity.flag = it }
            }
            // The device entities are changed in place, so the same KeyWithDevices instance is
            // returned.
            return keyWithDevices
        }
    }

    private object FlatNumberExtractor {
        fun extractFlatNumber(flat: FlatEntity): Int = flat.number
    }

    private object CreatedDeviceKeyMapper {
        fun apply(remote: DeviceKeyRemote): DeviceKeyType = remote.toDeviceKeyType()
    }

    /**
     * If the flat is in neither the flat table nor the house's flat list, first throws
     * NoSuchElementException and the Single fails. For example, flatId 12 missing locally is
     * searched as id 12L in the house.
     */
    private fun loadFlatNumber(flatId: Int): Single<Int> = flatDao.getFlatById(flatId).map { flat -> FlatNumberExtractor.extractFlatNumber(flat) }
        // Keys may be stored before the house's flats are cached: the number then comes from the house itself.
        .onErrorResumeNext { manageApiRepository.getHouse(houseSession.getHouseId().toString()).firstOrError().map { house -> house.flatList.first { it.id == flatId.toLong() }.number } }

    private fun saveKey(deviceKeyType: DeviceKeyType) {
        // The key row is inserted before its device rows, which reference it through keyEntity.id.
        // Null device type or status values are stored as null.
        val keyEntity = deviceKeyType.toKeyEntity(houseSession.getHouseId())
        keyDao.insertKey(keyEntity)
        keyDao.insertDeviceKeys(keyEntity.deviceKeyStatuses.map { deviceKeyStatus ->
            DeviceEntity(
                idKey = keyEntity.id,
                idDevice = deviceKeyStatus.deviceId,
                deviceType = deviceKeyStatus.deviceType?.value,
                status = deviceKeyStatus.status?.value
            )
        })
    }

    /**
     * Also used by registerOrderKey to cache the key an order produced.
     */
    fun fetchKeyFromServer(keyId: Int): Single<DeviceKeyType> = manageApiRepository.getKey(keyId.toString())
        .map(FetchedDeviceKeyMapper::apply)
        .doOnSuccess { saveKey(it) }

    /**
     * The cached row is removed only after the server completes, so a server error leaves the
     * cache as it was.
     */
    override fun deleteKey(idKey: Int): Completable = manageApiRepository.deleteKey(idKey.toString()).doOnComplete { keyDao.deleteKey(idKey) }

    override fun getKeysByFlat(flatId: Int): Single<List<ItemModel>> = keyDao.observeKeysByFlat(flatId).map(KeyWithDevicesListMapper::apply)

    override fun getAllKeys(): Observable<List<KeyType>> {
        // Each emitted list of cached keys is paired key by key with flat numbers from
        // loadFlatNumber, then each pair becomes a KeyType.
        return keyDao.observeCachedKeys().switchMapSingleList { keyWithDevices ->
            loadFlatNumber(keyWithDevices.key.flatId).map { flatNumber ->
                KeyWithDevicesWithFlatNumber(keyWithDevices, flatNumber)
            }
        }.mapEach {
            it.keyWithDevices.toKeyListItem(it.flatNumber)
        }
    }

    /**
     * zip emits only once both the cached key and the house's device list arrive. An error from
     * either source fails the result.
     */
    override fun getKeyWithDevices(keyId: Int): Single<KeyWithDevices> = Single.zip(
        keyDao.observeKey(keyId),
        manageApiRepository.getDevices(houseSession.getHouseId().toString()),
        KeyDeviceDetailsMerger::mergeDeviceDetails
    )

    /**
     * The cache receives the key the server returns, not the description passed in. Only the key
     * row is updated, and device rows stay untouched.
     */
    override fun updateKey(keyId: Int, description: String): Single<DeviceKeyType> = manageApiRepository
        .updateCompanyDeviceKey(
            keyId.toString(),
            UpdateCompanyDeviceKeyType(description)
        )
        .map(UpdatedDeviceKeyMapper::apply)
        .doOnSuccess { deviceKeyType ->
            keyDao.updateKey(deviceKeyType.toKeyEntity(houseSession.getHouseId()))
        }

    /**
     * The server assigns the id. saveKey then caches the returned key with its device rows.
     */
    override fun createKey(flatId: Int, ownerType: Int, code: String, description: String): Single<DeviceKeyType> =
        manageApiRepository.createCompanyDeviceKey(CreateCompanyDeviceKeyType(
            code = code,
            description = description,
            flatId = flatId,
            ownerType = ownerType
        ))
        .map(CreatedDeviceKeyMapper::apply)
        .doOnSuccess { saveKey(it) }

    override fun loadHouseKeys(): Single<List<DeviceKeyType>> {
        // The id is read once, so the request and the cached entities use the same house.
        val houseId = houseSession.getHouseId()
        return manageApiRepository
            .getHouseKeys(houseId.toString())
            .map(ActiveDeviceKeysMapper::apply)
            .doOnSuccess { keyList ->
                if (keyList.isEmpty()) {
                    // Throwing inside doOnSuccess turns the success into an EmptyException error
                    // before setList runs. When no key passes the filter, nothing is written to
                    // the cache.
                    throw EmptyException()
                }
                keyEntityDao.setList(keyList.map { deviceKey -> deviceKey.toKeyEntity(houseId) })
            }
    }

    /**
     * Builds a single-item body: number becomes keyId and title becomes pin.
     */
    private fun RegisterOrderKeyData.toPostOrderKeyItemsBody(): PostOrderKeyItemsBodyRemote =
        PostOrderKeyItemsBodyRemote(
            items = listOf(
                PostOrderKeyItemsBodyRemote.KeyItem(
                    keyId = number,
                    pin = title
                )
            )
        )

    /**
     * Only the first returned item is used. An empty list fails with NoSuchElementException, and a
     * null householdId fails with IllegalStateException from error.
     */
    override fun registerOrderKey(orderId: String, data: RegisterOrderKeyData): Single<DeviceKeyType> = orderNetworkDataSource
        .postKeyList(orderId, data.toPostOrderKeyItemsBody())
        .flatMap { list ->
            list.first().householdId?.let { fetchKeyFromServer(it.toInt()) } ?: error("HouseholdId should not be null!")
        }

    // "red" while any device still waits for the key, "green" if it is loaded on some device, else "gray"
    private fun KeyWithDevices.toKeyListItem(flatNumber: Int): KeyType {
        // Red takes priority. A key with one LOADED device and one PENDING_LOADING device is red,
        // not green. A key with no devices is gray.
        val keyStatus = when {
            devices.any {
                it.status in arrayOf(
                    DeviceKeyStatusType.StatusEnum.NOT_RECORDED.value,
                    DeviceKeyStatusType.StatusEnum.PENDING_LOADING.value,
                    DeviceKeyStatusType.StatusEnum.PENDING_DELETING.value
                )
            } -> "red"
            devices.any { it.status == DeviceKeyStatusType.StatusEnum.LOADED.value } -> "green"
            else -> "gray"
        }
        // Arguments are positional: code, id, flat number, description, then the colour status.
        return KeyType(
            key.code,
            key.id,
            flatNumber,
            key.description,
            keyStatus
        )
    }

    private fun DeviceKeyType.toKeyEntity(houseId: Int): KeyEntity =
        KeyEntity(
            id = id,
            idHouse = houseId,
            type = type,
            typeName = typeName,
            code = code,
            startDate = startDate,
            endDate = endDate,
            flatId = flatId,
            ownerType = ownerType,
            description = description
        ).apply {
            // Set after construction. saveKey reads it to build the device rows.
            deviceKeyStatuses = this@toKeyEntity.devices
        }
}
