/*
 * Declares a version check that emits one of three results: NORMAL, UPGRADE or WARNING.
 */
package ru.quadenex.videocomfort.domain.interactor.version

import io.reactivex.Observable

interface MobileVersionInteractor {

    enum class Result {
        NORMAL, UPGRADE, WARNING
    }

    fun checkVersion(): Observable<Result>
}
