/*
 * Provides RxJava helpers that subscribe on the IO scheduler and observe on the main thread, plus
 * operators that transform, filter or asynchronously map the elements of emitted lists.
 */
package ru.quadenex.core.extensions

import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import unnamed.IoScheduler
import unnamed.MainThreadScheduler

fun <T> Single<T>.subscribeIoObserveMain(): Single<T> = subscribeOn(IoScheduler.get()).observeOn(MainThreadScheduler.get())

fun Completable.subscribeIoObserveMain(): Completable = subscribeOn(IoScheduler.get()).observeOn(MainThreadScheduler.get())

fun <T, R> Observable<List<T>>.mapEach(transform: (T) -> R): Observable<List<R>> =
    map { it.map(transform) }

/**
 * Each list's elements are mapped one at a time with concatMapSingle, so result order matches
 * input order. A newer upstream list disposes the mapping still running for the previous one.
 */
fun <T, R> Observable<List<T>>.switchMapSingleList(mapper: (T) -> Single<R>): Observable<List<R>> =
    switchMapSingle { Observable.fromIterable(it).concatMapSingle(mapper).toList() }

fun <T> Single<List<T>>.filterEach(predicate: (T) -> Boolean): Single<List<T>> =
    map { it.filter(predicate) }

/**
 * A success value that passes the predicate is emitted. Otherwise the Maybe completes empty.
 */
fun <T> Single<T>.filterToMaybe(predicate: (T) -> Boolean): Maybe<T> = flatMapMaybe {
    if (predicate(it)) {
        Maybe.just(it)
    } else {
        Maybe.empty()
    }
}
