package io.swagger.server.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class UserCamerasPtzLockStatusGetResponse(
    @SerializedName("status")
    var status: String? = null,
    @SerializedName("locked_by")
    var lockedBy: UserCamerasPtzLockStatusGetResponseLockedBy? = null,
    @SerializedName("locked_at")
    var lockedAt: org.joda.time.DateTime? = null
) : Serializable
