/*
 * Adapts tenant, house and key repositories to ProfileInteractor by delegating each call and
 * reshaping its result. Page requests pass straight through, a flat's keys are converted item by
 * item through KeyMapper, and the label is the cached house's full address. The two nested
 * Function objects hold the conversions and keep no state.
 */
package ru.quadenex.dmh.domain.interactor

import io.reactivex.Observable
import io.reactivex.Single
import ru.quadenex.dmh.data.persistence.entities.HouseEntity
import ru.quadenex.dmh.data.repository.models.ItemModel
import ru.quadenex.dmh.data.repository.models.TenantFlatType
import unnamed.ClientConfig
import unnamed.HouseRepository
import unnamed.KeyMapper
import unnamed.TenantKeyDomain
import unnamed.TenantRepository
import io.reactivex.functions.Function

class KeyInteractorImpl(
    private val keyPageRepository: TenantRepository,
    private val houseRepository: HouseRepository,
    private val keysRepository: ClientConfig,
) : ProfileInteractor {
    override fun fetchDetails(page: Int, size: Int): Single<TenantFlatType> {
        return keyPageRepository.fetchPage(page, size)
    }

    override fun observeItems(flatId: Int): Observable<List<TenantKeyDomain>> {
        // The key list arrives as one Single value; toObservable re-emits it as a stream with
        // exactly one list that then completes.
        return keysRepository.getKeysByFlat(flatId).map(KeyListMapper).toObservable()
    }

    override fun getLabel(): Single<String> {
        return houseRepository.getCachedHouse().map(StreetNameMapper)
    }

    /**
     * Keeps the input order; an empty list yields an empty list.
     */
    private object KeyListMapper: Function<List<ItemModel>, List<TenantKeyDomain>> {
        override fun apply(t: List<ItemModel>): List<TenantKeyDomain> {
            return t.map {
                KeyMapper.map(it)
            }
        }
    }

    private object StreetNameMapper: Function<HouseEntity, String> {
        override fun apply(t: HouseEntity) =
            t.fullAddress
    }
}
