/*
 * A private supplier returning an already completed Completable on each call.
 */
package ru.quadenex.core.extensions

import io.reactivex.Completable

private object CompletableSupplier : () -> Completable by { Completable.complete() }
