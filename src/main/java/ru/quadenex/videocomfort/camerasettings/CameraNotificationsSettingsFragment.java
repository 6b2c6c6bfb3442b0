/*
 * Edits push-notification settings for one camera: a switch turns notifications on or off, and a
 * snooze length can be chosen from presets or a time picker. Each change goes through saveSettings
 * as a CameraOwnership request. On success the result is written to the shared
 * CameraSettingsHolder, onOwnershipChanged redraws the screen from it, and the poller schedules
 * another poll. The poller is stopped in onPause and refreshed in onResume. After a user change,
 * and only when the session has more than one camera, a section appears that applies the same
 * settings to every camera.
 */
package ru.quadenex.videocomfort.camerasettings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;

import com.octo.android.robospice.persistence.exception.SpiceException;

import io.swagger.dmh.R;
import io.swagger.server.api.UsercamerasApi;
import io.swagger.server.model.CameraOwnership;
import io.swagger.server.network.models.CameraType;
import io.swagger.server.network.repository.UserCamerasApiRepository;

import javax.inject.Inject;

import ru.quadenex.videocomfort.SpiceFragment;
import ru.quadenex.videocomfort.model.SessionState;
import ru.quadenex.videocomfort.network.ApiRequestListener;
import ru.quadenex.videocomfort.utility.TimePickerFragment;

import unnamed.CameraOwnershipRequest;

public class CameraNotificationsSettingsFragment extends SpiceFragment
        implements TimePickerFragment.TimeSetListener,
        CameraOwnershipPoller.OwnershipListener {

    @Inject UsercamerasApi usercamerasApi;
    @Inject SessionState cameraModel;

    @Inject UserCamerasApiRepository repository;

    private SwitchCompat notificationSwitch;
    private View timeLayout;
    private View timeSection;
    private TextView statusText;

    private String cameraUid;

    /**
     * Holds the value from TimeUtils.toSeconds, or the one read back from getPushSnoozedSeconds. 0
     * means no snooze and is sent with snoozed set to false.
     */
    private int reminderMinutes;

    private CameraOwnershipPoller presenter;
    /**
     * Set by switch presses and time choices, and cleared after applying to all cameras and on
     * view-state restore. It decides whether the apply section is shown.
     */
    private boolean userChanged;

    private final ApiRequestListener<Void> saveCallback = new ApiRequestListener<Void>() {
        @Override
        public void handleError(@NonNull SpiceException spiceException) {
            showErrorDialog(spiceException);
            hideProgress();
        }

        @Override
        public void onRequestSuccess(@NonNull Void aVoid) {
            // Works out enabled the same way saveSettings did. With the switch off and a snooze of
            // 900, for example, the result is enabled=true and snoozed=true, stored with 900.
            boolean enabled = notificationSwitch.isChecked();

            if (!notificationSwitch.isChecked() && reminderMinutes > 0) {
                enabled = true;
            }

            boolean snoozed = reminderMinutes != 0;
            CameraSettingsHolder.getInstance().setState(
                    new CameraOwnershipPushSettings(enabled, snoozed, reminderMinutes));
            // Redraws from the holder just written, then asks the poller for the next refresh.
            onOwnershipChanged();
            presenter.schedulePoll();
            hideProgress();
        }
    };

    private void applyToAllCameras() {
        // Sends one request per camera in the session, the current camera included, each with the
        // current switch and snooze values. Every success runs saveCallback. With no cameras,
        // nothing is sent and the section keeps its visibility.
        for (CameraType camera : cameraModel.getCameras()) {
            saveSettings(camera.getUid());

            timeSection.setVisibility(View.GONE);
        }
        userChanged = false;
    }

    private void showTimePicker() {
        // With no snooze the picker opens at 0 h 15 min; otherwise it opens at the stored length
        // split into hours and minutes. The local reminderMinutes hides the field of the same
        // name, so the field is reached as this.reminderMinutes.
        int reminderHours = reminderMinutes == 0 ? 0 : TimeUtils.getHours(reminderMinutes);
        int reminderMinutes = this.reminderMinutes == 0 ? 15 : TimeUtils.getMinutes(this.reminderMinutes);

        TimePickerFragment dialogFragment =
                TimePickerFragment.newInstance(reminderHours, reminderMinutes);
        dialogFragment.show(getChildFragmentManager(), "TIME_PICKER_DIALOG");
    }

    private void updateTimeVisibility() {
        // For example, after a switch press with three cameras the section shows, but with one
        // camera it stays hidden.
        boolean visible = userChanged && cameraModel.getCameras().size() > 1;
        timeSection.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(final View v) {
        switch (v.getId()) {
            case R.id.apply:
                applyToAllCameras();
                break;

            case R.id.time:
                showTimePicker();
                break;

            // Preset buttons go through onTimeSet2, just like the picker.
            case R.id.time15:
                // Each preset is the same as choosing that time in the picker; time30, for
                // example, becomes onTimeSet2(0, 30).
                onTimeSet2(0, 15);
                break;

            case R.id.time30:
                onTimeSet2(0, 30);
                break;

            case R.id.time1h:
                onTimeSet2(1, 0);
                break;

            default:
                // Other ids, such as cancel, save and up, go to the base class handler.
                super.onClick(v);
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requireArguments throws when the fragment has no arguments. The poller reports back to
        // this fragment as its OwnershipListener.
        cameraUid = CameraNotificationsSettingsFragmentArgs.fromBundle(requireArguments()).getCameraUid();
        presenter = new CameraOwnershipPoller(repository, cameraUid, this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.activity_cameranotificationsettings, container, false);

        setClickHandler(view.findViewById(R.id.cancelButton));
        setClickHandler(view.findViewById(R.id.saveButton));
        setClickHandler(view.findViewById(R.id.time15));
        setClickHandler(view.findViewById(R.id.time30));
        setClickHandler(view.findViewById(R.id.time1h));
        setClickHandler(view.findViewById(R.id.time));
        setClickHandler(view.findViewById(R.id.apply));
        setClickHandler(view.findViewById(R.id.up));

        timeLayout = view.findViewById(R.id.timeLayout);
        timeSection = view.findViewById(R.id.timeSection);
        statusText = view.findViewById(R.id.status);
        notificationSwitch = view.findViewById(R.id.notificationSwitch);
        notificationSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // isPressed filters out the setChecked calls made in onOwnershipChanged, so only a
                // real user toggle saves.
                if (buttonView.isPressed()) {
                    userChanged = true;
                    // Any toggle clears the snooze, so the request is sent with snoozed=false and
                    // 0.
                    reminderMinutes = 0;
                    if (isChecked) {
                        statusText.setVisibility(View.GONE);
                        timeLayout.setVisibility(View.GONE);
                    } else {
                        statusText.setVisibility(View.VISIBLE);
                        timeLayout.setVisibility(View.VISIBLE);
                        statusText.setText(getString(R.string.allow_notifications_from_this_device));
                    }
                    saveSettings(cameraUid);
                    updateTimeVisibility();
                }
            }
        });
        return view;
    }

    @Override
    public void onPause() {
        super.onPause();

        // Polling runs only while the fragment is resumed.
        presenter.stop();
    }

    @Override
    public void onResume() {
        super.onResume();

        presenter.notifyAndRefresh();
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);

        // Starts again with no user change, so the apply section stays hidden until the user edits
        // something.
        userChanged = false;
    }

    @Override
    public void onOwnershipChanged() {
        CameraSettingsHolder holder = CameraSettingsHolder.getInstance();
        CameraOwnershipPushSettings settings = holder.getState();

        // A snooze length is used only when snoozed is TRUE and the seconds value is not null; any
        // other case gives 0.
        reminderMinutes = settings != null && Boolean.TRUE.equals(settings.getPushSnoozed())
                && settings.getPushSnoozedSeconds() != null
                ? settings.getPushSnoozedSeconds()
                : 0;

        // The switch shows as on only when push is enabled and not snoozed. A snoozed camera shows
        // the switch off, with the time layout visible.
        boolean pushEnabled = settings != null
                && Boolean.TRUE.equals(settings.getPushEnabled())
                && !Boolean.TRUE.equals(settings.getPushSnoozed());
        notificationSwitch.setChecked(pushEnabled);
        timeLayout.setVisibility(pushEnabled ? View.GONE : View.VISIBLE);

        if (pushEnabled) {
            statusText.setVisibility(View.GONE);
        } else {
            if (settings != null && Boolean.TRUE.equals(settings.getPushSnoozed())) {
                int hours = TimeUtils.getHours(reminderMinutes);
                int minutes = TimeUtils.getMinutes(reminderMinutes);
                // A snooze whose length splits into 0 h 0 min shows the allow-from-all-devices
                // text rather than a duration.
                if (hours == 0 && minutes == 0) {
                    statusText.setText(R.string.allow_notifications_from_all_devices);
                } else {
                    statusText.setText(getString(R.string.disallow_notifications_from_all_devices, hours,
                            minutes));
                }
            } else {
                statusText.setText(R.string.allow_notifications_from_this_device);
            }
            statusText.setVisibility(View.VISIBLE);
        }

        updateTimeVisibility();
    }

    private void saveSettings(@NonNull String cameraUid) {
        // The progress is hidden by saveCallback on both success and failure.
        showProgress();
        boolean enabled = notificationSwitch.isChecked();
        // A switch that is off but has a positive snooze is still sent as enabled. With the switch
        // on and 0, for example, the request is enabled=true, snoozed=false, 0.
        if (!notificationSwitch.isChecked() && reminderMinutes > 0) {
            enabled = true;
        }
        getSpiceManager().execute(new CameraOwnershipRequest(
                        usercamerasApi, cameraUid,
                        new CameraOwnership(null,
                                enabled, reminderMinutes != 0, null, reminderMinutes)),
                saveCallback);
    }

    @Override
    public void onTimeSet2(int hours, int minutes) {
        userChanged = true;
        // Stores the value TimeUtils.toSeconds gives, so 0 h 0 min clears the snooze. The time
        // layout is hidden even though the switch stays as it was.
        reminderMinutes = TimeUtils.toSeconds(hours, minutes);
        if (hours == 0 && minutes == 0) {
            statusText.setText(getString(R.string.allow_notifications_from_this_device));
        } else {
            statusText.setText(getString(R.string.disallow_notifications_from_all_devices, hours, minutes));
        }
        timeLayout.setVisibility(View.GONE);
        saveSettings(cameraUid);
        updateTimeVisibility();
    }
}
