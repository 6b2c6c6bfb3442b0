/*
 * Holds four optional camera group fields, each null until set.
 */
package io.swagger.server.network.models.body

data class UserCameraGroupsPutParamsType(
    var name: kotlin.String? = null,
    var cameras: kotlin.collections.List<kotlin.String>? = null,
    var cameraGroups: kotlin.collections.List<kotlin.Int>? = null,
    var parentId: kotlin.Int? = null
)
