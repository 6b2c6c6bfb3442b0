/*
 * Starting point of the add-camera wizard. On first creation only, it reports the add-camera
 * screen view, clears the held camera, selects the initial model, adopts that model's state as the
 * flow and resets the wizard settings.
 */
package ru.quadenex.videocomfort.wizard;

import android.os.Bundle;

import androidx.annotation.Nullable;

import ru.quadenex.videocomfort.App;
import ru.quadenex.videocomfort.metrics.MetricsProperty;

public class InitialStartFragment extends StartFragment {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Skipped on recreation, so a restored wizard keeps its camera, flow and settings and the
        // screen view is not reported twice.
        if (savedInstanceState == null) {
            App.getInjector().getCurrentInjector().sendScreenView(MetricsProperty.Screen.ADD_CAMERA);
            cameraHolder.clear();
            wizardComponent.selectInitialModel();
            wizardFlow = wizardComponent.getSelectedModel().getModelState();
            wizardSettings.reset();
        }
    }
}
