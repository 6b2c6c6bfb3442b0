/*
 * RTSP variant of the success screen that appends the trial length to one markdown block. It
 * changes only the block whose view tag equals a string resource and whose text is non-empty. The
 * text changes only when the held camera is on a trial plan with a positive number of usage days.
 * All other blocks pass to the base class unchanged.
 */
package ru.quadenex.videocomfort.wizard;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.swagger.server.network.models.CameraType;

import ru.quadenex.videocomfort.LoadingScreen;
import ru.quadenex.videocomfort.camerasettings.SettingsBaseFragment;
import ru.quadenex.videocomfort.wizard.widget.MarkdownView;

public class RegistrationRtspFragment extends SettingsBaseFragment implements LoadingScreen {

    @Override
    protected void setMarkdownText(@NonNull MarkdownView markdownView, @Nullable String markdown) {
        if (!TextUtils.isEmpty(markdown) && getString(2131886814).equals(markdownView.getTag())) {
            CameraType camera = cameraHolder.camera;
            // With no camera the method returns before calling the base class, so this block
            // receives no text at all.
            if (camera == null) {
                logClassName();
                return;
            }
            if (camera.getTariffPlanInfo() != null && Boolean.TRUE.equals(camera.getTariffPlanInfo().getTrial())) {
                int days = camera.getUsageDays();
                if (days > 0) {
                    // For markdown "Trial" and 5 days, the text becomes "Trial", a space, the
                    // plural phrase for 5, then a period. The leading char joins the string by
                    // concatenation.
                    markdown += ' '+getResources().getQuantityString(2131820545, days, days)+'.';
                }
            }
        }

        super.setMarkdownText(markdownView, markdown);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        return inflater.inflate(2131558696, container, false);
    }

    @Override
    public void goBack() {
        // Back goes to the same resource-named step as RegistrationFragment.
        navigateToResource(2131886804, 0);
    }

    @Override
    public String getScreenName() {
        return "success-rtsp";
    }
}
