/*
 * Drives a camera settings screen: it builds the layout, hides or wires rows by camera kind and
 * role permissions, and turns user input into calls on CameraSettingsViewModel. The view model
 * answers through observed state, effects and routes, which renderContent and handleEvent map onto
 * switches, preset spinners, progress and messages. The current camera comes from the inherited
 * cameraHolder, and most handlers re-read it and fall back to openCameras or navigateBack when it
 * or its uid is missing. Local broadcasts about deleted, updated or reloaded cameras arrive
 * between onStart and onStop. They make the fragment re-resolve the camera from the SessionState
 * store and refresh the group, memory-card and rules text. A CameraOwnershipPoller is stopped in
 * onPause and restarted in onResume, and it reports through onOwnershipChanged, which formats the
 * push status held in CameraSettingsHolder.
 */
package ru.quadenex.videocomfort.camerasettings;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import io.swagger.server.api.UserApi;
import io.swagger.server.api.UsercamerasApi;
import io.swagger.server.network.models.CameraGroupType;
import io.swagger.server.network.models.CameraType;
import io.swagger.server.network.models.CameraTypeKt;
import io.swagger.server.network.models.CamerasJsonCameraGroupType;
import io.swagger.server.network.models.ZoneRuleIDType;
import io.swagger.server.network.repository.UserCamerasApiRepository;

import java.util.List;

import javax.inject.Inject;

import ru.quadenex.core.utils.ViewUtils;
import ru.quadenex.videocomfort.R;
import ru.quadenex.videocomfort.broadcast.Camera;
import ru.quadenex.videocomfort.broadcast.CameraDeleted;
import ru.quadenex.videocomfort.broadcast.CameraUpdated;
import ru.quadenex.videocomfort.broadcast.CamerasReloaded;
import ru.quadenex.videocomfort.di.ViewModelFactory;
import ru.quadenex.videocomfort.extensions.MemoryCardStatusKt;
import ru.quadenex.videocomfort.model.CameraHelper;
import ru.quadenex.videocomfort.model.RolePermissions;
import ru.quadenex.videocomfort.model.SessionState;
import ru.quadenex.videocomfort.screens.camera.settings.CameraSettingsEffect;
import ru.quadenex.videocomfort.screens.camera.settings.CameraSettingsState;
import ru.quadenex.videocomfort.screens.camera.settings.CameraSettingsViewModel;
import ru.quadenex.videocomfort.utility.CameraArgs;
import ru.quadenex.videocomfort.utility.CamerasIntent;
import ru.quadenex.videocomfort.utility.LowTrafficModeHandler;
import ru.quadenex.videocomfort.widget.PresetsSpinner;
import ru.quadenex.videocomfort.wizard.WizardFragment;

public class SettingsBaseFragment extends WizardFragment
        implements CameraOwnershipPoller.OwnershipListener {

    /**
     * When true, cameraEventReceiver ignores delete, update and reload broadcasts once a uid is
     * known; handleEvent sets it to the negation of each HandleBroadcast effect's flag.
     */
    boolean silentMode;
    @Inject
    UsercamerasApi usercamerasApi;
    @Inject
    UserApi userApi2;
    @Inject
    SessionState cameraStore;
    @Inject
    LowTrafficModeHandler preferences;
    @Inject
    UserCamerasApiRepository userCamerasRepository;
    /**
     * Created in onCreate only when the current camera has a uid, so it stays null otherwise;
     * onPause stops it and onResume calls notifyAndRefresh, both only while statusText was found
     * in the layout.
     */
    CameraOwnershipPoller cameraConnection;
    /**
     * Every view field below is looked up by id in onViewCreated and stays null if the layout
     * lacks that id, which is why each use is null-checked.
     */
    @Nullable
    private SwitchCompat motionSwitch;
    @Nullable
    private View motionRow;
    @Nullable
    private SwitchCompat nightModeSwitch;
    @Nullable
    private View nightModeRow;
    @Nullable
    private View recordRow;
    @Nullable
    private SwitchCompat recordSwitch;
    @Nullable
    private SwitchCompat ptzSwitch;
    @Nullable
    private View ptzRow;
    @Nullable
    private View hddButton;
    @Nullable
    private TextView statusText;
    @Nullable
    private View statusRow;
    @Nullable
    private SwitchCompat privacySwitch;
    @Nullable
    private View privacyRow;
    @Nullable
    private View cameraGroupRow;
    @Nullable
    private TextView presetLabelText;
    @Nullable
    private View presetRow;
    @Nullable
    private PresetsSpinner presetSpinner1;
    @Nullable
    private View presetSpinnerRow1;
    @Nullable
    private View presetSpinnerDivider1;
    @Nullable
    private View presetSpinnerRow2;
    @Nullable
    private PresetsSpinner presetSpinner2;
    @Nullable
    private View presetSpinnerDivider2;
    @Nullable
    private View presetSpinnerRow3;
    @Nullable
    private PresetsSpinner presetSpinner3;
    @Nullable
    private View presetSpinnerDivider3;
    @Nullable
    private View nameRow;
    @Nullable
    private TextView nameText;
    @Nullable
    private ViewGroup extraContainer;
    @Nullable
    private Button deleteButton;
    @Nullable
    private Button resetButton;
    /**
     * Shared at activity scope; onClick resets it before opening group selection and
     * onGroupSelected reads the chosen group from it.
     */
    private CameraGroupViewModel sharedViewModel;
    /**
     * Fragment-scoped and assigned in onViewCreated; the listeners attached in onResume and the
     * spinner listeners call it, so they rely on that assignment having happened.
     */
    private CameraSettingsViewModel viewModel;
    @Inject
    ViewModelFactory viewModelFactory2;
    View deviceInfoRow;
    /**
     * Holds the audio row only long enough to hide it, then is cleared.
     */
    View hiddenRow;
    View archiveRow;
    /**
     * Found only when the user may manage cameras; otherwise it stays null and updateGroupName
     * does nothing.
     */
    TextView groupNameText;
    TextView archiveText;
    View moveRow;
    /**
     * Points at the archiveDurationText view and is found only for VIOLET cameras with recording
     * permission; updateZoneText writes the memory-card status into it.
     */
    TextView zoneNameText;
    View unusedRow;
    /**
     * Rules from the latest content state: null before any content renders (label blank), empty
     * for the none text, otherwise the rules text.
     */
    List<ZoneRuleIDType> zoneRules;
    /**
     * With no current uid it sends the user to the camera list; in silent mode it drops everything
     * else. A deletion only acts when its uid matches, and then opens the cameras screen; a
     * deletion of another camera ends handling without a refresh.
     */
    final BroadcastReceiver cameraEventReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String cameraUid = null;
            CameraType camera = cameraHolder.camera;
            if (camera != null) {
                cameraUid = camera.getUid();
            }

            if (cameraUid == null) {
                openCameras();
                return;
            }
            if (silentMode) {
                return;
            }

            if (CameraDeleted.isDeleted(intent)) {
                if (cameraUid.equalsIgnoreCase(Camera.getCameraUidFrom(intent)))
                    startActivity(CamerasIntent.createCamerasIntent(requireContext()));
                return;
            }

            // Evaluates as reloaded OR (updated AND same uid): any reload refreshes, but an update
            // refreshes only when it names this camera, compared case-insensitively.
            if (CamerasReloaded.isReloaded(intent)
                    || CameraUpdated.isUpdated(intent) && cameraUid.equalsIgnoreCase(Camera.getCameraUidFrom(intent))) {
                viewModel.decrementLoading(cameraUid);
                refreshViews();
            }
        }
    };

    /**
     * Each spinner listener forwards the chosen preset to the view model; renderContent detaches
     * it around setPreset so the value applied from state does not pass through it during that
     * call.
     */
    @NonNull
    private final AdapterView.OnItemSelectedListener presetSpinner1Listener = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            viewModel.onQualityPresetSelected(presetSpinner1.getSelected());
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {
        }
    };

    @NonNull
    private final AdapterView.OnItemSelectedListener presetSpinner2Listener = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            viewModel.onTimeZonePresetSelected(presetSpinner2.getSelected());
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {
        }
    };

    @NonNull
    private final AdapterView.OnItemSelectedListener presetSpinner3Listener = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            viewModel.onWatermarkPresetSelected(presetSpinner3.getSelected());
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {
        }
    };

    /**
     * Builds the filter for the three actions that cameraEventReceiver distinguishes; onStart
     * registers with it.
     */
    public SettingsBaseFragment() {
        cameraEventFilter = new IntentFilter(CameraDeleted.ACTION);
        cameraEventFilter.addAction(CameraUpdated.ACTION);
        cameraEventFilter.addAction(CamerasReloaded.ACTION);
    }

    final IntentFilter cameraEventFilter;

    /**
     * Prefills the dialog with the name currently shown; the entered name comes back through
     * NameDialog.onNameEntered and renameCamera. Nothing opens when nameText was not found.
     */
    private void showRenameDialog() {
        if (nameText != null) {
            NameDialog dialog = new NameDialog();
            dialog.setName2(nameText.getText().toString());
            dialog.showIfNotVisible(getChildFragmentManager());
        }
    }

    /**
     * Ends in openCameras instead of updating text if the camera or its uid is missing, before or
     * after the store lookup.
     */
    private void refreshViews() {
        CameraType camera = cameraHolder.camera;
        if (camera == null) {
            openCameras();
            return;
        }
        // Swaps in the store's copy for the same uid so later reads see updated fields; when the
        // store has no match the old object is kept.
        camera = CameraHelper.findCameraByUid(cameraStore, camera.getUid());
        if (camera != null) {
            cameraHolder.camera = camera;
        }

        String cameraUid = null;
        camera = cameraHolder.camera;
        if (camera != null) {
            cameraUid = camera.getUid();
        }
        if (camera == null || cameraUid == null) {
            openCameras();
            return;
        }

        updateGroupName();
        updateZoneText();
        updateZoneRules();
    }

    /**
     * Shows the camera group name, or the none text when the camera has no group; with no camera
     * it also opens the camera list. Skipped entirely when groupNameText was not found.
     */
    private void updateGroupName() {
        if (groupNameText != null) {
            CameraType camera = cameraHolder.camera;
            CamerasJsonCameraGroupType group = null;
            if (camera != null) {
                group = CameraTypeKt.getCameraGroup(camera);
            }
            if (camera == null || group == null) {
                groupNameText.setText(R.string.t_detail_group_none);
                if (camera == null) openCameras();
            } else {
                groupNameText.setText(group.getName());
            }
        }
    }

    /**
     * Writes the memory-card status string resource for the camera into zoneNameText. With no
     * camera it opens the camera list; with a camera but no zoneNameText it does nothing.
     */
    private void updateZoneText() {
        CameraType camera = cameraHolder.camera;
        if (zoneNameText != null && camera != null) {
            zoneNameText.setText(MemoryCardStatusKt.getMemoryCardStatusStringRes(camera));
        } else if (camera == null) {
            openCameras();
        }
    }

    /**
     * Sets the rules label from zoneRules: null leaves it blank, size zero gives the none text,
     * one or more rules give the rules text. The label update still runs after openCameras has
     * been called for a missing camera or uid.
     */
    private void updateZoneRules() {
        CameraType camera = cameraHolder.camera;
        if (camera == null || camera.getUid() == null) {
            openCameras();
        }
        if (presetLabelText != null) {
            if (zoneRules == null) {
                presetLabelText.setText(null);
            } else if (zoneRules.size() <= 0) {
                presetLabelText.setText(R.string.t_detail_rules_none);
            } else {
                presetLabelText.setText(R.string.t_detail_rules);
            }
        }
    }

    /**
     * Serves the views that register this fragment as their click listener. The camera check runs
     * before the switch, so with no camera or uid even ids handled by super, such as the up
     * button, lead to openCameras. Each navigation passes the uid through CameraArgs extras,
     * except WiFi, which passes arguments built from the camera model.
     */
    @Override
    public void onClick(View v) {
        CameraType camera = cameraHolder.camera;
        String cameraUid = null;
        if (camera != null) {
            cameraUid = camera.getUid();
        }
        if (camera == null || cameraUid == null) {
            openCameras();
            return;
        }
        CameraArgs args = new CameraArgs();
        args.setCameraUid(cameraUid);

        switch (v.getId()) {
            case R.id.archiveText:
                ManageArchiveActivity.startForCamera(requireContext(), cameraStore, camera.getUid());
                break;
            case R.id.moveRow:
                navigateWithArgs(R.id.cameraSettingsFragment_to_cameraSelectZoneFragment, args.getExtras());
                break;
            case R.id.archiveRow:
                // Resets the shared group view model first; onGroupSelected later reads the choice
                // from this same activity-scoped instance.
                sharedViewModel.reset();
                navigateWithArgs(R.id.cameraSettingsFragment_to_cameraSelectGroupFragment, args.getExtras());
                break;
            case R.id.deviceInfoRow:
                navigateWithArgs(R.id.cameraSettingsFragment_to_cameraDeviceFragment, args.getExtras());
                break;
            case R.id.cameraWiFiRow:
                navigateWithArgs(R.id.cameraSettingsFragment_to_cameraWiFiFragment, ChangeWiFiFragment.newArguments(camera.getModel()));
                break;
            default:
                super.onClick(v);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sharedViewModel = ViewModelProviders.of(getActivity()).get(CameraGroupViewModel.class);
        // Observed with the fragment's own lifecycle rather than the view's, so this observer
        // lasts from onCreate until onDestroy.
        sharedViewModel.getToggle().observe(this, this::onGroupSelected);
        CameraType camera = cameraHolder.camera;
        String cameraUid = null;
        if (camera != null) {
            cameraUid = camera.getUid();
        }
        // Without a uid no poller is made, and onPause and onResume then skip polling.
        if (camera != null && cameraUid != null) {
            cameraConnection = new CameraOwnershipPoller(userCamerasRepository, cameraUid, this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the shared singleton value; until something sets it again, onOwnershipChanged
        // shows push as off.
        CameraSettingsHolder.getInstance().setState(null);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with onResume: polling stops while paused and restarts on resume, and only when
        // the layout provided statusText.
        if (statusText != null && cameraConnection != null) {
            cameraConnection.stop();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (statusText != null && cameraConnection != null) {
            cameraConnection.notifyAndRefresh();
        }

        // Listeners are attached on every resume and forward the new checked state to the view
        // model. renderContent calls setChecked on these switches, and CompoundButton.setChecked
        // invokes this listener whenever the state actually changes.
        if (motionSwitch != null) {
            motionSwitch.setOnCheckedChangeListener((button, checked) -> viewModel.onImageFlipSwitch(checked));
        }
        if (nightModeSwitch != null) {
            nightModeSwitch.setOnCheckedChangeListener((button, checked) -> viewModel.setMicrophoneEnabled(checked));
        }
        if (recordSwitch != null) {
            recordSwitch.setOnCheckedChangeListener((button, checked) -> viewModel.setNoiseReduction(checked));
        }
        if (hddButton != null) {
            hddButton.setOnClickListener(v -> viewModel.incrementLoading());
        }
        if (ptzSwitch != null) {
            ptzSwitch.setOnCheckedChangeListener((button, checked) -> viewModel.onNotificationSwitch(checked));
        }
        if (privacySwitch != null) {
            privacySwitch.setOnCheckedChangeListener((button, checked) -> viewModel.onTranslationSwitch(checked));
        }
        // Opens sensors settings with the uid under the key cameraUid, or the camera list when no
        // uid is known.
        if (cameraGroupRow != null) {
            cameraGroupRow.setOnClickListener(v -> {
                CameraType camera = cameraHolder.camera;
                String cameraUid = null;
                if (camera != null) {
                    cameraUid = camera.getUid();
                }
                if (camera == null || cameraUid == null) {
                    openCameras();
                } else {
                    Bundle sensorsArgs = new Bundle();
                    sensorsArgs.putString("cameraUid", cameraUid);
                    navigateWithArgs(R.id.sensorsSettingsFragment, sensorsArgs);
                }
            });
        }
        // Tapping anywhere on the row opens the spinner's dropdown through performClick.
        if (presetSpinnerRow1 != null) {
            presetSpinnerRow1.setOnClickListener(v -> {
                if (presetSpinner1 != null) {
                    presetSpinner1.performClick();
                }
            });
        }
        if (presetSpinner1 != null) {
            presetSpinner1.setOnItemSelectedListener(presetSpinner1Listener);
        }
        if (presetSpinnerRow2 != null) {
            presetSpinnerRow2.setOnClickListener(v -> {
                if (presetSpinner2 != null) {
                    presetSpinner2.performClick();
                }
            });
        }
        if (presetSpinner2 != null) {
            presetSpinner2.setOnItemSelectedListener(presetSpinner2Listener);
        }
        if (presetSpinnerRow3 != null) {
            presetSpinnerRow3.setOnClickListener(v -> {
                if (presetSpinner3 != null) {
                    presetSpinner3.performClick();
                }
            });
        }
        if (presetSpinner3 != null) {
            presetSpinner3.setOnItemSelectedListener(presetSpinner3Listener);
        }
        if (nameRow != null) {
            nameRow.setOnClickListener(v -> {
                // Checks the clickable flag at tap time, which renderContent sets from
                // isNameClickable.
                if (nameRow.isClickable()) {
                    showRenameDialog();
                }
            });
        }
        if (deleteButton != null) {
            // With no camera or uid the button navigates back; otherwise it passes the uid to
            // decrementLoading.
            deleteButton.setOnClickListener(v -> {
                CameraType camera = cameraHolder.camera;
                String cameraUid = null;
                if (camera != null) {
                    cameraUid = camera.getUid();
                }
                if (camera == null || cameraUid == null) {
                    viewModel.navigateBack();
                    return;
                }
                viewModel.decrementLoading(cameraUid);
            });
        }
        if (resetButton != null) {
            // resetButton is the view with id backButton, found in onViewCreated.
            resetButton.setOnClickListener(v -> viewModel.navigateBack());
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The receiver is registered only while started, so broadcasts sent while the fragment is
        // stopped are not seen.
        LocalBroadcastManager.getInstance(requireContext()).registerReceiver(cameraEventReceiver, cameraEventFilter);
    }

    @Override
    public void onStop() {
        super.onStop();
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(cameraEventReceiver);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Inflates without attaching to the container; the view returned by super.onCreateView is
        // not used.
        return inflater.inflate(R.layout.fragment_camera_settings, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The view model survives view recreation, while these observers are tied to the view
        // lifecycle, so they are removed with the view and added again on the next onViewCreated.
        viewModel = ViewModelProviders.of(this, viewModelFactory2).get(CameraSettingsViewModel.class);
        viewModel.getState().observe(getViewLifecycleOwner(), state -> renderState((CameraSettingsState) state));
        viewModel.getActions().observe(getViewLifecycleOwner(), this::handleEvent);
        // Route emissions (back, notifications, camera deleted) go to BaseFragment's navigation.
        viewModel.getRoutes().observe(getViewLifecycleOwner(), this::handleEvent2);

        motionSwitch = view.findViewById(R.id.motionSwitch);
        motionRow = view.findViewById(R.id.motionRow);
        nightModeSwitch = view.findViewById(R.id.nightModeSwitch);
        nightModeRow = view.findViewById(R.id.nightModeRow);
        recordRow = view.findViewById(R.id.recordRow);
        recordSwitch = view.findViewById(R.id.recordSwitch);
        ptzSwitch = view.findViewById(R.id.ptzSwitch);
        ptzRow = view.findViewById(R.id.ptzRow);
        hddButton = view.findViewById(R.id.hddButton);
        statusText = view.findViewById(R.id.statusText);
        statusRow = view.findViewById(R.id.statusRow);
        privacySwitch = view.findViewById(R.id.privacySwitch);
        privacyRow = view.findViewById(R.id.privacyRow);
        cameraGroupRow = view.findViewById(R.id.cameraGroupRow);
        presetLabelText = view.findViewById(R.id.presetLabelText);
        presetRow = view.findViewById(R.id.presetRow);
        presetSpinner1 = view.findViewById(R.id.presetSpinner1);
        presetSpinnerRow1 = view.findViewById(R.id.presetSpinnerRow1);
        presetSpinnerDivider1 = view.findViewById(R.id.presetSpinnerDivider1);
        presetSpinnerRow2 = view.findViewById(R.id.presetSpinnerRow2);
        presetSpinner2 = view.findViewById(R.id.presetSpinner2);
        presetSpinnerDivider2 = view.findViewById(R.id.presetSpinnerDivider2);
        presetSpinnerRow3 = view.findViewById(R.id.presetSpinnerRow3);
        presetSpinner3 = view.findViewById(R.id.presetSpinner3);
        presetSpinnerDivider3 = view.findViewById(R.id.presetSpinnerDivider3);
        nameText = view.findViewById(R.id.nameText);
        nameRow = view.findViewById(R.id.nameRow);
        extraContainer = view.findViewById(R.id.extraContainer);
        deleteButton = view.findViewById(R.id.deleteButton);
        resetButton = view.findViewById(R.id.backButton);

        CameraType camera = cameraHolder.camera;
        String cameraUid = null;
        if (camera != null) {
            cameraUid = camera.getUid();
        }
        // Without a camera uid the view model navigates back and no rows are configured, although
        // the view lookups above have already run.
        if (camera == null || cameraUid == null) {
            viewModel.navigateBack();
            return;
        }
        // Hands the uid to the view model before any rows are wired.
        viewModel.decrementLoading(cameraUid);

        // The delete row opens DeleteCameraDialog, whose confirmation calls deleteCamera.
        View deleteRow = view.findViewById(R.id.delete);
        if (deleteRow != null && RolePermissions.canDeleteCameras(cameraStore)) {
            // The kind is read from the camera captured here when the row is tapped.
            deleteRow.setOnClickListener(v -> showDeleteDialog(camera.getKind()));
        } else {
            setVisibilityIfPresent(deleteRow, View.GONE);
        }

        // Device info is wired only for VIOLET cameras; for other kinds only the device actions
        // title is hidden.
        boolean isViolet = (camera.getKind() == CameraType.KindEnum.VIOLET);
        if (isViolet) {
            deviceInfoRow = view.findViewById(R.id.deviceInfoRow);
            setClickHandler(deviceInfoRow);
        } else {
            setVisibilityIfPresent(view.findViewById(R.id.deviceActionsTitle), View.GONE);
        }
        // The WiFi and audio rows are always hidden here.
        setVisibilityIfPresent(view.findViewById(R.id.cameraWiFiRow), View.GONE);
        hiddenRow = view.findViewById(R.id.audioRow);
        if (hiddenRow != null) {
            hiddenRow.setVisibility(View.GONE);
            hiddenRow = null;
        }
        archiveRow = view.findViewById(R.id.archiveRow);
        if (archiveRow != null) {
            // Without manage permission archiveRow is hidden and nulled, so the divider check
            // below treats it as absent; with permission its clicks go to onClick, which opens
            // group selection.
            if (RolePermissions.canManageCameras(cameraStore)) {
                archiveRow.setOnClickListener(this);
                groupNameText = view.findViewById(R.id.groupNameText);
            } else {
                archiveRow.setVisibility(View.GONE);
                archiveRow = null;
                setVisibilityIfPresent(view.findViewById(R.id.shareArchiveDivider), View.GONE);
            }
        }
        archiveText = view.findViewById(R.id.archiveText);
        // archiveText and its divider are always hidden and the field cleared, so the field is
        // null afterwards.
        if (archiveText != null) {
            archiveText.setVisibility(View.GONE);
            archiveText = null;
            setVisibilityIfPresent(view.findViewById(R.id.watchDivider), View.GONE);
        }
        // moveRow needs both a VIOLET camera and recording permission; zoneNameText is found only
        // in that case.
        if (isViolet && RolePermissions.canManageCameraRecording(cameraStore)) {
            moveRow = view.findViewById(R.id.moveRow);
            if (moveRow != null) {
                moveRow.setOnClickListener(this);
                zoneNameText = view.findViewById(R.id.archiveDurationText);
            }
        } else {
            setVisibilityIfPresent(view.findViewById(R.id.moveRow), View.GONE);
            setVisibilityIfPresent(view.findViewById(R.id.moveDivider), View.GONE);
        }
        setVisibilityIfPresent(view.findViewById(R.id.fragmentsRow), View.GONE);
        setVisibilityIfPresent(view.findViewById(R.id.archivedDivider), View.GONE);
        // The up button's clicks go to onClick, which falls through to super after the camera
        // check.
        setClickHandler(view.findViewById(io.swagger.dmh.R.id.up));

        // Hides the share divider only when none of these rows remain; archiveRow counts as absent
        // after being nulled above.
        if (motionSwitch == null
                && archiveRow == null
                && presetSpinnerRow1 == null
                && unusedRow == null
                && presetSpinnerRow2 == null
                && presetSpinnerRow3 == null) {
            setVisibilityIfPresent(view.findViewById(R.id.shareDivider), View.GONE);
        }
    }

    /**
     * The kind goes into the arguments under the dialog's key. The dialog is shown in the child
     * fragment manager, so this fragment is its parent.
     */
    private void showDeleteDialog(@Nullable CameraType.KindEnum kind) {
        Bundle args = new Bundle();
        args.putSerializable(DeleteCameraDialog.CameraKindArgs.KEY_KIND, kind);
        DeleteCameraDialog dialog = new DeleteCameraDialog();
        dialog.setArguments(args);
        dialog.show(getChildFragmentManager(), DeleteCameraDialog.class.getSimpleName());
    }

    /**
     * Reads the singleton rather than the poller, and null settings show push off. A snooze counts
     * only when pushSnoozed is TRUE and the seconds are present. Zero hours and zero minutes give
     * the less-than-one-minute text; otherwise hours, then minutes, fill the paused format.
     * Failing that, a TRUE pushEnabled shows on, and false or null shows off.
     */
    @Override
    public void onOwnershipChanged() {
        if (statusText == null) {
            return;
        }

        CameraOwnershipPushSettings ownership = CameraSettingsHolder.getInstance().getState();
        if (ownership == null) {
            statusText.setText(R.string.t_camera_push_off);
        } else if (Boolean.TRUE.equals(ownership.getPushSnoozed()) && ownership.getPushSnoozedSeconds() != null) {
            int hours = TimeUtils.getHours(ownership.getPushSnoozedSeconds());
            int minutes = TimeUtils.getMinutes(ownership.getPushSnoozedSeconds());
            if (hours == 0 && minutes == 0) {
                statusText.setText(R.string.t_camera_push_less_than_one_minute);
            } else {
                statusText.setText(getString(R.string.t_camera_push_paused_format, hours, minutes));
            }
        } else if (Boolean.TRUE.equals(ownership.getPushEnabled())) {
            statusText.setText(R.string.t_camera_push_on);
        } else {
            statusText.setText(R.string.t_camera_push_off);
        }
    }

    /**
     * Picks one delete option from the three flags, tested in order: all three true gives FULL;
     * fragments and archive without camera gives FRAGMENTS_AND_EVENTS; otherwise camera alone
     * gives CAMERA. For example (true, true, false) fails the first two tests and gives CAMERA,
     * while (false, true, false) matches nothing and sends no request.
     */
    public void deleteCamera(boolean deleteCamera, boolean deleteFragmentsAndEvents, boolean deleteArchivedData) {
        if (deleteFragmentsAndEvents && deleteArchivedData && deleteCamera) {
            viewModel.deleteWithOptions(CameraSettingsViewModel.DeleteOptions.FULL);
        } else if (deleteFragmentsAndEvents && deleteArchivedData) {
            viewModel.deleteWithOptions(CameraSettingsViewModel.DeleteOptions.FRAGMENTS_AND_EVENTS);
        } else if (deleteCamera) {
            viewModel.deleteWithOptions(CameraSettingsViewModel.DeleteOptions.CAMERA);
        }
    }

    /**
     * Entry point for NameDialog; saving is left to the view model.
     */
    public void renameCamera(String newName) {
        viewModel.saveCameraName(newName);
    }

    /**
     * Acts only on a TRUE toggle, so null and false are ignored, and it reads the group before
     * reset. The change touches only the in-memory camera: a null group clears it, an existing
     * group object is renamed in place, and otherwise a new group holding just the name is
     * attached.
     */
    private void onGroupSelected(Boolean isRequested) {
        if (!Boolean.TRUE.equals(isRequested)) return;

        CameraGroupType group = sharedViewModel.getGroup();
        sharedViewModel.reset();
        CameraType camera = cameraHolder.camera;
        if (camera == null) {
            openCameras();
            return;
        }

        if (group == null) {
            camera.setCameraGroup(null);
        } else {
            if (camera.getCameraGroup() != null) {
                camera.getCameraGroup().setName(group.getName());
            } else {
                CamerasJsonCameraGroupType result = new CamerasJsonCameraGroupType();
                result.setName(group.getName());
                camera.setCameraGroup(result);
            }
        }
        updateGroupName();
    }

    /**
     * State types other than these three are ignored.
     */
    private void renderState(@NonNull CameraSettingsState state) {
        if (state instanceof CameraSettingsState.CameraSettingsContent) {
            renderContent((CameraSettingsState.CameraSettingsContent) state);
        } else if (state instanceof CameraSettingsState.Loading) {
            renderLoading((CameraSettingsState.Loading) state);
        } else if (state instanceof CameraSettingsState.Retry) {
            renderRetry((CameraSettingsState.Retry) state);
        }
    }

    /**
     * Returns early once the view is gone. The noise-reduction row is shown by the microphone
     * checked flag, not by a visibility flag of its own, and the notification flag also controls
     * hddButton and the status views.
     */
    private void renderContent(@NonNull CameraSettingsState.CameraSettingsContent content) {
        if (getView() == null) return;
        ViewUtils.setVisible(content.isCameraFlipSettingVisible(), motionSwitch, motionRow);
        if (motionSwitch != null) {
            motionSwitch.setChecked(content.isCameraFlipSettingChecked());
        }
        ViewUtils.setVisible(content.isMicrophoneSettingVisible(), nightModeSwitch, nightModeRow);
        if (nightModeSwitch != null) {
            nightModeSwitch.setChecked(content.isMicrophoneSettingChecked());
        }
        ViewUtils.setVisible(content.isMicrophoneSettingChecked(), recordSwitch, recordRow);
        if (recordSwitch != null) {
            recordSwitch.setChecked(content.isNoiseReductionSettingChecked());
        }
        ViewUtils.setVisible(content.isNotificationSettingVisible(), ptzSwitch, ptzRow, hddButton, statusText, statusRow);
        if (ptzSwitch != null) {
            ptzSwitch.setChecked(content.isNotificationSettingChecked());
        }
        ViewUtils.setVisible(content.isTranslationVisible(), privacySwitch, privacyRow);
        if (privacySwitch != null) {
            privacySwitch.setChecked(content.isTranslationChecked());
        }
        ViewUtils.setVisible(content.isRulesSettingVisible(), presetRow, cameraGroupRow, presetLabelText);
        // Stores the rules before updateZoneRules reads them for the label.
        zoneRules = content.getRulesList();
        updateZoneRules();
        // Each spinner row shows only when both the preset and its list are non-null.
        ViewUtils.setVisible(content.getQualityPresetList() != null && content.getQualityPreset() != null, presetSpinnerRow1, presetSpinnerDivider1, presetSpinner1);
        if (presetSpinner1 != null) {
            presetSpinner1.setOnItemSelectedListener(null);
            presetSpinner1.setPreset(content.getQualityPreset());
            presetSpinner1.setOnItemSelectedListener(presetSpinner1Listener);
            presetSpinner1.setPresets(content.getQualityPresetList());
        }
        ViewUtils.setVisible(content.getTimeOffsetPreset() != null && content.getTimeOffsetPresetList() != null, presetSpinnerRow2, presetSpinnerDivider2, presetSpinner2);
        if (presetSpinner2 != null) {
            // This spinner gets its list before its preset, while the other two get the preset
            // first.
            presetSpinner2.setPresets(content.getTimeOffsetPresetList());
            presetSpinner2.setOnItemSelectedListener(null);
            presetSpinner2.setPreset(content.getTimeOffsetPreset());
            presetSpinner2.setOnItemSelectedListener(presetSpinner2Listener);
        }
        ViewUtils.setVisible(content.getWatermarkPreset() != null && content.getWatermarkPresetList() != null, presetSpinnerRow3, presetSpinnerDivider3, presetSpinner3);
        if (presetSpinner3 != null) {
            presetSpinner3.setOnItemSelectedListener(null);
            presetSpinner3.setPreset(content.getWatermarkPreset());
            presetSpinner3.setOnItemSelectedListener(presetSpinner3Listener);
            presetSpinner3.setPresets(content.getWatermarkPresetList());
        }
        if (nameRow != null) {
            nameRow.setClickable(content.isNameClickable());
        }
        if (nameText != null) {
            nameText.setText(content.getCameraName());
        }
    }

    private void renderLoading(@NonNull CameraSettingsState.Loading state) {
        // Maps the loading flag onto the inherited progress indicator.
        if (state.isLoading()) {
            showProgress();
        } else {
            hideProgress();
        }
    }

    private void renderRetry(@NonNull CameraSettingsState.Retry state) {
        // extraContainer is shown only while the retry flag is set.
        ViewUtils.setVisible(state.isRetry(), extraContainer);
    }

    /**
     * Maps one-shot effects to messages, mode changes and screens. HandleBroadcast with handle
     * false turns on silentMode, Failed re-reads the camera from the store, and Closed opens the
     * cameras screen.
     */
    private void handleEvent(@NonNull CameraSettingsEffect effect) {
        if (effect instanceof CameraSettingsEffect.Idle) {
            showMessageRes(R.string.t_cmn_err_short);
        } else if (effect instanceof CameraSettingsEffect.ServerError) {
            showNotice(((CameraSettingsEffect.ServerError) effect).getMessage());
        } else if (effect instanceof CameraSettingsEffect.HandleBroadcast) {
            silentMode = !((CameraSettingsEffect.HandleBroadcast) effect).getHandle();
        } else if (effect instanceof CameraSettingsEffect.Opened) {
            showWarningRes(R.string.t_camera_status_wait);
        } else if (effect instanceof CameraSettingsEffect.Completed) {
            showMessageRes(R.string.t_inf_changes_saved);
        } else if (effect instanceof CameraSettingsEffect.Cancelled) {
            showMessageRes(R.string.t_inf);
        } else if (effect instanceof CameraSettingsEffect.Failed) {
            refreshViews();
        } else if (effect instanceof CameraSettingsEffect.StartManageArchiveActivity) {
            CameraSettingsEffect.StartManageArchiveActivity startManageArchiveActivity = (CameraSettingsEffect.StartManageArchiveActivity) effect;
            ManageArchiveActivity.startForCamera(requireContext(), cameraStore, startManageArchiveActivity.getCameraUid());
        } else if (effect instanceof CameraSettingsEffect.Closed) {
            startActivity(CamerasIntent.createCamerasIntent(requireContext()));
        }
    }

    /**
     * Public and static so the fragment manager can recreate it. The entered name reaches
     * renameCamera only when the parent fragment is a SettingsBaseFragment, which holds when
     * showRenameDialog opens it through the child fragment manager.
     */
    public static class NameDialog extends CameraNameDialogFragment {
        @Override
        public void onNameEntered(String cameraName) {
            Fragment fragment = getParentFragment();
            if (fragment instanceof SettingsBaseFragment) {
                ((SettingsBaseFragment) fragment).renameCamera(cameraName);
            }
        }
    }
}
