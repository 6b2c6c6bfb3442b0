package ru.quadenex.videocomfort.data.repository

import io.reactivex.disposables.CompositeDisposable
import ru.quadenex.videocomfort.data.room.entities.SavedAccount
import unnamed.CompletableAction
import unnamed.MainThreadScheduler
import unnamed.SavedAccountDao2
import unnamed.pa

/**
 * Stores the account, then prunes the saved accounts of its environment.
 */
internal class SavedAccountInsertTask(
    private val disposables: CompositeDisposable,
    private val login: String,
    private val password: String,
    private val environmentId: Int,
    private val savedAccountDao: SavedAccountDao2
) : CompletableAction {

    override fun run() {
        disposables.a()
        val savedAccount = SavedAccount(
            login = login,
            password = password,
            environmentId = environmentId,
            timestamp = System.currentTimeMillis()
        )
        disposables.b(savedAccountDao.insert(savedAccount)
            .a(MainThreadScheduler.get()).b(pa.b())
            .a(object : CompletableAction {
                override fun run() {
                    disposables.a()
                    disposables.b(savedAccountDao.prune(environmentId)
                        .a(MainThreadScheduler.get()).b(pa.b())
                        .a(object : CompletableAction {
                            override fun run() {
                                disposables.a()
                            }
                        })
                        .b()
                    )
                }
            })
            .b()
        )
    }
}
