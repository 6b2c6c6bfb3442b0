/*
 * Shows the screen that follows a camera's removal. On first creation it copies the removed
 * camera's model and name out of the injected selection and then clears that selection. On
 * recreation it restores both strings from saved state instead. The name is put into the message
 * text, the retry button opens the initial reset destination with the model, and back starts the
 * cameras screen.
 */
package ru.quadenex.videocomfort.camerasettings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import javax.inject.Inject;

import io.swagger.dmh.R;

import ru.quadenex.videocomfort.BaseFragment;
import ru.quadenex.videocomfort.model.SelectedCamera;
import ru.quadenex.videocomfort.utility.CamerasIntent;
import ru.quadenex.videocomfort.wizard.InitialStartFragmentArgs;

public class CameraSuccessfullyDeletedFragment extends BaseFragment {
    @Inject
    SelectedCamera cameraSelection;
    String cameraName;
    String cameraModel;

    @Override
    public void onClick(@NonNull final View view) {
        if (view.getId() == R.id.retry) {
            openDestinationWithArgs(
                    R.id.initialreset,
                    new InitialStartFragmentArgs.InitialStartFragmentArgsBuilder(cameraModel).build().toBundle());
        } else {
            super.onClick(view);
        }
    }

    @Override
    public void onCreate(@Nullable final Bundle savedState) {
        super.onCreate(savedState);
        // Saved state must be checked first because the injected selection is cleared below. After
        // a recreation the saved strings are the only remaining copy of the model and name.
        if (savedState != null) {
            cameraModel = savedState.getString("MODEL");
            cameraName = savedState.getString("NAME");
        } else {
            cameraModel = cameraSelection.camera.getModel();
            cameraName = cameraSelection.camera.getName();
            // The selection is cleared only after both values have been copied out. Clearing it
            // earlier would lose the camera's model and name.
            cameraSelection.clear();
        }
    }

    @Override
    @NonNull
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedState) {
        super.onCreateView(inflater, container, savedState);
        return inflater.inflate(R.layout.initialresetfail, container, false);
    }

    @Override
    public void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);
        // These keys must match the ones read back in onCreate, or a rotated screen shows no name
        // and retries with a null model.
        outState.putString("MODEL", cameraModel);
        outState.putString("NAME", cameraName);
    }

    @Override
    public void onViewCreated(final View view, @Nullable final Bundle savedState) {
        // The message body's layout text is used as a format string for the camera name. A null
        // name becomes an empty string, so the literal text null is never shown.
        super.onViewCreated(view, savedState);
        ((TextView)view.findViewById(R.id.messagebody)).setText(String.format(
                ((TextView)view.findViewById(R.id.messagebody)).getText().toString(),
                    cameraName == null ? "" : cameraName
            ));
        setClickHandler(view.findViewById(R.id.later));
        setClickHandler(view.findViewById(R.id.retry));
    }

    @Override
    public void goBack() {
        // Back is overridden to start the cameras screen built by CamerasIntent.
        startActivity(CamerasIntent.createCamerasIntent(getContext()));
    }
}
