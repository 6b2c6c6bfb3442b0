/*
 * Declares the key price lookup and the error raised when no price exists.
 */
package ru.quadenex.dmh.domain.interactor

import io.reactivex.Single
import io.swagger.dmh.network.models.key.price.KeyPrice

interface KeyPriceInteractor {
    fun getKeyPrice(): Single<KeyPrice>

    object NoPriceException : Throwable()
}
