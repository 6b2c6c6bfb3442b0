package unnamed

import io.reactivex.Completable
import io.reactivex.Single
import io.swagger.dmh.network.models.key.price.KeyPrice

interface GetOrderInteractor {
    fun getOrder(orderId: String): Single<Order>
}

interface CancelOrderInteractor {
    fun cancelOrder(orderId: String): Completable
}

/** Key prices of a region (mrf) and branch (rf). */
interface KeyRegisterInteractor {
    fun fetchPrices(mrfIds: List<Int>, rfIds: List<Int>): Single<List<KeyPrice>>
}
