/*
 * Reset screen of the wizard. It inflates its layout and shows the primary button once the view
 * exists. InitialResetFragment extends it to pick the model and flow at the start of the wizard.
 */
package ru.quadenex.videocomfort.wizard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import ru.quadenex.videocomfort.LoadingScreen;

public class ResetFragment extends WizardFragment implements LoadingScreen {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        return inflater.inflate(2131558697, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Called after super.onViewCreated, so the base view setup is finished before the button
        // is shown.
        showPrimaryButton();
    }

    @Override
    public String getScreenName() {
        return "reset";
    }
}
