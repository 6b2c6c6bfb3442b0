/*
 * Wizard step that fetches the token that QRCodeFragment later puts into its code. For a hidden
 * action it shows progress, requests the token through the spice manager, stores it in the draft
 * settings, and only then lets the base class process the action. On failure it shows an error
 * dialog and the action goes no further. Any other action goes straight to the base class.
 */
package ru.quadenex.videocomfort.wizard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.octo.android.robospice.persistence.exception.SpiceException;

import io.swagger.server.api.UserApi;

import javax.inject.Inject;

import ru.quadenex.videocomfort.LoadingScreen;
import ru.quadenex.videocomfort.network.ApiRequestListener;

import unnamed.QrTokenRequest;

public class QRCodePrepareFragment extends WizardFragment implements LoadingScreen {

    @Inject UserApi userApi;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        return inflater.inflate(2131558695, container, false);
    }

    @Override
    public void processAction(@NonNull WizardFlags action) {
        if (action.isHidden()) {
            // Progress is hidden in both callbacks before anything else happens to the action.
            showProgress();
            getSpiceManager().execute(new QrTokenRequest(userApi), new ApiRequestListener<String>() {
                @Override
                public void handleError(@NonNull SpiceException error) {
                    QRCodePrepareFragment.this.showErrorDialog(error);
                    hideProgress();
                }

                @Override
                public void onRequestSuccess(@NonNull String result) {
                    // The token is stored before the base class processes the action, so whatever
                    // step the action leads to already sees it.
                    wizardSettings.draft.token = result;
                    hideProgress();
                    QRCodePrepareFragment.super.processAction(action);
                }
            });
        } else {
            super.processAction(action);
        }
    }

    @Override
    public String getScreenName() {
        return "wf-step3";
    }
}
