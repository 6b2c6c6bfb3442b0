/*
 * Runs a clip-creation flow for a camera and reports each stage as an Event on one shared
 * PublishSubject. readLastFragment fetches fragment bounds. createClip first fetches the fragments
 * for the range, checks that one of them overlaps it, and only then asks the clip interactor to
 * download that range. Work runs on the IO scheduler and results arrive on the main thread. Every
 * subscription goes into one CompositeDisposable, which is disposed in onCleared.
 */
package ru.quadenex.videocomfort.mycameras

import com.google.gson.Gson
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import io.swagger.server.network.models.CameraFragmentType
import javax.inject.Inject
import org.joda.time.DateTimeZone
import ru.quadenex.core.extensions.filterToMaybe
import ru.quadenex.videocomfort.data.network.response.error.ErrorResponse
import ru.quadenex.videocomfort.domain.interactor.camera.ClipDownloadInteractor
import ru.quadenex.videocomfort.model.ToggleViewModel
import ru.quadenex.videocomfort.screens.video.TimeRange
import ru.quadenex.videocomfort.utility.TimeUtils2
import unnamed.FragmentsSource
import unnamed.IoScheduler
import unnamed.MainThreadScheduler

class CreateClipViewModel @Inject constructor(
    private val clipInteractor: ClipDownloadInteractor,
    private val fragmentsSource: FragmentsSource,
    val gson: Gson
) : ToggleViewModel() {

    /**
     * Both flows post these events. Loading is posted each time a request subscribes, so
     * createClip posts it twice: once for the fragment check and once for the download.
     */
    sealed class Event {
        object Loading : Event()
        object ClipCreated : Event()
        object NoFragments : Event()
        data class ReadLastFragmentCompleted(val fragmentBounds: FragmentsSource.FragmentBounds) : Event()
        object ReadLastFragmentFinished : Event()
        data class CheckFragmentsError(val throwable: Throwable) : Event()
        data class ReadLastFragmentError(val throwable: Throwable) : Event()

        data class CreateClipError(val message: String?) : Event()
    }

    private val disposables = CompositeDisposable()

    private val subject = PublishSubject.create<Event>()
    /**
     * A PublishSubject replays nothing, so observers must subscribe before calling the load
     * methods or they miss Loading and the results.
     */
    val events = subject as Observable<Event>

    fun readLastFragment(cameraUid: String, zone: DateTimeZone) {
        disposables.add(fragmentsSource.getFragmentBounds(cameraUid, zone)
            .doOnSubscribe { subject.onNext(Event.Loading) }
            .subscribeOn(IoScheduler.io())
            .map { Event.ReadLastFragmentCompleted(it) }
            .observeOn(MainThreadScheduler.mainThread())
            .subscribe(
                { subject.onNext(it) },
                { subject.onNext(Event.ReadLastFragmentError(it)) },
                { subject.onNext(Event.ReadLastFragmentFinished) }
            ))
    }

    fun createClip(cameraUid: String, range: TimeRange, full: Boolean) {
        disposables.add(fragmentsSource.getFragments(cameraUid, range)
            .doOnSubscribe { subject.onNext(Event.Loading) }
            .subscribeOn(IoScheduler.io())
            .firstOrError()
            .filterToMaybe { hasFragmentsInRange(range, it) && it.isNotEmpty() }
            .doOnComplete { subject.onNext(Event.NoFragments) }
            .doOnError { subject.onNext(Event.CheckFragmentsError(it)) }
            .flatMap { requestClip(cameraUid, range, full).toSingleDefault(Unit).toMaybe() }
            .observeOn(MainThreadScheduler.mainThread())
            .subscribe({ subject.onNext(Event.ClipCreated) }, {
                val errorResponse = ErrorResponse.getInstance(gson, it)
                // A blank "till"/"base" message falls back to the first of the other messages
                val message = (errorResponse.getMessage("till") ?: errorResponse.getMessage("base"))
                    ?.takeUnless { text -> text.isBlank() }
                    ?: errorResponse.messages?.values?.firstOrNull()?.firstOrNull()

                // The message stays null when none of the lookups finds any text.
                subject.onNext(Event.CreateClipError(message))
            }))
    }

    private fun requestClip(cameraUid: String, range: TimeRange, full: Boolean): Completable {
        return clipInteractor.downloadRange(cameraUid, range, full)
            .doOnSubscribe { subject.onNext(Event.Loading) }
            .subscribeOn(IoScheduler.io())
    }

    // True if any fragment overlaps the given range
    private fun hasFragmentsInRange(range: TimeRange, list: List<CameraFragmentType>): Boolean {
        val since = TimeUtils2.dateTimeToSeconds(range.sinceDT)
        val till = TimeUtils2.dateTimeToSeconds(range.tillDT)
        // Worked case: range 100–200 s overlaps fragment 150–300 because 100 ≤ 150 and 200 ≥ 150.
        // Fragment 50–90 fails because 100 > 50 and 100 > 90.
        return list.any { if (since <= it.since) till >= it.since else since <= it.till }
    }

    override fun onCleared() {
        super.onCleared()
        disposables.dispose()
    }
}
