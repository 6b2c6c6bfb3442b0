/*
 * Holds five optional fields (since, till, digest, digestRatio, eventsOnly), each null unless set.
 */
package io.swagger.server.network.models.body

data class UserCamerasBakedFilesCreateParamsType(
    var since: kotlin.Double? = null,
    var till: kotlin.Double? = null,
    var digest: kotlin.Boolean? = null,
    var digestRatio: kotlin.Double? = null,
    var eventsOnly: kotlin.Boolean? = null
)
