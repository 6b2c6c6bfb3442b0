/*
 * Shows cameras and camera groups in a grid, lets the user move through the group hierarchy, and
 * turns taps into navigation to video, archive management, the group editor or the add-camera
 * wizard. MyCamerasViewModel emits MyCamerasState, which renderState turns into breadcrumb
 * visibility and adapter items, and one-off Actions, which handleAction turns into navigation or
 * an error dialog. CamerasGroupViewModel and WizardModel are activity-scoped, so their LiveData
 * carries editor and wizard results back here. Groups reload in onStart, after group changes and
 * on every camera broadcast event.
 */
package ru.quadenex.videocomfort.mycameras

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.view.ContextThemeWrapper
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import io.swagger.server.network.models.CameraGroupType
import io.swagger.server.network.models.CameraType
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_my_cameras.*
import ru.quadenex.videocomfort.R
import ru.quadenex.videocomfort.ToolbarScreen
import ru.quadenex.videocomfort.base.mvi.BaseMviFragment
import ru.quadenex.videocomfort.camerasettings.ManageArchiveActivity
import ru.quadenex.videocomfort.image.ImageLoader
import ru.quadenex.videocomfort.screens.video.VideoFragmentDirections
import ru.quadenex.videocomfort.screens.video.main.CameraBroadcastReceiver
import ru.quadenex.videocomfort.ui.ErrorOptions
import ru.quadenex.videocomfort.ui.ReadErrorDialog
import ru.quadenex.videocomfort.wizard.GroupIdBundles
import ru.quadenex.videocomfort.wizard.WizardModel
import unnamed.CameraRepository
import unnamed.orDefault
import unnamed.setGone

class MyCamerasFragment : BaseMviFragment<MyCamerasState, MyCamerasViewModel.Action, MyCamerasViewModel>(),
    ToolbarScreen {

    override val layoutResId: Int = R.layout.fragment_my_cameras

    @Inject
    lateinit var viewModelFactory3: CameraRepository

    @Inject
    lateinit var imageLoader: ImageLoader

    private lateinit var camerasGroupViewModel: CamerasGroupViewModel

    /**
     * Built once in onCreate and reattached in onViewCreated, so a recreated view keeps the same
     * adapter instance.
     */
    private var adapter: MyCamerasAdapter? = null
    private lateinit var disableWizardViewModel: WizardModel
    /**
     * Set from the WizardModel toggle and cleared in every onStart; while it is true, bindContent
     * stops resetting the wizard model.
     */
    private var wizardDisabled = false

    /**
     * Any camera event triggers a full reload, whatever its kind.
     */
    override fun getCameraScreenState(): CameraBroadcastReceiver.Listener =
        object : CameraBroadcastReceiver.Listener() {
            override fun onCameraEvent(event: CameraBroadcastReceiver.CameraEvent) {
                viewModel.reload()
            }
        }

    /**
     * Receives item taps from the adapter and routes each one to navigation or to the view model.
     */
    private val groupListener = object : MyCamerasAdapter.ItemClickListener {
        override fun onCameraClick(item: CameraType) {
            val directions = VideoFragmentDirections.replaceVideoFragment()
            directions.cameraUid = item.uid

            navigateTo(directions)
        }
        override fun onCameraSelectionChanged(item: CameraType, selected: Boolean) {
            // A camera with a null uid is ignored; otherwise ManageArchiveActivity starts with the
            // uid and the new selection flag.
            item.uid?.let { ManageArchiveActivity.startWithUid(requireContext(), selected, it) }
        }
        // Opening a group by id moves the view model into that group; passing null returns to the
        // root, as the root link does.
        override fun onGroupClick(item: CameraGroupType) = viewModel.openGroup(item.id)
        override fun onGroupSettingsClick(item: CameraGroupType) =
            navigateWithArgs(R.id.action_myCameras_to_cameraGroup, CamerasGroupFragment.CamerasGroupArgs().setId(item.id).extras)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        adapter = MyCamerasAdapter(groupListener, imageLoader)

        // Activity scope lets this instance be reached by other screens of the same activity,
        // which is how group editor results arrive here.
        camerasGroupViewModel = ViewModelProviders.of(requireActivity(), viewModelFactory)[CamerasGroupViewModel::class.java]

        // Each LiveData is set to null before observing, so a value left from an earlier visit is
        // replaced. The created and updated handlers still reload on that null, and the deleted
        // handler ignores it.
        camerasGroupViewModel.selectedGroupData.value = null
        camerasGroupViewModel.selectedGroupData
            .observe(this, Observer(::onGroupCreated))

        camerasGroupViewModel.deletedGroupIdData.value = null
        camerasGroupViewModel.deletedGroupIdData
            .observe(this, Observer(::onGroupDeleted))

        camerasGroupViewModel.updatedGroupIdData.value = null
        camerasGroupViewModel.updatedGroupIdData
            .observe(this, Observer(::onGroupUpdated))

        disableWizardViewModel = ViewModelProviders.of(requireActivity())[WizardModel::class.java]
        // The wizard model is cleared before its toggle is observed, for the same reason.
        disableWizardViewModel.reset()
        disableWizardViewModel.toggle
            .observe(this, Observer(::onDisableWizard))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val contextThemeWrapper = ContextThemeWrapper(context, R.style.Theme_ChangePassword)
        // Cloning the inflater with a themed context makes the base fragment inflate its layout
        // with Theme_ChangePassword attributes.
        val localInflater = inflater.cloneInContext(contextThemeWrapper)
        return super.onCreateView(localInflater, container, savedInstanceState)
    }

    override fun onStart() {
        super.onStart()
        // Reloading on every start refreshes the list after returning from the editor or the
        // wizard.
        viewModel.loadGroups()
        wizardDisabled = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.requestClips()

        add_camera.setOnClickListener {
            // Clears any previous wizard result before the view model emits AddCameraClicked.
            disableWizardViewModel.reset()
            viewModel.addCameraClicked()
        }

        clips_button.setOnClickListener { viewModel.dismissed() }

        settings_button.setOnClickListener { viewModel.groupSettingsClicked() }

        // With no item animator, setItems swaps content without change animations.
        items_recycler.itemAnimator = null
        items_recycler.layoutManager = GridLayoutManager(context, 2, GridLayoutManager.VERTICAL, false).apply {
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                // The grid has two columns. An item whose reported span is 2 fills a row, and one
                // reporting 1 shares the row with its neighbour.
                override fun getSpanSize(position: Int) = adapter?.getSpanSize(position).orDefault()
            }
        }
        items_recycler.adapter = adapter

        new_group.setOnClickListener {
            viewModel.createGroupClicked()
        }

        root_group_text.setOnClickListener { viewModel.openGroup(null) }
    }

    override fun createViewModel(factory: ViewModelProvider.Factory): MyCamerasViewModel {
        // Activity scope keeps the state across fragment view recreation within the activity.
        return ViewModelProviders.of(requireActivity(), factory)[MyCamerasViewModel::class.java]
    }

    override fun renderState(state: MyCamerasState) {
        when (state) {
            is MyCamerasState.MyCamerasLoadingState -> updateLoadingState(state.loading)
            is MyCamerasState.MyCamerasContent -> bindContent(state)
        }
    }

    private fun bindContent(state: MyCamerasState.MyCamerasContent) {
        clips_button.setGone(!state.canDownloadVideos)
        // The indicator shows only when videos can be downloaded and the update flag is set.
        clips_indicator.setGone(!state.canDownloadVideos || state.clipUpdatedIndicatorVisible.not())
        // The new-group button shows only when the user can manage cameras and the current level
        // has no items.
        new_group.setGone(!state.canManageCameras || state.groupsState.items.isEmpty().not())
        add_camera.setGone()
        settings_button.setGone(state.canManageCameras.not())
        // The breadcrumb has up to three levels: root link, grandparent area, and parent link. The
        // parent link appears only when the current group has a parent.
        parent_group_background.setGone(state.groupsState.currentGroupParent == null)
        parent_group_text.setGone(state.groupsState.currentGroupParent == null)
        parent_group_text.text = state.groupsState.currentGroupParent?.name
        // The listener is rebound on every render, so it captures the parent id of the latest
        // state.
        parent_group_text.setOnClickListener { viewModel.openGroup(state.groupsState.currentGroupParent?.id) }
        // With several ancestors above the parent, only a count is shown. For example,
        // aboveParentGroupCount 3 displays "3". With exactly one, its name is shown instead.
        middle_count_background.setGone(state.groupsState.hasMultipleAboveParents.not())
        middle_count_text.setGone(state.groupsState.hasMultipleAboveParents.not())
        middle_count_text.text = state.groupsState.aboveParentGroupCount.toString()
        middle_group_background.setGone(state.groupsState.hasSingleAboveParent.not())
        middle_group_divider.setGone(state.groupsState.hasSingleAboveParent.not())
        middle_group_text.setGone(state.groupsState.hasSingleAboveParent.not())
        middle_group_text.text = state.groupsState.aboveParentGroup?.name
        middle_group_text.setOnClickListener { viewModel.openGroup(state.groupsState.aboveParentGroup?.id) }
        // At the root level (currentGroup null), the root link, group header, divider and name are
        // hidden, and the recycler loses its background.
        root_group_background.setGone(state.groupsState.currentGroup == null)
        root_group_text.setGone(state.groupsState.currentGroup == null)
        group_background.setGone(state.groupsState.currentGroup == null)
        divider.setGone(state.groupsState.currentGroup == null)
        name_text.setGone(state.groupsState.currentGroup == null)
        name_text.text = state.groupsState.currentGroup?.name.orDefault()
        // This call runs after the one above, so the settings button visibility ends up following
        // currentGroup alone.
        settings_button.setGone(state.groupsState.currentGroup == null)
        items_recycler.run {
            if (state.groupsState.currentGroup == null) {
                background = null
            } else {
                setBackgroundResource(R.drawable.background_content)
            }
        }
        // The permission flags go with the items so the adapter can decide per item which controls
        // to offer.
        adapter?.setItems(
            state.groupsState.items,
            state.canManageCameras,
            state.hasManageCameraTariffPermission
        )
        // Unless the wizard was disabled since the last start, a state that allows registration
        // clears the wizard model.
        if (wizardDisabled.not() && state.canRegisterNewCamera) {
            disableWizardViewModel.reset()
        }
    }

    override fun handleAction(action: MyCamerasViewModel.Action) {
        when (action) {
            is MyCamerasViewModel.Action.GroupLoadError -> showError(action.throwable)
            is MyCamerasViewModel.Action.GroupSettingsClicked -> openGroupScreen(action.id)
            is MyCamerasViewModel.Action.GroupCreateClicked -> openGroupEditor(action.parentId)
            is MyCamerasViewModel.Action.AddCameraClicked -> openGroupWizard(action.groupId)
            is MyCamerasViewModel.Action.Dismissed -> showNoCameras()
        }
    }

    private fun showError(error: Throwable) {
        // The dialog is shown only when it is not already visible, so repeated load errors do not
        // stack dialogs.
        ReadErrorDialog()
            .setOptions(ErrorOptions().fromThrowable(error))
            .showIfNotVisible(childFragmentManager)
    }

    private fun onDisableWizard(disable: Boolean?) {
        // A null toggle, including the one delivered after reset, is ignored.
        disable?.let {
            wizardDisabled = disable
            disableWizardViewModel.reset()
        }
    }

    private fun openGroupWizard(groupId: Int?) {
        val args = Bundle()
        // The group id, possibly null, goes into the bundle so the wizard can place the new camera
        // in the current group.
        GroupIdBundles.setGroupId(args, groupId)
        navigateWithArgs(R.id.action_myCameras_to_wizardFragment, args)
    }

    private fun onGroupCreated(group: CameraGroupType?) {
        viewModel.loadGroups()
    }

    private fun openGroupEditor(groupId: Int?) {
        // The id passed here becomes the parent of the new group, not the id of an edited one.
        navigateWithArgs(R.id.action_myCameras_to_cameraGroup, CamerasGroupFragment.CamerasGroupArgs().setParent(groupId).extras)
    }

    private fun openGroupScreen(groupId: Int) {
        navigateWithArgs(R.id.action_myCameras_to_cameraGroup, CamerasGroupFragment.CamerasGroupArgs().setId(groupId).extras)
    }

    private fun updateLoadingState(loading: Boolean) {
        if (loading) showProgress() else hideProgress()
    }

    private fun onGroupDeleted(id: Int?) {
        // Only a non-null id reaches the view model, which drops that group from its state.
        id?.let { viewModel.onGroupRemoved(it) }
    }

    private fun onGroupUpdated(id: Int?) {
        viewModel.loadGroups()
    }

    private fun showNoCameras() {
        openDestination(R.id.noCameras)
    }
}
