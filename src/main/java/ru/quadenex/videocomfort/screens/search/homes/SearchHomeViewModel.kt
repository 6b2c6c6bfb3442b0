/*
 * Drives a street search screen: it loads the city's street list, filters it locally as the user
 * types, deletes an item and then navigates to a screen chosen by where the search was opened and
 * by the user's rights. initialize must run first, because city and refer are lateinit and are
 * read by loadData and handleSaveHouse. Typed text goes through searchSubject, is debounced and
 * then filtered against originalHouseList, which only loadData replaces. Filtering writes only
 * homeList, so the full list stays available for the next query.
 */
package ru.quadenex.videocomfort.screens.search.homes

import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import ru.quadenex.core.extensions.highlight
import ru.quadenex.dmh.domain.interactor.ItemsInteractor
import ru.quadenex.dmh.domain.interactor.PromoInteractor
import ru.quadenex.videocomfort.R
import ru.quadenex.videocomfort.base.mvi.BaseMviViewModel
import ru.quadenex.videocomfort.base.mvi.UiMessage
import ru.quadenex.videocomfort.model.RolePermissions
import ru.quadenex.videocomfort.model.SessionState
import ru.quadenex.videocomfort.navigation.ScreenRefer
import ru.quadenex.videocomfort.permission.GapAccessMode
import ru.quadenex.videocomfort.utility.ResourceProvider
import unnamed.IoScheduler
import unnamed.MainThreadScheduler
import unnamed.Street
import unnamed.TownItem

class SearchHomeViewModel @Inject constructor(
    private val houseInteractor: ItemsInteractor,
    private val resourceProvider: ResourceProvider,
    private val profileInteractor: PromoInteractor,
    private val userModel: SessionState
) : BaseMviViewModel<SearchHomeViewState, UiMessage>() {

    /**
     * Held apart from the base class's subscriptions and disposed in onCleared, which ends the
     * search stream when the view model is cleared.
     */
    private val disposables2 = io.reactivex.disposables.CompositeDisposable()
    private lateinit var city: String
    private lateinit var refer: ScreenRefer

    private val searchSubject = PublishSubject.create<String>()
    private var tabPosition: Int = 0

    init {
        // Only the last text emitted within a 300 ms quiet window reaches filterHouses, so typing
        // "len" quickly filters once rather than three times. Results are moved to the main thread
        // before the state is changed.
        disposables2.add(
            searchSubject.debounce(300, TimeUnit.MILLISECONDS, IoScheduler.io()).observeOn(
                MainThreadScheduler.mainThread()
            ).subscribe({
                filterHouses(it)
            }, {
                it.printStackTrace()
            })
        )
    }

    override fun onCleared() {
        super.onCleared()
        disposables2.dispose()
    }

    override fun initialState() = SearchHomeViewState()

    override fun onLoadingChanged(isLoading: Boolean) {
        setState(currentState().withLoading(isLoading))
    }

    /**
     * Must be called before any load or delete. tabPosition is only forwarded when returning to
     * the TENANT screen.
     */
    fun initialize(refer: ScreenRefer, city: String, tabPosition: Int) {
        this.refer = refer
        this.city = city
        this.tabPosition = tabPosition
    }

    fun decrementLoading(search: String) {
        searchSubject.onNext(search)
    }


    /**
     * Reloads while allowing the interactor to use its cache, whereas the default of loadData
     * passes false.
     */
    fun incrementLoading() {
        loadData(true)
    }

    /**
     * On success the same list is stored as both the shown list and the original list, which
     * clears any active filter. DataLoaded is posted on failure too, so the view receives it
     * whether or not the request succeeded.
     */
    fun loadData(isUseCache: Boolean = false) {
        doRequest(houseInteractor.fetchItems(city, isUseCache).toObservable(), {
            setState(currentState().withHouses(it).withOriginalHouses(it))
            postAction(SearchHomeAction.DataLoaded)
        }, {
            it.printStackTrace()
            postAction(SearchHomeAction.DataLoaded)
        })
    }

    /**
     * Calls deleteItem for the id. Navigation in handleSaveHouse runs whether the call succeeds or
     * fails, and a failure also posts the default error message.
     */
    fun saveHouse(id: Int) {
        doRequestCompletable(houseInteractor.deleteItem(id), {
            handleSaveHouse()
        }, {
            handleSaveHouse()
            postAction(UiMessage.ErrorMessage(R.string.error_default))
        })
    }

    /**
     * A street matches when any space-separated word of its name starts with the key, ignoring
     * case. For example, key "le" keeps "Lenina 5" through the word "Lenina" but drops "Ulenina".
     * An empty key matches every name, because every word starts with "". Matches are rebuilt as
     * Street, with the name passed through highlight in the two colors.
     */
    private fun filterHouses(key: String) {
        val filtered =
            currentState().originalHouseList.filter { house ->
                val searchTokens = house.name.split(' ').filter {
                    it.startsWith(key, ignoreCase = true) && key.length <= it.length
                }
                searchTokens.size > 0
            }

        setState(
            currentState().withHouses(
                filtered.map {
                    Street(
                        it.id,
                        it.name.highlight(
                            key,
                            resourceProvider.getColor(R.color.teal),
                            resourceProvider.getColor(R.color.azure)
                        )
                    )
                }.toList()
            )
        )
    }

    /**
     * isTenant means the promo request returned exactly one item. For PROFILE, the four branches
     * split on isTenant and on whether the user can manage or read B2B tenants, so exactly one of
     * them applies. For example, one item with read-only rights goes to the single-tenant route,
     * while no rights go to the keys screen in VIEW mode. A refer value with no branch does
     * nothing.
     */
    private fun handleSaveHouse() {
        doRequestSingle(profileInteractor.fetchPromos(false), { list: List<TownItem> ->
            val isTenant = list.size == 1
            val canManage = RolePermissions.canManageB2bTenants(userModel)
            val canRead = RolePermissions.canReadB2bTenants(userModel)
            val canTenantAccessAndHasHiddenManagementByUser = isTenant && (canManage || canRead)
            val canUserAccessAndHasNoApplicationRole = isTenant && !canManage && !canRead

            // Route back depending on where the search was opened and on the tenant rights
            when {
                refer == ScreenRefer.PROFILE && canTenantAccessAndHasHiddenManagementByUser -> {
                    navigateToDirections(
                        SearchHomeFragmentDirections.actionCloseSingleSearchAndRouteToTenants()
                    )
                }
                refer == ScreenRefer.PROFILE && canUserAccessAndHasNoApplicationRole -> {
                    navigateToDirections(
                        SearchHomeFragmentDirections
                            .actionCloseSingleSearchAndRouteToKeys()
                            .setViewMode(GapAccessMode.VIEW)
                    )
                }
                refer == ScreenRefer.PROFILE && !isTenant && (canManage || canRead) -> {
                    navigateToDirections(
                        SearchHomeFragmentDirections.actionCloseSearchAndRouteToTenants()
                    )
                }
                refer == ScreenRefer.PROFILE && !isTenant && !canManage && !canRead -> {
                    navigateToDirections(
                        SearchHomeFragmentDirections
                            .actionCloseSearchAndRouteToKeys()
                            .setViewMode(GapAccessMode.VIEW)
                    )
                }
                refer == ScreenRefer.TENANT -> {
                    navigateToDirections(
                        SearchHomeFragmentDirections
                            .actionCloseSearchAndReplaceTenants()
                            .setTabPosition(tabPosition)
                    )
                }
                refer == ScreenRefer.KEYS_FRAGMENT -> {
                    navigateToDirections(
                        SearchHomeFragmentDirections
                            .actionCloseSearchAndReplaceTenantsKeys()
                            .setViewMode(GapAccessMode.VIEW)
                    )
                }
                else -> Unit
            }
        }, {
            it.printStackTrace()
            postAction(UiMessage.ErrorMessage(R.string.error_default))
        })
    }

    sealed class SearchHomeAction : UiMessage() {
        object DataLoaded : SearchHomeAction()
    }
}
