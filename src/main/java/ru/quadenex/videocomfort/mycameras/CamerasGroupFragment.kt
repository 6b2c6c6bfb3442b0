/*
 * Screen for creating or editing a camera group. createViewModel tells the view model which group
 * and parent to use. onViewCreated wires clicks and text edits to view-model calls (selection,
 * search, name, save, delete) and starts loading. The view model then pushes states to renderState
 * and one-shot effects to handleAction. Voice search returns through onActivityResult into the
 * filter field. The adapter and divider are built once in onCreate and reused whenever the view is
 * recreated.
 */
package ru.quadenex.videocomfort.mycameras

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.speech.RecognizerIntent
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_cameras_group.*
import ru.quadenex.core.extensions.CastHelper
import ru.quadenex.videocomfort.R
import ru.quadenex.videocomfort.base.mvi.BaseMviFragment
import ru.quadenex.videocomfort.extensions.setTextWithoutWatcher
import ru.quadenex.videocomfort.ui.BaseDialog
import ru.quadenex.videocomfort.ui.DialogOptions
import ru.quadenex.videocomfort.utility.IdBundle
import ru.quadenex.videocomfort.widget.SkipLastDividerDecoration
import unnamed.drawable
import unnamed.orDefault
import unnamed.setGone
import unnamed.setInvisible
import unnamed.string

class CamerasGroupFragment : BaseMviFragment<CamerasGroupState, CamerasGroupViewModel.ViewEffect, CamerasGroupViewModel>() {

    override val layoutResId: Int
        get() = R.layout.fragment_cameras_group

    @Inject
    lateinit var intentUtils: CastHelper

    private var adapter: CameraGroupAdapter? = null
    private var itemDecoration: SkipLastDividerDecoration? = null
    private var groupNameWatcher: TextWatcher? = null

    private var layoutManager: LinearLayoutManager? = null

    /**
     * Lazy, so the bound reference to viewModel is taken when onCreate builds the adapter, not at
     * construction.
     */
    private val mCamerasListener: CameraGroupAdapter.CameraClickListener by lazy {
        CameraGroupAdapter.CameraClickListener(viewModel::toggleCameraSelection)
    }
    private val focusChangeListener: View.OnFocusChangeListener

    val args: CamerasGroupArgs
        get() = CamerasGroupArgs(arguments)

    init {
        // Runs only once views exist; the keyboard is hidden only when neither text field holds
        // focus, so moving focus between the two keeps it open.
        focusChangeListener = View.OnFocusChangeListener { _, _ ->
            if (!group_name.hasFocus() && !filter_text.hasFocus()) {
                hideKeyboard(group_name)
                hideKeyboard(filter_text)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        adapter = CameraGroupAdapter(mCamerasListener)
        layoutManager = LinearLayoutManager(context)
        // The layout manager made here only supplies the orientation for the divider; the
        // decoration is null if the drawable does not resolve.
        itemDecoration = drawable(R.drawable.divider_thick_grey)?.let { divider ->
            SkipLastDividerDecoration(divider, layoutManager?.orientation.orDefault())
        }
    }

    override fun onViewCreated(view: View, state: Bundle?) {
        super.onViewCreated(view, state)

        all_cameras.setOnClickListener { view ->
            viewModel.toggleSelectAll()
        }

        val recyclerView = cameras

        // Turns off row animations for lists replaced on each render.
        recyclerView.itemAnimator = null
        recyclerView.adapter = adapter
        // A new manager for each view, because a LinearLayoutManager can be attached to only one
        // RecyclerView.
        layoutManager = LinearLayoutManager(context)
        recyclerView.layoutManager = layoutManager
        recyclerView.addItemDecoration(itemDecoration!!)

        cancel.setOnClickListener { goBack() }
        // Clearing goes through the filter watcher, so the view model also receives an empty
        // search.
        clear_filter.setOnClickListener { filter_text.setText("") }
        delete_group.setOnClickListener {
            DeleteDialog.create().showIfNotVisible(childFragmentManager)
        }

        filter_text.addTextChangedListener(object : TextWatcher {

            override fun afterTextChanged(s: Editable?) {
                // Every edit, including text set by voice results or clear_filter, is sent as a
                // new search string.
                viewModel.searchCameras(s.orDefault().toString())
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        })
        filter_text.onFocusChangeListener = focusChangeListener

        val groupNameTextWatcher = object : TextWatcher {

            override fun afterTextChanged(s: Editable?) {
                viewModel.setGroupName(s.orDefault().toString())
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        }
        group_name.addTextChangedListener(groupNameTextWatcher)
        // Kept so renderContent can fill the name from state without the change being sent back to
        // setGroupName.
        groupNameWatcher = groupNameTextWatcher
        group_name.onFocusChangeListener = focusChangeListener
        save.setOnClickListener { viewModel.saveGroup() }
        // Voice search is offered only when some activity handles speech recognition; otherwise
        // the button stays invisible and has no listener.
        if (requireContext().packageManager.queryIntentActivities(Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH), 0).isNotEmpty()) {
            voice_filter.setOnClickListener {
                // Request code 5 must match the check in onActivityResult, and only one result is
                // asked for.
                startActivityForResult(
                    Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
                        .putExtra(
                            RecognizerIntent.EXTRA_LANGUAGE_MODEL,
                            RecognizerIntent.LANGUAGE_MODEL_FREE_FORM
                        )
                        .putExtra(RecognizerIntent.EXTRA_MAX_RESULTS, 1),
                    5
                )
            }
        } else {
            voice_filter.setInvisible()
        }
        viewModel.loadUserCameraGroups()
    }

    // Recognized speech is put into the search filter
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == 5) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                // A missing or empty result list leaves the filter unchanged; several results
                // would be joined with spaces.
                data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)
                    ?.takeIf { it.isNotEmpty() }
                    ?.let { results -> filter_text.setText(results.joinToString(" ")) }
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun createViewModel(factory: ViewModelProvider.Factory): CamerasGroupViewModel {
        val viewModel = ViewModelProviders.of(this, factory)[CamerasGroupViewModel::class.java]

        // The id and the optional parent come from the arguments; getParent gives null when no
        // parent was stored.
        viewModel.selectGroup(args.id)
        viewModel.setParentGroupId(args.getParent())

        return viewModel
    }

    override fun renderState(state: CamerasGroupState) {
        when (state) {
            is CamerasGroupState.CamerasGroupLoadingState -> renderLoading(state)
            is CamerasGroupState.CamerasGroupContent -> renderContent(state)
        }
    }

    private fun renderLoading(state: CamerasGroupState.CamerasGroupLoadingState) {
        if (state.isLoading) {
            showProgress()
        } else {
            hideProgress()
        }
    }

    private fun renderContent(state: CamerasGroupState.CamerasGroupContent) {
        // The name is set from state only while the field is empty, so later renders do not
        // overwrite what the user types.
        if (group_name.text.isEmpty()) {
            group_name.setTextWithoutWatcher(state.groupName, groupNameWatcher)
        }
        // A new group has no delete button.
        delete_group.setInvisible(state.isNewGroup)

        toolbar_title.setText(
            if (state.isNewGroup) {
                R.string.new_group
            } else {
                R.string.group_properties
            }
        )
        clear_filter.setInvisible(state.filter.isEmpty())
        // Only touched when voice search was enabled; the button gives way to clear_filter while a
        // filter is typed.
        if (voice_filter.hasOnClickListeners()) {
            voice_filter.setGone(state.filter.isNotEmpty())
        }
        // Saving needs a non-empty name.
        save.isEnabled = state.groupName.isNotEmpty()

        // The header row's title follows context: any filter text gives the found-cameras title,
        // otherwise new and existing groups get different titles.
        adapter?.let { adapter ->
            adapter.setSelectedUid(
                string(
                    when {
                        state.filter.isNotEmpty() -> R.string.all_found_group_title
                        state.isNewGroup -> R.string.all_cameras
                        else -> R.string.all_invisible_cameras
                    }
                )
            )
            adapter.setItems(state.cameraItems)
        }

        // Shows the number of listed items next to state.visibleCount.
        counters_text.text = getString(
            R.string.visible_and_available_cameras_count,
            state.cameraItems.size,
            state.visibleCount
        )
    }

    /**
     * Effects arrive once each: Completed closes the screen, Error shows a notice, and FatalError
     * and GroupNotFound show dialogs that can only be left by going back.
     */
    override fun handleAction(action: CamerasGroupViewModel.ViewEffect) {
        when (action) {
            is CamerasGroupViewModel.ViewEffect.Completed -> {
                goBack()
            }
            is CamerasGroupViewModel.ViewEffect.Error -> {
                showError(action.throwable)
            }
            is CamerasGroupViewModel.ViewEffect.FatalError -> {
                showErrorDialog(action.throwable)
            }
            is CamerasGroupViewModel.ViewEffect.GroupNotFound -> {
                showCancelDialog()
            }
        }
    }

    private fun showError(throwable: Throwable) {
        // Falls back to the no-internet text when the throwable has no message.
        showNotice(throwable.message ?: string(R.string.no_internet))
    }

    private fun showErrorDialog(throwable: Throwable) {
        // Skipped if there is no context; the dialog cannot be cancelled, and its only button
        // closes the screen.
        context?.let { nonNullContext ->
            AlertDialog.Builder(nonNullContext).setMessage(throwable.message ?: string(R.string.no_internet))
                ?.setNegativeButton(R.string.finish) { _, _ -> goBack() }
                ?.setCancelable(false)
                ?.show()
        }
    }

    private fun showCancelDialog() {
        context?.let { nonNullContext ->
            AlertDialog.Builder(nonNullContext)
                .setMessage(R.string.no_anatomy_group_error_description)
                ?.setNegativeButton(R.string.return_back) { _, _ -> goBack() }
                ?.setCancelable(false)
                ?.show()
        }
    }

    /**
     * IdBundle carries the group id; the parent is stored under "parent" and read back as an Int,
     * or null when it is absent or not an Int.
     */
    class CamerasGroupArgs @JvmOverloads constructor(bundle: Bundle? = null) : IdBundle(bundle) {

        fun setParent(parent: Int?): CamerasGroupArgs {
            // Returns this so argument setup can be chained.
            putSerializable2("parent", parent)
            return this
        }

        fun getParent(): Int? = getSerializable("parent") as? Int

        companion object

    }

    class DeleteDialog : BaseDialog() {

        companion object {

            /**
             * Sets only texts and theme; confirming reaches onPositiveButton below.
             */
            fun create() = DeleteDialog().apply {
                options = DialogOptions().apply {
                    setMessageId(R.string.delete_the_group)
                    setNegativeId(R.string.delete_group_cancel)
                    setPositiveId(R.string.delete_group)
                    setThemeId(R.style.Theme_VideoComfort_AlertDialog_Alert)
                    setTitleId(R.string.deleting_group)
                }
            }

        }

        /**
         * The dialog is shown via childFragmentManager, so its parent is this fragment and
         * deletion runs through that fragment's view model; any other parent leaves the click with
         * no effect.
         */
        override fun onPositiveButton(di: DialogInterface) {
            super.onPositiveButton(di)
            (parentFragment as? CamerasGroupFragment)?.viewModel?.deleteGroup()
        }

    }

    companion object

}
