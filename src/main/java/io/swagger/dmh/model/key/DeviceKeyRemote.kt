package io.swagger.dmh.model.key

import com.google.gson.annotations.SerializedName
import io.swagger.dmh.model.DeviceKeyStatus

/** A key (intercode) of the manage API; dates are ISO strings. */
data class DeviceKeyRemote(
    @SerializedName("id") val id: Int? = null,
    @SerializedName("code") val code: String? = null,
    @SerializedName("type") val type: Int? = null,
    @SerializedName("type_name") val typeName: String? = null,
    @SerializedName("description") val description: String? = null,
    @SerializedName("devices") val devices: List<DeviceKeyStatus>? = null,
    @SerializedName("flat_id") val flatId: Int? = null,
    @SerializedName("owner_type") val ownerType: Int? = null,
    @SerializedName("start_date") val startDate: String? = null,
    @SerializedName("end_date") val endDate: String? = null
)

/** Response of GET v1/manage/houses/{houseID}/keys. */
data class DeviceKeyListRemote(@SerializedName("data") val deviceKeyList: List<DeviceKeyRemote>? = null)

/** Body of POST v1/manage/intercodes/keys. */
data class CreateCompanyDeviceKey(
    @SerializedName("code") val code: String,
    @SerializedName("description") val description: String,
    @SerializedName("device_ids") val deviceIds: List<Int>?,
    @SerializedName("flat_id") val flatId: Int,
    @SerializedName("owner_type") val ownerType: Int
)
