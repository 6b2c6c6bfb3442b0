/*
 * Lets the user rename a camera bookmark and adjust its time range. The bookmark arrives as bundle
 * extras, either fragment arguments or saved state, written by putItemExtras. restoreState turns
 * those extras into a BookmarkItem backed by SessionState. Range edits in TimeRangeEditorView are
 * written back into that item, and the period, duration, time display and screenshot are then
 * redrawn. Pressing done sends the new name to BookmarkEditViewModel, whose state LiveData either
 * posts the result to the activity-scoped EventViewModel and closes, or shows an error dialog and
 * lets the user try again.
 */
package ru.quadenex.videocomfort.screens.bookmarks

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions

import io.swagger.server.model.EstoreEvent
import io.swagger.server.network.models.CameraType
import io.swagger.server.network.models.EstoreEventType

import javax.inject.Inject

import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic
import kotlin.math.roundToLong

import org.joda.time.DateTime

import ru.quadenex.videocomfort.BaseFragment
import ru.quadenex.videocomfort.R
import ru.quadenex.videocomfort.di.AndroidInjectorInstaller
import ru.quadenex.videocomfort.image.ImageLoader
import ru.quadenex.videocomfort.image.ImageRequestFactory
import ru.quadenex.videocomfort.model.BookmarkItem
import ru.quadenex.videocomfort.model.CameraHelper
import ru.quadenex.videocomfort.model.EventItem
import ru.quadenex.videocomfort.model.EventKindCache
import ru.quadenex.videocomfort.model.SessionState
import ru.quadenex.videocomfort.screens.video.TimeRange
import ru.quadenex.videocomfort.screens.video.main.CameraBroadcastReceiver
import ru.quadenex.videocomfort.screens.video.timeline.TimeRangeEditorView
import ru.quadenex.videocomfort.ui.BaseDialog
import ru.quadenex.videocomfort.ui.DurationErrorOptions

import unnamed.CameraRepository
import unnamed.EventViewModel
import unnamed.orDefault

class EditBookmarkFragment : BaseFragment(), AndroidInjectorInstaller.FragmentInjectable {

  /**
   * Needed before onCreate runs: restoreState builds the BookmarkItem from it, and
   * updateTariffLimits looks the camera up in it.
   */
  @Inject
  @JvmField
  var cameraStorage: SessionState? = null
  @Inject
  @JvmField
  var imageLoader: ImageLoader? = null
  /**
   * Builds the URL of the timeline screenshot for a camera and moment.
   */
  @Inject
  @JvmField
  var screenshotProvider: CameraRepository? = null

  private var sharedViewModel: EventViewModel? = null
  private var viewModel: BookmarkEditViewModel? = null
  private var camera: CameraType? = null
  /**
   * Null until set from saved state or resolved in onViewCreated; the first drag sets it to false,
   * and it is saved under NEED_QUICK_HELP.
   */
  private var showQuickHelp: Boolean? = null

  /**
   * The bookmark being edited; it also serves as the TimeRange shown and changed by the range
   * editor.
   */
  private var bookmarkItem: BookmarkItem? = null

  override fun getCameraScreenState(): CameraBroadcastReceiver.Listener =
    object : CameraBroadcastReceiver.Listener() {
      override fun onCameraEvent(cameraEvent: CameraBroadcastReceiver.CameraEvent) {
        // Only broadcasts for this bookmark's camera, with uids compared ignoring case, refresh
        // the limits.
        if (bookmarkItem?.cameraId.equals(cameraEvent.uid, ignoreCase = true)) {
          updateTariffLimits()
        }
      }

      override fun onCamerasReloaded() {
        updateTariffLimits()
      }
    }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    // A retained instance keeps its fields across configuration changes, so the restore below runs
    // only when bookmarkItem was lost.
    retainInstance = true

    viewModel = ViewModelProviders.of(this, viewModelFactory).get(BookmarkEditViewModel::class.java)

    // Saved state takes priority, and arguments are read only on a fresh creation, so user edits
    // are not overwritten by the original values.
    if (savedInstanceState != null) {
      if (bookmarkItem == null) {
        restoreState(savedInstanceState)
      }

      if (showQuickHelp == null) {
        showQuickHelp = savedInstanceState.getSerializable("NEED_QUICK_HELP") as Boolean
      }
    } else {
      arguments?.let { restoreState(it) }
    }

    // The observer is tied to the fragment's lifecycle, so results arriving while the fragment is
    // stopped are delivered when it starts again.
    viewModel?.state?.observe(this, Observer<BookmarkEditViewModel.BookmarkEditState> { state ->
      if (state is BookmarkEditViewModel.BookmarkEditState.BookmarkUpdated) {
        publishBookmark(state.bookmark)
      } else if (state is BookmarkEditViewModel.BookmarkEditState.UpdateFailed) {
        showError(state.throwable)
      }
    })
  }

  @SuppressLint("InflateParams")
  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    super.onCreateView(inflater, container, savedInstanceState)

    // Scoped to the activity so that the screen receiving the navigation event in publishBookmark
    // shares the same instance.
    sharedViewModel = ViewModelProviders.of(requireActivity(), viewModelFactory).get(EventViewModel::class.java)

    return inflater.inflate(R.layout.fragment_edit_bookmark, null)
  }

  override fun onResume() {
    super.onResume()

    // bookmarkItem stays null when there were no extras or cameraStorage was not injected, and the
    // screen then closes itself.
    if (bookmarkItem == null) {
      goBack()
    }
  }

  override fun onSaveInstanceState(outState: Bundle) {
    super.onSaveInstanceState(outState)

    putItemExtras(outState, bookmarkItem)
    outState.putSerializable("NEED_QUICK_HELP", showQuickHelp)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    view.findViewById<EditText>(R.id.bookmark_name)!!.setText(descriptionText)
    // Keeps done disabled while the name field is empty.
    view.findViewById<EditText>(R.id.bookmark_name)!!.addTextChangedListener(object: TextWatcher {
      override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        view.findViewById<ImageButton>(R.id.done)!!.isEnabled = view.findViewById<EditText>(R.id.bookmark_name)!!.text.isNotEmpty()
      }

      override fun afterTextChanged(s: Editable?) {
      }

      override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
      }

    })
    view.findViewById<EditText>(R.id.bookmark_name)!!.setOnFocusChangeListener { _: View, hasFocus: Boolean ->
      if (!hasFocus)
        hideKeyboard()
    }
    view.findViewById<LinearLayout>(R.id.content)!!.setOnClickListener { hideKeyboard() }

    // Resolved here, before the non-null assertion on the next check.
    showQuickHelp = showQuickHelp.orDefault(true)

    if (showQuickHelp!!) {
      view.findViewById<FrameLayout>(R.id.quick_help)!!.visibility = View.VISIBLE
    }

    // The range is set before the limits, and updateTariffLimits also applies the camera's time
    // zone to the editor.
    view.findViewById<TimeRangeEditorView>(R.id.bookmark_range_editor)!!.setTimeRange(bookmarkItem)
    updateTariffLimits()
    view.findViewById<TimeRangeEditorView>(R.id.bookmark_range_editor)!!
        .setOnRangeChangedListener(object : TimeRangeEditorView.OnRangeChangedListener {
          override fun onRangeChanged(range: TimeRange, changed: TimeRangeEditorView.WhatChanged) {
            // Writing into bookmarkItem makes timeRange, periodText and durationText reflect the
            // new range.
            bookmarkItem?.setTimeRange(range)
            handleRangeChange(changed)
          }

          override fun onDraggingChanged(isDragging: Boolean, changed: TimeRangeEditorView.WhatChanged) {
            // Any drag hides the quick help for good, and the false flag survives recreation
            // through onSaveInstanceState.
            view.findViewById<FrameLayout>(R.id.quick_help)!!.visibility = View.GONE
            showQuickHelp = false
            view.findViewById<TextView>(R.id.time_display)!!.visibility = if (isDragging) View.VISIBLE else View.GONE
            handleRangeChange(changed)
          }

          override fun onTickChanged(tick: Int) {
            // A tick of zero shows the message built in updateTariffLimits.
            view.findViewById<TextView>(R.id.bookmark_limit_reached)!!.visibility = if (tick == 0) View.VISIBLE else View.GONE
          }
        })

    view.findViewById<ImageButton>(R.id.done)!!.setOnClickListener {
      // Disabled to block repeated submissions; showError enables it again, and publishBookmark
      // leaves the screen.
      view.findViewById<ImageButton>(R.id.done)!!.isEnabled = false

      bookmarkItem?.let {
        viewModel?.updateDescription(it, view.findViewById<EditText>(R.id.bookmark_name)!!.text.toString())
      }
    }

    view.findViewById<ImageButton>(R.id.back)!!.setOnClickListener { goBack() }

    // The first display uses the start of the range.
    updateRangeDisplay(timeRange?.since.orDefault())
  }

  /**
   * offset is epoch milliseconds. The screenshot uses the offset rounded to a whole second, while
   * the text display formats the exact value.
   */
  private fun updateRangeDisplay(offset: Long) {
    loadScreenshot(roundedDateTime(offset))

    requireView().findViewById<TextView>(R.id.bookmark_period)!!.text = periodText
    requireView().findViewById<TextView>(R.id.bookmark_duration)!!.text = durationText
    requireView().findViewById<TextView>(R.id.time_display)!!.text = DateTime(offset).toString("HH:mm:ss")
  }

  /**
   * Moving the left edge, or both edges, shows the start; moving the right edge shows the end; any
   * other value changes nothing.
   */
  private fun handleRangeChange(changed: TimeRangeEditorView.WhatChanged) {
    when (changed) {
      TimeRangeEditorView.WhatChanged.BOTH, TimeRangeEditorView.WhatChanged.LEFT -> updateRangeDisplay(timeRange?.since.orDefault())
      TimeRangeEditorView.WhatChanged.RIGHT -> updateRangeDisplay(timeRange?.till.orDefault())
      else -> Unit
    }
  }

  /**
   * The camera is looked up again on each call, so a reload picks up new tariff data: the editor
   * gets the remaining bookmark seconds as its limit, and the message gets the tariff's minute
   * count.
   */
  private fun updateTariffLimits() {
    camera = cameraStorage?.let { CameraHelper.findCameraByUid(it, bookmarkItem?.cameraId) }
    requireView().findViewById<TimeRangeEditorView>(R.id.bookmark_range_editor)!!.setTimeZone(camera?.timeZone)

    requireView().findViewById<TimeRangeEditorView>(R.id.bookmark_range_editor)!!.setLimit(camera?.tariffRemainder?.bookmarkSeconds.orDefault())
    val bookmarkMinutes = camera?.tariffOptions?.bookmarkMinutes.orDefault()
    requireView().findViewById<TextView>(R.id.bookmark_limit_reached)!!.text = getString(R.string.bookmarks_limit_reached,
        resources.getQuantityString(R.plurals.minutes, bookmarkMinutes, bookmarkMinutes))
  }

  private val descriptionText: String
    get() = bookmarkItem?.descriptionText.orDefault() as String

  private val periodText: String
    get() = timeRange?.let {
      String.format(getString(R.string.bookmark_period),
          it.sinceDT.toString("dd/MM/yyyy"),
          it.sinceDT.toString("HH:mm:ss"),
          it.tillDT.toString("HH:mm:ss"))
    }.orDefault() as String

  private val durationText: String
    get() = timeRange?.let {
      var second = ""
      val duration = it.duration.orDefault()
      // Adding 500 before dividing by 1000 rounds to the nearest second. For example, 61 499 gives
      // 61, so m=1 and s=1; 59 600 gives 60, so m=1 and s=0; 400 gives 0, which is shown as zero
      // seconds.
      val seconds = (duration + 500) / 1000
      val s = (seconds % 60).toInt()
      val m = (seconds / 60).toInt()

      val first = if (m > 0) {
        resources.getQuantityString(R.plurals.minutes, m, m)
      } else {
        resources.getQuantityString(R.plurals.seconds, s, s)
      }

      // A seconds part is added only after whole minutes; otherwise the second format argument
      // stays empty.
      if (s > 0 && m > 0) {
        second = resources.getQuantityString(R.plurals.seconds, s, s)
      }

      getString(R.string.bookmark_duration, first, second)
    } ?: ""

  /**
   * BookmarkItem is itself used as the TimeRange.
   */
  private val timeRange: TimeRange?
    get() = bookmarkItem

  private fun loadScreenshot(timeOffset: DateTime) {
    // Without a camera id or a built request, the current image is left as it is.
    val cameraId = bookmarkItem?.cameraId ?: return
    val screenshotUrl = screenshotProvider?.createImageRequest(cameraId, ImageRequestFactory.Size.MEDIUM, ImageRequestFactory.Kind.TIMELINE, timeOffset) ?: return

    imageLoader?.loadInto(screenshotUrl, requireView().findViewById<ImageView>(R.id.bookmark_screenshot)!!,
        RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).skipMemoryCache(true).placeholder(requireView().findViewById<ImageView>(R.id.bookmark_screenshot)!!.drawable))
  }

  /**
   * Reads the keys written by putItemExtras. The bookmark is rebuilt as an EstoreEvent with the
   * special kind constant and Double bounds, and it is created only when cameraStorage is present.
   */
  private fun restoreState(state: Bundle) {
    val event = EstoreEvent(
        state.getSerializable("BOOKMARK_ID") as Long,
        state.getSerializable("BOOKMARK_CAMERA_UID") as String,
        null,
        null,
        EventKindCache.KIND_SPECIAL_40000,
        null,
        null,
        state.getSerializable("BOOKMARK_BEGIN") as Double,
        state.getSerializable("BOOKMARK_END") as Double
    )
    bookmarkItem = cameraStorage?.let {
      BookmarkItem(it, EstoreEventType.from(event)).apply {
        descriptionText = state.getSerializable("BOOKMARK_NAME") as String
      }
    }
  }

  /**
   * Sends the updated item under the SHARED_DATA_EDIT_BOOKMARK key, then leaves the screen.
   */
  fun publishBookmark(item: BookmarkItem) {
    sharedViewModel?.postNavigationEvent(EventViewModel.NavigationEvent(
        "SHARED_DATA_EDIT_BOOKMARK",
        Bundle().apply {
          putSerializable("SHARED_DATA_EDIT_BOOKMARK", item)
        }))

    goBack()
  }

  fun showError(error: Throwable) {
    // The dialog is not stacked if one is already visible, and done is re-enabled so the user can
    // retry.
    BaseDialog().setOptions(DurationErrorOptions().apply { applyDurationError(error) })
        .showIfNotVisible(childFragmentManager)
    requireView().findViewById<ImageButton>(R.id.done)!!.isEnabled = true
  }

  private fun hideKeyboard() {
    activity?.let {
      // The keyboard is hidden through the name field's window token, and nothing happens once the
      // fragment is detached from its activity.
      val imm = ContextCompat.getSystemService(it, InputMethodManager::class.java)
      imm?.hideSoftInputFromWindow(requireView().findViewById<EditText>(R.id.bookmark_name)!!.windowToken, 0)
    }
  }

  /**
   * Rounds to the nearest whole second; for example, 12 345 678 becomes 12 345.678, rounds to 12
   * 346, and comes back as 12 346 000.
   */
  private fun roundedDateTime(offset: Long): DateTime {
    return DateTime((offset.toDouble() / 1000).roundToLong() * 1000)
  }

  companion object {
    private val tag = EditBookmarkFragment::class.java.simpleName

    @JvmStatic
    fun newArguments(item: EventItem): Bundle {
      val bundle = Bundle()
      putItemExtras(bundle, item)
      return bundle
    }

    /**
     * Writes nothing for a null bookmark, so restoreState must find every key these lines put.
     */
    private fun putItemExtras(bundle: Bundle, bookmark: EventItem?) = bundle.apply {
      if (bookmark != null) {
        putSerializable("BOOKMARK_ID", bookmark.id)
        putSerializable("BOOKMARK_BEGIN", bookmark.begin)
        putSerializable("BOOKMARK_END", bookmark.end)
        putSerializable("BOOKMARK_NAME", bookmark.descriptionText)
        putSerializable("BOOKMARK_CAMERA_UID", bookmark.cameraId)
      }
    }
  }
}
