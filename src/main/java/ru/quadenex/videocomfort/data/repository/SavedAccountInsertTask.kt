/*
 * Runs as the doFinally action after EnvironmentRepository.saveAccount deletes the matching
 * account. It inserts a fresh SavedAccount, and when that insert ends it runs deleteExcessAccounts
 * for the same environment. Each step subscribes on io and observes on the main-thread scheduler.
 * All steps share one CompositeDisposable, which is cleared at every stage so it holds only the
 * step in progress.
 */
package ru.quadenex.videocomfort.data.repository

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Action
import io.reactivex.schedulers.Schedulers
import ru.quadenex.videocomfort.data.room.entities.SavedAccount
import unnamed.MainThreadScheduler
import unnamed.SavedAccountDao

/**
 * Stores the account, then prunes the saved accounts of its environment.
 */
internal class SavedAccountInsertTask(
    private val disposables: CompositeDisposable,
    private val login: String,
    private val password: String,
    private val environmentId: Int,
    private val savedAccountDao: SavedAccountDao
) : Action {

    override fun run() {
        // Drops the finished delete subscription before the insert is added.
        disposables.clear()
        // The timestamp is the current wall-clock time in milliseconds.
        val savedAccount = SavedAccount(
            login = login,
            password = password,
            environmentId = environmentId,
            timestamp = System.currentTimeMillis()
        )
        disposables.add(savedAccountDao.insert(savedAccount)
            .observeOn(MainThreadScheduler.get()).subscribeOn(Schedulers.io())
            .doFinally(object : Action {
                override fun run() {
                    disposables.clear()
                    // The prune runs whether the insert completed or failed, because doFinally
                    // fires on both.
                    disposables.add(savedAccountDao.deleteExcessAccounts(environmentId)
                        .observeOn(MainThreadScheduler.get()).subscribeOn(Schedulers.io())
                        .doFinally(object : Action {
                            override fun run() {
                                // Clearing after the prune leaves the shared container empty.
                                disposables.clear()
                            }
                        })
                        .subscribe()
                    )
                }
            })
            .subscribe()
        )
    }
}
