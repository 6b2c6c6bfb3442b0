package io.swagger.dmh.model

import com.google.gson.annotations.SerializedName

/** Body and response of PUT v1/manage/tenants/{tenant_id}. */
data class UpdateTenant(
    @SerializedName("accessed_camera_uids") var accessedCameraUids: List<String>? = null,
    @SerializedName("camera_group_ids") var cameraGroupIds: List<Int>? = null,
    @SerializedName("first_name") var firstName: String? = null,
    @SerializedName("flat_id") var flatId: Int? = null,
    @SerializedName("last_name") var lastName: String? = null,
    @SerializedName("patronym") var patronym: String? = null,
    @SerializedName("phone") var phone: String? = null,
    @SerializedName("user_subgroup_ids") var userSubgroupIds: List<Int>? = null
)
