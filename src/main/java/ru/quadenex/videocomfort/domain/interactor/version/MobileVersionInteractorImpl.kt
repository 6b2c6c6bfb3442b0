/*
 * Fetches the mobile version record for fixed client and platform keys and compares the fixed app
 * version 1.8 with the server's minimal version. A blank minimum, or one not above 1.8, gives
 * NORMAL. A higher minimum gives WARNING until today reaches the deadline, and UPGRADE after that.
 */
package ru.quadenex.videocomfort.domain.interactor.version

import io.reactivex.Observable
import io.swagger.server.network.repository.version.MobileVersionRepository
import org.apache.maven.artifact.versioning.DefaultArtifactVersion
import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat

class MobileVersionInteractorImpl(private val repository: MobileVersionRepository) : MobileVersionInteractor {

    private val dateFormatter = DateTimeFormat.forPattern("yyyy-MM-dd")

    override fun checkVersion(): Observable<MobileVersionInteractor.Result> {
        return repository.getMobileVersionV2("b2b2c", "android")
            .map { dto ->
                fun getResult(minimalVersion: String?, deadline: String?): MobileVersionInteractor.Result {
                    if (minimalVersion.isNullOrBlank()) return MobileVersionInteractor.Result.NORMAL
                    val minimalArtifact = DefaultArtifactVersion("1.8")
                    val deadlineArtifect = DefaultArtifactVersion(minimalVersion)
                    // Maven ordering compares numerically: a minimum of 1.7.5 or 1.8 gives NORMAL,
                    // while 1.10 is above 1.8 and goes on to the deadline check.
                    if (minimalArtifact >= deadlineArtifect) return MobileVersionInteractor.Result.NORMAL
                    if (deadline.isNullOrBlank()) return MobileVersionInteractor.Result.WARNING
                    return try {
                        val deadlineDate = DateTime.now().withTimeAtStartOfDay()
                        // Today's start not before the deadline means the deadline is today or
                        // already past, giving UPGRADE; a deadline of tomorrow gives WARNING.
                        if (!deadlineDate.isBefore(DateTime.parse(deadline, dateFormatter))) {
                            MobileVersionInteractor.Result.UPGRADE
                        } else {
                            MobileVersionInteractor.Result.WARNING
                        }
                    } catch (e: Throwable) {
                        // A deadline that is not in yyyy-MM-dd form ends up here as WARNING.
                        MobileVersionInteractor.Result.WARNING
                    }
                }

                try {
                    getResult(dto.minimalVersion, dto.deadline)
                } catch (e: Throwable) {
                    // Any throw inside getResult that the inner catch does not cover falls back to
                    // NORMAL instead of failing the stream.
                    MobileVersionInteractor.Result.NORMAL
                }
            }
    }
}
