/*
 * Turns a keep-low-traffic-live POST response into a Joda DateTime by parsing its offAt string;
 * one shared instance is reused.
 */
package ru.quadenex.videocomfort.data.repository

import io.swagger.server.network.models.UserCamerasKeepLowTrafficLivePostResponseType
import org.joda.time.DateTime
import io.reactivex.functions.Function

internal class LowTrafficOffAtMapper : Function<UserCamerasKeepLowTrafficLivePostResponseType, DateTime> {
    /**
     * DateTime.parse expects an ISO-style string and throws on malformed input, which inside an Rx
     * map becomes an onError.
     */
    override fun apply(res: UserCamerasKeepLowTrafficLivePostResponseType): DateTime = DateTime.parse(res.offAt)

    companion object {
        val instance = LowTrafficOffAtMapper()
    }
}
