/*
 * Offers a retry from the Wi-Fi change screen. Callers build this fragment's arguments with
 * newArguments, which stores the camera model under MODEL. Pressing retry reads that model back
 * and opens the initial reset destination with it. Every other click, including up, goes to the
 * base fragment's handler.
 */
package ru.quadenex.videocomfort.camerasettings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.swagger.dmh.R;

import ru.quadenex.videocomfort.BaseFragment;
import ru.quadenex.videocomfort.wizard.InitialResetFragmentArgs;

public class ChangeWiFiFragment extends BaseFragment {
    @NonNull
    public static Bundle newArguments(@Nullable final String model) {
        final Bundle bundle = new Bundle();
        bundle.putString("MODEL", model);
        return bundle;
    }

    @Override
    public void onClick(@NonNull final View view) {
        if (view.getId() == R.id.retry) {
            // When the fragment has no arguments, or no MODEL entry, the builder receives null as
            // the model.
            openDestinationWithArgs(
                R.id.initialreset,
                new InitialResetFragmentArgs
                        .InitialResetFragmentArgsBuilder(
                        getArguments() != null ?
                            getArguments().getString("MODEL", null) : null
                    ).build().toBundle());
        } else {
            super.onClick(view);
        }
    }

    @Override
    @NonNull
    public View onCreateView(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable final Bundle savedState) {
        super.onCreateView(inflater, container, savedState);
        return inflater.inflate(R.layout.initialreset_change_wi_fi, container, false);
    }

    @Override
    public void onViewCreated(@NonNull final View view, @Nullable final Bundle savedState) {
        super.onViewCreated(view, savedState);
        // Only retry is handled here; up falls through to super.onClick.
        setClickHandler(view.findViewById(R.id.retry));
        setClickHandler(view.findViewById(R.id.up));
    }
}
