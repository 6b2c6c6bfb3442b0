/*
 * Loads the calendar of days with recordings or events for a set of cameras and publishes it as
 * LiveData state for a dialog. open stores the camera list, event-kind filter and player input,
 * emits a fresh state and then calls loadCalendar, so loadCalendar works only after open.
 * loadCalendar picks the DVR or estore endpoint by player input and sets the loading flag while
 * the request runs. It rewrites each day's event kinds against the filter and keeps the matching
 * days, sorted by date. Failures reach the UI as a one-shot ShowErrorMessage action, not through
 * the state.
 */
package ru.quadenex.videocomfort.widget.calendar

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import io.reactivex.disposables.CompositeDisposable
import io.swagger.server.CollectionFormats
import io.swagger.server.network.models.UserEstoreCalendarDayStructType
import io.swagger.server.network.models.UserEstoreCalendarGetResponseType
import io.swagger.server.network.repository.UserApiRepository
import javax.inject.Inject
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import ru.quadenex.videocomfort.R
import ru.quadenex.videocomfort.model.EstoreKinds
import ru.quadenex.videocomfort.screens.video.PlayerInput
import ru.quadenex.videocomfort.utility.ResourceProvider
import ru.quadenex.videocomfort.utility.SingleLiveEvent
import unnamed.IoScheduler
import unnamed.CallbackObserver
import unnamed.MainThreadScheduler

class CalendarDialogViewModel @Inject constructor(
    private val userApiRepository: UserApiRepository,
    private val resourceProvider: ResourceProvider
) : ViewModel() {

    /**
     * Holds the in-flight observer so onCleared can dispose it and a late response is not
     * delivered to a destroyed ViewModel.
     */
    private val disposables = CompositeDisposable()
    private val viewState = MutableLiveData<CalendarDialogViewState>()
    private val actions = SingleLiveEvent<Action>()

    /**
     * Set only in open; reading these before open throws UninitializedPropertyAccessException.
     */
    private lateinit var cameraUidList: ArrayList<String>
    private lateinit var eventKindList: ArrayList<Int>

    lateinit var playerInput: PlayerInput
        private set

    override fun onCleared() {
        disposables.clear()
        super.onCleared()
    }

    fun getActions(): LiveData<Action> = actions

    fun getViewState(): LiveData<CalendarDialogViewState> = viewState

    /**
     * Throws if no state was emitted yet; open emits one before loading.
     */
    private val currentViewState: CalendarDialogViewState
        get() = viewState.value!!

    fun loadCalendar() {
        val observer = object : CallbackObserver<UserEstoreCalendarGetResponseType>() {
            override fun onNext(response: UserEstoreCalendarGetResponseType) {
                // An empty filter means no filtering, so bookmarks count too.
                val isBookmarks = (eventKindList.isEmpty() || eventKindList.contains(EstoreKinds.EVENT_KIND_BOOKMARK))

                val dateList = ArrayList<UserEstoreCalendarDayStructType>()
                for (day in response.days) {
                    day.day ?: continue

                    // Days with null events get a new list; edits go to a copy that is stored back
                    // on the day below.
                    var eventKinds = day.events?.toMutableList()
                    // Example: bookmarks true, events null and filter [BOOKMARK] gives events
                    // [BOOKMARK].
                    if (isBookmarks && day.bookmarks) {
                        if (eventKinds == null) {
                            eventKinds = mutableListOf()
                            day.events = eventKinds
                        }

                        if (!eventKinds.contains(EstoreKinds.EVENT_KIND_BOOKMARK)) {
                            eventKinds.add(EstoreKinds.EVENT_KIND_BOOKMARK)
                        }
                    } else {
                        eventKinds?.remove(EstoreKinds.EVENT_KIND_BOOKMARK)
                    }

                    // Example: events [BOOKMARK, other] with filter [BOOKMARK] leaves [BOOKMARK];
                    // an empty filter keeps every kind.
                    if (eventKinds?.isNotEmpty() == true && eventKindList.isNotEmpty()) {
                        eventKinds.retainAll(eventKindList)
                    }

                    // this kind never marks a day in the calendar
                    eventKinds?.remove(EstoreKinds.EVENT_KIND_EXCLUDED)
                    day.events = eventKinds

                    // Recorder input keeps days that have an archive, whatever their events; other
                    // inputs need at least one remaining kind.
                    when (playerInput) {
                        PlayerInput.RECORDER -> {
                            if (day.archive) {
                                dateList.add(day)
                            }
                        }
                        else -> {
                            if (eventKinds?.isNotEmpty() == true) {
                                dateList.add(day)
                            }
                        }
                    }
                }

                if (dateList.size > 1) {
                    dateList.sortBy { it.day }
                }

                emitState(currentViewState.withDayList(dateList))
            }

            // The day list is left as it was; doFinally still clears the loading flag.
            override fun onError(throwable: Throwable) {
                emitAction(Action.ShowErrorMessage(resourceProvider.getString(R.string.calendar_error_loading)))
            }

            override fun onComplete() {}
        }

        // getOffset returns milliseconds, so dividing by 1000 and 60 gives minutes, e.g. UTC+3
        // gives 10800000 / 1000 / 60 = 180.
        val tzOffset = currentViewState.selectedDateTime.zone.getOffset(DateTime.now().withZone(DateTimeZone.UTC)) / 1000L / 60

        val cameraUidListParam = CollectionFormats.CSVParams(cameraUidList)

        // Both calls take the same offset and comma-separated camera ids.
        val req = when (playerInput) {
            PlayerInput.RECORDER -> userApiRepository.userDvrCalendarGet(tzOffset.toInt(), cameraUidListParam, null)
            else -> userApiRepository.userEstoreCalendarGet(tzOffset.toInt(), cameraUidListParam, null)
        }

        // the loading flag is shown while the request runs; the observer is dropped when it ends
        req
            .subscribeOn(IoScheduler.instance())
            .observeOn(MainThreadScheduler.instance())
            .doOnSubscribe { emitState(currentViewState.withLoading(true)) }
            .doFinally {
                // LiveData.setValue needs the main thread; observeOn provides it here, while
                // doOnSubscribe runs on the thread that called loadCalendar.
                emitState(currentViewState.withLoading(false))
                disposables.remove(observer)
            }
            .subscribe(observer)

        disposables.add(observer)
    }

    /**
     * Replaces any previous state with an empty, not-loading one for the given time.
     */
    fun open(time: DateTime, cameraList: ArrayList<String>, eventKinds: ArrayList<Int>, playerInput: PlayerInput) {
        cameraUidList = cameraList
        eventKindList = eventKinds
        this.playerInput = playerInput

        emitState(CalendarDialogViewState(time))
        loadCalendar()
    }

    private fun emitAction(action: Action) {
        actions.value = action
    }

    private fun emitState(state: CalendarDialogViewState) {
        viewState.value = state
    }

    sealed class Action {
        data class ShowErrorMessage(val errorMessage: String) : Action()
    }

}
