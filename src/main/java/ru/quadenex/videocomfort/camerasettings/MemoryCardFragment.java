/*
 * Shows a camera's memory card status, with a format action and a recording-mode switch. On each
 * onStart, read takes the camera from the session store and the recording mode from the camera
 * tracker under "recording_mode". It requests from the API only what is missing and joins those
 * requests through a CountingListener into readCallback. A fresh creation clears the stored mode,
 * so the server value is fetched once. Format and switch actions each run through the SpiceManager
 * with their own callback, and broadcast camera events refresh the camera or leave the screen when
 * it is deleted.
 */
package ru.quadenex.videocomfort.camerasettings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.octo.android.robospice.persistence.exception.SpiceException;

import io.swagger.dmh.R;
import io.swagger.server.api.UsercamerasApi;
import io.swagger.server.model.CameraMemoryCardState;
import io.swagger.server.network.models.CameraMemoryCardStateType;
import io.swagger.server.network.models.CameraType;

import java.util.ArrayList;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

import ru.quadenex.videocomfort.SpiceFragment;
import ru.quadenex.videocomfort.extensions.MemoryCardStatusKt;
import ru.quadenex.videocomfort.model.CameraHelper;
import ru.quadenex.videocomfort.model.SessionState;
import ru.quadenex.videocomfort.network.ApiRequestListener;
import ru.quadenex.videocomfort.network.CountingListener;
import ru.quadenex.videocomfort.screens.video.main.CameraBroadcastReceiver;
import ru.quadenex.videocomfort.utility.CameraArgs;
import ru.quadenex.videocomfort.utility.CamerasIntent;

import unnamed.FormatMemoryCardRequest;
import unnamed.GetCamerasRequest;
import unnamed.GetRecordingModeRequest;
import unnamed.SetRecordingModeRequest;

public class MemoryCardFragment extends SpiceFragment {

    @Inject
    UsercamerasApi camerasApi;

    /**
     * Null until read finds it. updateUi dereferences it, so it must be set before updateUi runs
     * while a view exists.
     */
    CameraType camera;
    String cameraUid;
    View formatButton;

    /**
     * Null means the mode has not been read yet, and read then fetches it from the server.
     */
    @Nullable
    Boolean recordingMode;
    Checkable recordingModeToggle;
    View recordingModeRow;

    TextView memoryCardStatus;
    View upButton;

    final ApiRequestListener<Void> formatCallback = new ApiRequestListener<Void>() {

        @Override
        public void handleError(@NonNull SpiceException ex) {

            showErrorDialog(ex);
            hideProgress();
        }

        @Override
        public void handleSuccess(@NonNull Void result) {

            // A successful format only marks the local state as formatting, which hides the format
            // button until a refreshed camera reports otherwise.
            CameraMemoryCardStateType memoryCard = camera.getMemoryCardState();

            if (memoryCard != null) {

                memoryCard.setState(CameraMemoryCardState.StateEnum.CARDFORMATTING);
                updateUi();
            }

            hideProgress();
        }
    };

    final ApiRequestListener<Void> readCallback = new ApiRequestListener<Void>() {

        @Override
        public void handleError(@NonNull SpiceException ex) {

            // Read failures use the fatal dialog, unlike format and switch failures.
            showFatalErrorDialog(ex);
            hideProgress();
        }

        @Override
        public void handleSuccess(@NonNull Void result) {

            updateUi();
            hideProgress();
        }
    };

    final ApiRequestListener<Void> recordingModeCallback = new ApiRequestListener<Void>() {

        @Override
        public void handleError(@NonNull SpiceException ex) {

            // The switch was flipped before the request was sent, so a failure flips it back.
            recordingModeToggle.toggle();
            showErrorDialog(ex);
            hideProgress();
        }

        @Override
        public void handleSuccess(@NonNull Void result) {

            // The checked state is the value that was sent, so it becomes the confirmed mode and
            // is cached for later reads.
            recordingMode = recordingModeToggle.isChecked();
            settingsStoreHolder.getCameraTracker().putBoolean(cameraUid, "recording_mode", recordingMode);

            updateUi();
            hideProgress();
        }
    };

    @Inject
    SessionState settingsStoreHolder;

    @Override
    protected CameraBroadcastReceiver.Listener getCameraScreenState() {

        return new CameraBroadcastReceiver.Listener() {

            // Replaces the camera only when the store still has it; otherwise the last copy stays
            // shown.
            private void refreshCamera() {

                CameraType camera = CameraHelper.findCameraByUid(settingsStoreHolder, cameraUid);

                if (camera != null) {

                    MemoryCardFragment.this.camera = camera;
                    updateUi();
                }
            }

            @Override
            public void onCameraEvent(@NotNull CameraBroadcastReceiver.CameraEvent event) {

                super.onCameraEvent(event);

                if (event instanceof CameraBroadcastReceiver.CameraEvent.Deleted) {

                    // Only deleting this camera, with the uid compared ignoring case, leaves for
                    // the camera list.
                    if (cameraUid.equalsIgnoreCase(event.getUid())) {

                        startActivity(CamerasIntent.createCamerasIntent(getContext()));
                    }
                } else if (event instanceof CameraBroadcastReceiver.CameraEvent.Updated) {

                    // Any update event re-reads this camera from the store, whichever camera the
                    // event names.
                    refreshCamera();
                }
            }

            @Override
            public void onCamerasReloaded() {

                refreshCamera();
            }
        };
    }

    void formatMemoryCard() {

        showProgress();
        getSpiceManager().execute(new FormatMemoryCardRequest(camerasApi, cameraUid), formatCallback);
    }

    void updateUi() {

        View view = getView();

        if (view != null) {

            int formatButtonVisibility = View.GONE;
            CameraMemoryCardStateType memoryCard = camera.getMemoryCardState();

            if (memoryCard != null) {

                CameraMemoryCardState.StateEnum state = memoryCard.getState();

                // The format button appears only for a known state other than formatting, not
                // found or removed.
                if (state != null &&
                        state != CameraMemoryCardState.StateEnum.CARDFORMATTING &&
                        state != CameraMemoryCardState.StateEnum.CARDNOTFOUND &&
                        state != CameraMemoryCardState.StateEnum.CARDREMOVED) {

                    formatButtonVisibility = View.VISIBLE;
                }
            }

            formatButton.setVisibility(formatButtonVisibility);

            if (recordingMode != null) {

                // Leaves the switch untouched while the mode is unknown.
                recordingModeToggle.setChecked(recordingMode);
            }

            memoryCardStatus.setText(MemoryCardStatusKt.getMemoryCardStatusStringRes(camera));
        }
    }

    void toggleRecordingMode() {

        showProgress();
        // Flips the switch first so the request carries the new value; recordingModeCallback then
        // confirms or reverts it.
        recordingModeToggle.toggle();
        getSpiceManager().execute(new SetRecordingModeRequest(camerasApi, cameraUid, recordingModeToggle.isChecked()), recordingModeCallback);
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {

            case R.id.format_button:

                formatMemoryCard();
                break;

            case R.id.recording_mode_row:

                toggleRecordingMode();
                break;

            // The up button has no case of its own and goes to SpiceFragment's handling.
            case R.id.up:
            default:

                super.onClick(v);
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        cameraUid = getParams().getCameraUid();

        // The cached mode is dropped only on a fresh creation, not on restore, so a newly opened
        // screen asks the server again.
        if (savedInstanceState == null) {

            settingsStoreHolder.getCameraTracker().removeValue(cameraUid, "recording_mode");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        super.onCreateView(inflater, container, savedInstanceState);

        return inflater.inflate(R.layout.fragment_memory_card, container, false);
    }

    @Override
    public void onDestroyView() {

        super.onDestroyView();

        formatButton.setOnClickListener(null);
        formatButton = null;

        // The toggle has no click listener of its own, because the row handles clicks.
        recordingModeToggle = null;

        recordingModeRow.setOnClickListener(null);
        recordingModeRow = null;

        memoryCardStatus = null;

        upButton.setOnClickListener(null);
        upButton = null;
    }

    @Override
    public void onStart() {

        super.onStart();

        // Runs on every start, so returning to the screen reloads whatever is missing.
        read();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {

        super.onViewCreated(view, savedInstanceState);

        formatButton = view.findViewById(R.id.format_button);
        formatButton.setOnClickListener(this);
        // Hidden until updateUi knows the card state.
        formatButton.setVisibility(View.GONE);

        recordingModeToggle = (Checkable)view.findViewById(R.id.recording_mode_toggle);

        recordingModeRow = view.findViewById(R.id.recording_mode_row);
        recordingModeRow.setOnClickListener(this);

        memoryCardStatus = (TextView)view.findViewById(R.id.status);

        upButton = view.findViewById(R.id.up);
        upButton.setOnClickListener(this);
    }

    void read() {

        camera = CameraHelper.findCameraByUid(settingsStoreHolder, cameraUid);
        // readCount is the number of reads to wait for: 1 for a missing camera plus 1 for an
        // unknown mode. A cached camera with an unknown mode gives 1, both missing gives 2, and 0
        // updates the UI at once.
        int readCount = camera == null ? 1 : 0;

        recordingMode = settingsStoreHolder.getCameraTracker().getBoolean(cameraUid, "recording_mode");

        if (recordingMode == null) {

            ++readCount;
        }

        if (readCount > 0) {

            showProgress();

            // Reports to readCallback once all pending reads have finished
            final CountingListener countingListener = new CountingListener<>(readCallback, readCount);

            if (camera == null) {

                getSpiceManager().execute(new GetCamerasRequest(camerasApi, cameraUid), new ApiRequestListener<ArrayList<CameraType>>() {

                    @Override
                    public void handleError(@NonNull SpiceException ex) {

                        countingListener.onRequestFailure(ex);
                    }

                    @Override
                    public void handleSuccess(@NonNull ArrayList<CameraType> result) {

                        // The loop variable shadows the field; the first uid match, compared
                        // ignoring case, is stored in the field.
                        for (CameraType camera : result) {

                            if (cameraUid.equalsIgnoreCase(camera.getUid())) {

                                MemoryCardFragment.this.camera = camera;

                                countingListener.onRequestSuccess(null);
                                break;
                            }
                        }

                        // Here camera is the field again, so it is still null only when no result
                        // matched, and that is reported as a failure.
                        if (camera == null) {

                            countingListener.onRequestFailure(new SpiceException(new RuntimeException(getString(R.string.camera_not_found))));
                        }
                    }
                });
            }

            if (recordingMode == null) {

                getSpiceManager().execute(new GetRecordingModeRequest(camerasApi, cameraUid), new ApiRequestListener<Boolean>() {

                    @Override
                    public void handleError(@NonNull SpiceException ex) {

                        countingListener.onRequestFailure(ex);
                    }

                    @Override
                    public void handleSuccess(@NonNull Boolean result) {

                        recordingMode = result;
                        // Cached so that later reads during this fragment's life skip the request.
                        settingsStoreHolder.getCameraTracker().putBoolean(cameraUid, "recording_mode", recordingMode);

                        countingListener.onRequestSuccess(null);
                    }
                });
            }
        } else {

            // Everything was already known, so no progress view or requests are needed.
            updateUi();
        }
    }

    @NonNull
    public CameraArgs getParams() {

        return new CameraArgs(getArguments());
    }
}
