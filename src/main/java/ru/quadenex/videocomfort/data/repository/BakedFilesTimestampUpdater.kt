package ru.quadenex.videocomfort.data.repository

import io.swagger.server.network.models.UserBakedFilesIndexResponseType
import ru.quadenex.videocomfort.AppPreferences
import unnamed.orDefault
import io.reactivex.functions.Consumer

/**
 * Raises the stored last clip update time to the newest update time of the baked files
 * with status 3 contained in a `userBakedFilesIndex` response.
 */
internal class BakedFilesTimestampUpdater : Consumer<UserBakedFilesIndexResponseType> {
    override fun accept(res: UserBakedFilesIndexResponseType) {
        var ts = AppPreferences.getLastClipUpdate()
        for (bf in res.bakedFiles) {
            if (bf.status == 3 && bf.updatedAt.orDefault() > ts) {
                ts = bf.updatedAt.orDefault()
            }
        }
        AppPreferences.setLastClipUpdate(ts)
    }

    companion object {
        /**
         * Shared instance; the consumer keeps no state.
         */
        val instance = BakedFilesTimestampUpdater()
    }
}
