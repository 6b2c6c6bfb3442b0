/*
 * Converts the server's last-fragment response into the network-layer type, mapping the fragment
 * only when one is present.
 */
package io.swagger.server.network.models

import io.swagger.server.model.UserCamerasFragmentsLastGetResponse

fun UserCamerasFragmentsLastGetResponse.toUserCamerasFragmentsLastGetResponseType(): UserCamerasFragmentsLastGetResponseType {
    return UserCamerasFragmentsLastGetResponseType(
        status,
        lastFragment?.toCameraFragmentType()
    )
}
