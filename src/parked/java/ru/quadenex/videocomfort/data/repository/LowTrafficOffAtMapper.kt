package ru.quadenex.videocomfort.data.repository

import io.swagger.server.network.models.UserCamerasKeepLowTrafficLivePostResponseType
import org.joda.time.DateTime
import unnamed.r9

internal class LowTrafficOffAtMapper : r9<UserCamerasKeepLowTrafficLivePostResponseType, DateTime> {
    override fun apply(res: UserCamerasKeepLowTrafficLivePostResponseType): DateTime = DateTime.parse(res.getOffAt())

    companion object {
        val instance = LowTrafficOffAtMapper()
    }
}
