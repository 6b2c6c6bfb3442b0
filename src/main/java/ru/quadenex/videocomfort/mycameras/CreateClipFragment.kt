/*
 * A screen for picking a time span from one camera's recording and asking for a clip of it.
 * onCreate looks up the camera from the navigation argument, subscribes to the activity-scoped
 * CreateClipViewModel events and restores the hint state and range after recreation. onStart asks
 * the view model for the last fragment only when no range exists yet, and the
 * ReadLastFragmentCompleted event feeds its bounds into the range editor through applyRange. From
 * then on, every edge move in the editor refreshes the screenshot, duration, range and time labels
 * through updateTimeViews. Camera broadcasts re-read the camera from the session cache, or return
 * to the camera list when this camera is deleted.
 */
package ru.quadenex.videocomfort.mycameras

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.navArgs

import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions

import io.swagger.server.network.models.CameraType

import javax.inject.Inject

import kotlin.jvm.JvmField
import kotlin.math.roundToLong

import kotlinx.android.synthetic.main.fragment_create_clip.*

import org.joda.time.DateTime
import org.joda.time.DateTimeZone

import ru.quadenex.videocomfort.AppPreferences
import ru.quadenex.videocomfort.BaseFragment
import ru.quadenex.videocomfort.R
import ru.quadenex.videocomfort.domain.interactor.camera.CameraInteractor
import ru.quadenex.videocomfort.image.ImageLoader
import ru.quadenex.videocomfort.image.ImageRequestFactory
import ru.quadenex.videocomfort.model.CameraHelper
import ru.quadenex.videocomfort.model.SessionState
import ru.quadenex.videocomfort.screens.video.TimeRange
import ru.quadenex.videocomfort.screens.video.main.CameraBroadcastReceiver
import ru.quadenex.videocomfort.screens.video.timeline.TimeRangeEditorView
import ru.quadenex.videocomfort.ui.BaseDialog
import ru.quadenex.videocomfort.ui.DefaultErrorOptions
import ru.quadenex.videocomfort.ui.DialogOptions
import ru.quadenex.videocomfort.ui.ErrorDialog
import ru.quadenex.videocomfort.ui.ReadErrorDialog
import ru.quadenex.videocomfort.utility.CamerasIntent
import ru.quadenex.videocomfort.utility.ToastHelper

import unnamed.CameraRepository
import unnamed.MainThreadScheduler
import io.swagger.server.network.safe
import unnamed.EventViewModel
import unnamed.safe
import unnamed.setGone
import unnamed.stringRes

class CreateClipFragment : BaseFragment(), ReadErrorDialog.ReadErrorDialogListener {

    /**
     * Session cache used to find this camera again by uid whenever a camera event or reload
     * arrives.
     */
    @Inject lateinit var cache: SessionState
    /**
     * Builds the timeline image requests that loadScreenshot hands to imageLoader.
     */
    @JvmField @Inject var timelineImageProvider: CameraRepository? = null
    @JvmField @Inject var imageLoader: ImageLoader? = null
    @JvmField @Inject var cameraInteractor: CameraInteractor? = null

    /**
     * Scoped to the activity, not the fragment, so it is shared with anything else in the activity
     * that asks the same provider for it.
     */
    private lateinit var mCreateClipViewModel: CreateClipViewModel

    /**
     * Saved and restored through the instance state bundle, so once the hint is hidden it stays
     * hidden after recreation.
     */
    private var hintVisibility = View.VISIBLE
    /**
     * Null until the last fragment has been read or a saved range is restored; while null, the
     * create button does nothing and onStart reads again.
     */
    private var range: TimeRange? = null

    private var camera: CameraType? = null

    val sharedViewModel: EventViewModel by lazy {
        ViewModelProviders.of(requireActivity(), viewModelFactory).get(EventViewModel::class.java)
    }

    val args: CreateClipFragmentArgs by navArgs()

    private var cameraUid = ""

    private val rangeListener = object : TimeRangeEditorView.OnRangeChangedListener {

        // The range is stored before onChanged runs because updateTimeViews reads the duration and
        // bounds from this field.
        override fun onRangeChanged(range: TimeRange, changed: TimeRangeEditorView.WhatChanged) {
            this@CreateClipFragment.range = range
            onChanged(changed)
        }

        override fun onDraggingChanged(dragging: Boolean, changed: TimeRangeEditorView.WhatChanged) {
            // once the user has touched the range, the hint stays hidden
            hintVisibility = View.GONE
            range_hint.visibility = hintVisibility
            time.setGone(!dragging)
            onChanged(changed)
        }

        override fun onTickChanged(duration: Int) {
        }

        // LEFT or BOTH shows the start time and RIGHT shows the end time; any other value leaves
        // the views unchanged.
        private fun onChanged(changed: TimeRangeEditorView.WhatChanged?) {
            when (changed) {
                TimeRangeEditorView.WhatChanged.LEFT, TimeRangeEditorView.WhatChanged.BOTH -> {
                    range?.let {
                        updateTimeViews(it.since)
                    }
                }
                TimeRangeEditorView.WhatChanged.RIGHT -> {
                    range?.let {
                        updateTimeViews(it.till)
                    }
                }
                else -> Unit
            }
        }
    }

    /**
     * Rounds the length to whole seconds. For example, 125400 ms gives (125400 + 500) / 1000 = 125
     * s, which is 2 minutes and 5 seconds. A length of 59600 ms gives 60 s, which is 1 minute and
     * 0 seconds, so secondsText stays empty. Under a minute, only the seconds text fills the first
     * slot.
     */
    private fun getDurationText(): String {
        val duration = (range?.duration.safe() + 500) / 1000

        val seconds = (duration % 60).toInt()
        val minutes = (duration / 60).toInt()

        var secondsText = ""

        val minutesText = if (minutes > 0) {
            val text = resources.getQuantityString(R.plurals.minutes_formatted, minutes, minutes)
            if (seconds > 0) {
                secondsText = resources.getQuantityString(R.plurals.seconds_formatted, seconds, seconds)
            }
            text
        } else {
            resources.getQuantityString(R.plurals.seconds_formatted, seconds, seconds)
        }

        return getString(R.string.format_duration, minutesText, secondsText)
    }

    /**
     * The date and both times are shown in the camera's zone. A camera without a zone passes null
     * to withZone, which Joda treats as the default zone.
     */
    private fun getRangeText(): String {
        val tz = camera?.timeZone

        return range?.let {
            getString(
                R.string.clip_range_1d_2_3,
                it.sinceDT.withZone(tz).toString("dd/MM/yyyy"),
                it.sinceDT.withZone(tz).toString("HH:mm:ss"),
                it.tillDT.withZone(tz).toString("HH:mm:ss")
            )
        }.safe()
    }

    /**
     * Posts the event to the activity-scoped model so other screens can react. Lowers the cached
     * camera's remaining clip count only while it is above zero, so it never goes below zero.
     */
    private fun onClipCreated() {
        sharedViewModel.postMessageEvent(EventViewModel.MessageEvent("SHARED_ACTION_CLIP_CREATED"))
        val countLeft = camera?.clipsRemaining.safe()

        if (countLeft > 0) {
            camera?.tariffRemainder?.clipsCount = countLeft - 1
        }

        ToastHelper.showToast(requireContext(), R.string.clip_creating_started)
        goBack()
    }

    private fun showLimitErrorDialog() {
        ErrorDialog()
            .setOptions(DialogOptions().also {
                it.messageId = R.string.clip_no_limit_message
                it.negativeId = R.string.clip_no_limit_back
                it.themeId = R.style.Theme_App_FullWidth_Dialog
                it.titleId = R.string.clip_no_limit_title
            })
            .showIfNotVisible(childFragmentManager)
    }

    private fun showConfirmDialog() {
        BaseDialog()
            .setOptions(DialogOptions().also {
                it.messageId = R.string.clip_card_error_message
                it.positiveId = R.string.clip_card_error_button
                it.themeId = R.style.Theme_App_FullWidth_Dialog
                it.titleId = R.string.clip_card_error_title
            })
            .showIfNotVisible(childFragmentManager)
    }

    override fun showProgress() {
        super.showProgress()
        create.isEnabled = false
    }

    /**
     * A Deleted event only matters for this camera's uid, compared ignoring case. Any other event,
     * or a full reload, replaces the camera with the cached copy. If the uid is no longer found,
     * the old camera is kept.
     */
    override fun getCameraScreenState(): CameraBroadcastReceiver.Listener {
        return object : CameraBroadcastReceiver.Listener() {
            override fun onCameraEvent(cameraEvent: CameraBroadcastReceiver.CameraEvent) {
                if (cameraEvent is CameraBroadcastReceiver.CameraEvent.Deleted) {
                    if (cameraUid.equals(cameraEvent.uid, true)) {
                        startActivity(CamerasIntent.createCamerasIntent(requireContext()))
                    }
                } else {
                    refreshCamera()
                }
            }

            override fun onCamerasReloaded() {
                refreshCamera()
            }

            private fun refreshCamera() {
                CameraHelper.findCameraByUid(cache, cameraUid)?.let { camera ->
                    this@CreateClipFragment.camera = camera
                    range_edit.setTimeZone(camera.timeZone)
                }
            }
        }
    }

    override fun hideProgress() {
        super.hideProgress()
        create.isEnabled = true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // If no camera matches the argument, the screen leaves at once and skips the view model
        // setup below.
        camera = cameraInteractor?.findCamera(args.cameraUid)

        if (camera == null) {
            showMessageRes(R.string.unknown_error)
            goBack()
            return
        }

        cameraUid = camera?.uid.safe()

        mCreateClipViewModel = ViewModelProviders.of(requireActivity(), viewModelFactory).get(CreateClipViewModel::class.java)

        // Events are handled on the main thread because handleEvent touches views. The
        // subscription is registered through addDisposable.
        addDisposable(mCreateClipViewModel.events
            .observeOn(MainThreadScheduler.mainThread())
            .subscribe(::handleEvent, { throwable -> showNotice(throwable.message.safe(stringRes(R.string.generic_error))) }))

        // A range is restored only when both bounds are positive. A bundle saved with a null range
        // has no SINCE or TILL keys, so getLong gives 0 and no range is rebuilt.
        savedInstanceState?.let {
            hintVisibility = it.getInt("HINT_VISIBILITY")
            val since = it.getLong("SINCE")
            val till = it.getLong("TILL")

            if (since > 0 && till > 0) {
                range = TimeRange(since, till)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, state: Bundle?): View? {
        super.onCreateView(inflater, container, state)

        // The help overlay is added to the container's root view rather than to the returned
        // layout, so it sits above the fragment.
        if (!AppPreferences.isClipQuickHelpClosed()) {
            showQuickHelp(inflater, container)
        }

        return inflater.inflate(R.layout.fragment_create_clip, container, false)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        outState.putInt("HINT_VISIBILITY", hintVisibility)
        range?.let {
            outState.putLong("SINCE", it.since)
            outState.putLong("TILL", it.till)
        }
    }

    override fun onStart() {
        super.onStart()

        // After recreation with a restored range, the last fragment is not read again.
        if (range == null) {
            read()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        create.setOnClickListener {
            // The digest switch state is read at click time and sent with the request.
            range?.let { range ->
                mCreateClipViewModel.createClip(cameraUid, range, digest_switch.isChecked)
            }
        }

        digest_button.setOnClickListener {
            digest_switch.isChecked = !digest_switch.isChecked
        }

        range_hint.visibility = hintVisibility
        limit_reached.setGone()
        range_edit.setOnRangeChangedListener(rangeListener)
        time.setGone()
        up.setOnClickListener(this)

        // Refreshes the labels for a restored range as soon as the views exist.
        range?.let {
            updateTimeViews(it.since)
        }
    }

    override fun read() {
        // Nothing is read while the camera has no time zone, because the view model call needs
        // one.
        camera?.timeZone?.let {
            mCreateClipViewModel.readLastFragment(cameraUid, it)
        }
    }

    /**
     * Rounds to the nearest whole second. For example, 12345678 ms becomes 12345.678 s, rounds to
     * 12346 s and gives 12346000 ms.
     */
    private fun toRoundedDateTime(millis: Long) =
        DateTime((millis.toDouble() / 1000).roundToLong() * 1000)

    override fun onErrorDismissed() {
        goBack()
    }

    /**
     * The current drawable is used as the placeholder, so the previous frame stays visible while
     * the new one loads. Results are cached on disk but not in memory.
     */
    private fun loadScreenshot(time: DateTime) {
        timelineImageProvider?.createImageRequest(cameraUid, ImageRequestFactory.Size.LARGE, ImageRequestFactory.Kind.TIMELINE, time)?.let { request ->
            imageLoader?.loadInto(request, screenshot,
                RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .skipMemoryCache(true)
                    .placeholder(screenshot.drawable))

        }
    }

    /**
     * The screenshot uses the rounded instant, while the time label formats the unrounded millis
     * in the camera's zone.
     */
    fun updateTimeViews(millis: Long) {
        loadScreenshot(toRoundedDateTime(millis))
        duration.text = getDurationText()
        // Passes whether the length in whole seconds is under MAX_DURATION. A range of 1799 s
        // passes true, and one of 1800 s passes false.
        limit_reached.setGone(range?.duration.safe() / 1000 < MAX_DURATION)

        range_text.text = getRangeText()

        val dateTime = DateTime(millis)

        time.text = dateTime
            .withZone(camera?.timeZone)
            .toString("HH:mm:ss")
    }

    /**
     * Progress is hidden for every event first, so only Loading leaves it shown. This also
     * re-enables the create button through hideProgress.
     */
    private fun handleEvent(ev: CreateClipViewModel.Event) {
        hideProgress()
        when (ev) {
            is CreateClipViewModel.Event.NoFragments -> {
                showConfirmDialog()
            }
            is CreateClipViewModel.Event.Loading -> {
                showProgress()
            }
            is CreateClipViewModel.Event.CreateClipError -> {
                showNotice(ev.message ?: getString(R.string.generic_error))
            }
            is CreateClipViewModel.Event.CheckFragmentsError -> {
                showNotice(ev.throwable.message.safe())
            }
            is CreateClipViewModel.Event.ClipCreated -> {
                onClipCreated()
            }
            is CreateClipViewModel.Event.ReadLastFragmentFinished -> {
                showLimitErrorDialog()
            }
            is CreateClipViewModel.Event.ReadLastFragmentError -> {
                showReadError(ev.throwable)
            }
            is CreateClipViewModel.Event.ReadLastFragmentCompleted -> {
                applyRange(ev.fragmentBounds.since, ev.fragmentBounds.till, ev.fragmentBounds.timeZone)
            }
        }
    }

    /**
     * The close button removes the overlay and stores the closed flag, so onCreateView skips the
     * help from then on. If the close button is not found, the overlay is never added.
     */
    private fun showQuickHelp(inflater: LayoutInflater, container: ViewGroup?) {
        val quickHelpView = inflater.inflate(R.layout.clip_create_hint_frame, container, false)
        quickHelpView.findViewById<View>(R.id.quick_help_close)?.let {
            it.setOnClickListener {
                (quickHelpView.rootView as? ViewGroup)?.removeView(quickHelpView)
                AppPreferences.setClipQuickHelpClosed()
            }
            (container?.rootView as? ViewGroup)?.addView(quickHelpView)
        }
    }

    private fun showReadError(throwable: Throwable) {
        ReadErrorDialog()
            .setOptions(DefaultErrorOptions().apply {
                fromThrowable(throwable)
                themeId = R.style.Theme_App_FullWidth_Dialog
            })
            .showIfNotVisible(childFragmentManager)
    }

    /**
     * The limit passed to the editor is MAX_DURATION minus the fragment length in seconds. For
     * example, a 600 s fragment gives 1800 - 600.0 = 1200.0.
     */
    private fun applyRange(since: DateTime, till: DateTime, tzone: DateTimeZone) {
        val newRange = TimeRange(since, till)
        range = newRange

        range_edit.setLimit(MAX_DURATION - newRange.duration.toDouble() / 1000)
        range_edit.setTimeRange(newRange)
        range_edit.setTimeZone(tzone)
        updateTimeViews(since.millis)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        /**
         * The maximum length in seconds, 1800, which is compared against durations divided by
         * 1000.
         */
        const val MAX_DURATION = 30 * 60
    }
}
