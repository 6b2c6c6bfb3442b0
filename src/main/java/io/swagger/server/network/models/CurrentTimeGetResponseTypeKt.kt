/*
 * Maps CurrentTimeGetResponse to CurrentTimeGetResponseType, passing epoch through, including
 * null.
 */
package io.swagger.server.network.models

import io.swagger.server.model.CurrentTimeGetResponse

fun CurrentTimeGetResponse.toCurrentTimeGetResponseType(): CurrentTimeGetResponseType {
    return CurrentTimeGetResponseType(epoch = this.epoch)
}
