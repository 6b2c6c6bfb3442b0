/*
 * Loads the town list, filters it as the user types, and either shows the list or jumps straight
 * to the next screen. Loaded towns are stored twice in the view state: originalTownList stays
 * whole, while townList holds what is shown. Queries pass through a subject debounced by 300 ms
 * and are filtered on the main thread against the whole list.
 */
package ru.quadenex.videocomfort.screens.search.towns

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject

import java.util.concurrent.TimeUnit

import javax.inject.Inject

import ru.quadenex.core.extensions.highlight
import ru.quadenex.dmh.domain.interactor.PromoInteractor
import ru.quadenex.videocomfort.base.mvi.BaseMviViewModel
import ru.quadenex.videocomfort.navigation.ScreenRefer
import ru.quadenex.videocomfort.utility.ResourceProvider

import unnamed.IoScheduler
import unnamed.MainThreadScheduler
import unnamed.TownItem

class SearchTownViewModel @Inject constructor(
    private val townsInteractor: PromoInteractor,
    private val resourceProvider: ResourceProvider
) : BaseMviViewModel<SearchTownViewState, SearchTownViewModel.Effect>() {

    private lateinit var screenRefer: ScreenRefer
    private var tabPosition: Int = 0

    sealed class Effect {
        object RefreshFinished : Effect()
    }

    private val disposables3 = CompositeDisposable()
    private val querySubject = PublishSubject.create<String>()

    init {
        // The debounce waits for 300 ms without edits, so typing "m", "mo" and "mos" quickly
        // filters only once, for "mos". The subscription is cleared in onCleared.
        disposables3.add(querySubject
            .debounce(300, TimeUnit.MILLISECONDS, IoScheduler.get())
            .observeOn(MainThreadScheduler.get())
            .subscribe({ filterTownsByQuery(it) }) { it.printStackTrace() })
    }

    override fun onCleared() {
        super.onCleared()
        disposables3.clear()
    }

    override fun initialState() = SearchTownViewState()

    fun setArguments(refer: ScreenRefer, tab: Int) {
        screenRefer = refer
        tabPosition = tab
    }

    /**
     * With the flag set, a single-town result navigates instead of updating state and posts no
     * RefreshFinished. Any other result replaces both lists. Errors are printed and still end the
     * refresh.
     */
    fun loadData(updateCache: Boolean = false, handleListContainSingleElement: Boolean = false) {
        doRequest(
            townsInteractor.fetchPromos(updateCache).toObservable(),
            {
                // A single town opens the next screen directly
                if (it.size == 1 && handleListContainSingleElement) {
                    navigateToDirections(
                        SearchTownFragmentDirections.toSearchHomeFragmentInclusive(
                                it.first().value.toString(),
                                screenRefer
                            ).setTabPosition(tabPosition))
                } else {
                    updateTowns(it)
                }
            }) {
                it.printStackTrace()
                postAction(Effect.RefreshFinished)
            }
    }

    private fun updateTowns(towns: List<TownItem>) {
        // Writing both lists drops any current filter, so after a refresh the full list shows even
        // if the search field holds text, until the next edit.
        setState(currentState().withTowns(towns).withOriginalTowns(towns))
        postAction(Effect.RefreshFinished)
    }

    fun incrementLoading() {
        loadData(true)
    }

    fun decrementLoading(query: String) {
        querySubject.onNext(query)
    }

    /**
     * Always filters originalTownList, never the shown list, so shortening a query widens the
     * results again. For example, "sa" keeps "San Jose" through the word "San", and an empty query
     * keeps every town.
     */
    private fun filterTownsByQuery(query: String) {
        // Keep towns having a word that starts with the query, ignoring case
        val matchedTowns = currentState()
            .originalTownList
            .filter { it.value.split(' ').any { word -> query.length <= word.length && word.startsWith(query, true) } }
            .map {
                // Each match is rebuilt from highlight with the query and two resource colors.
                TownItem(
                    it.value.highlight(
                        query,
                        resourceProvider.getColor(2131099965),
                        resourceProvider.getColor(2131099996)
                    )
                )
            }
            .toList()

        setState(currentState().withTowns(matchedTowns))
    }
}
