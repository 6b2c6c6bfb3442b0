/*
 * Shows the first Wi-Fi wizard step, named "wf-step1", from its layout and passes its selectSsid
 * view to setClickHandler. Navigation comes from the base class's content binding and click
 * handling.
 */
package ru.quadenex.videocomfort.wizard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import io.swagger.dmh.R;

public class WiFiPrepareFragment extends WizardFragment {
    @Override
    public String getScreenName() {
        return "wf-step1";
    }

    public WiFiPrepareFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        super.onCreateView(layoutInflater, viewGroup, bundle);
        View view = layoutInflater.inflate(R.layout.fragment_wifi_step1, viewGroup, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle bundle) {
        super.onViewCreated(view, bundle);
        // Runs after super.onViewCreated has bound the wizard content to this layout.
        setClickHandler(view.findViewById(R.id.selectSsid));
    }
}
