/*
 * Parameters for attaching a camera; all five fields are nullable without defaults, so each must
 * be passed explicitly, possibly as null.
 */
package io.swagger.server.network.models

data class UserCamerasAttachParamsType(val serialNumber: kotlin.String?,
                                       val macAddress: kotlin.String?,
                                       val regHash: kotlin.String?,
                                       val offset: kotlin.Int?,
                                       val cameraGroupId: kotlin.Int?
)
