/*
 * Wizard screen that, once per fragment instance, tells the user about the held camera's trial
 * plan in a dialog. For a first trial it shows the number of usage days. For a later trial it
 * shows the date the trial was used until, printed as a short date in the camera's time zone. Back
 * navigation goes to a step named by a string resource.
 */
package ru.quadenex.videocomfort.wizard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import io.swagger.server.network.models.CameraType;
import io.swagger.server.network.models.TariffPlanInfoStructType;

import org.joda.time.format.DateTimeFormatter;

import ru.quadenex.videocomfort.LoadingScreen;
import ru.quadenex.videocomfort.camerasettings.SettingsBaseFragment;
import ru.quadenex.videocomfort.ui.BaseDialog;
import ru.quadenex.videocomfort.ui.DialogOptions;
import ru.quadenex.videocomfort.utility.TimeUtils2;

public class RegistrationFragment extends SettingsBaseFragment implements LoadingScreen {

    /**
     * Joda-Time short-date style for the default locale. It is shared by all instances, which
     * works because Joda formatters are immutable and thread-safe.
     */
    private static final DateTimeFormatter dateFormatter = org.joda.time.format.DateTimeFormat.shortDate();

    /**
     * True only for an instance created without saved state, so the trial dialog is not shown
     * again after recreation. It is cleared on first use.
     */
    boolean firstCreate;

    private void showMessageDialog(String message) {
        BaseDialog dialog = new BaseDialog();
        DialogOptions options = new DialogOptions();
        options.setMessage(message);
        options.setPositiveId(android.R.string.ok);
        options.setThemeId(2131951876);
        options.setTitleId(2131886122);
        dialog.setOptions(options).showIfNotVisible(getChildFragmentManager());
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        firstCreate = savedInstanceState == null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        return inflater.inflate(2131558696, container, false);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (firstCreate) {
            // Cleared before the null check, so a missing camera also uses up the one chance to
            // show the dialog.
            firstCreate = false;
            CameraType camera = cameraHolder.camera;
            if (camera == null) {
                logClassName();
                return;
            }

            TariffPlanInfoStructType planInfo = camera.getTariffPlanInfo();
            // Null flags count as false, so a plan whose trial flag is null shows nothing.
            if (planInfo != null && Boolean.TRUE.equals(planInfo.getTrial())) {
                if (Boolean.TRUE.equals(planInfo.getFirst())) {
                    int days = camera.getUsageDays();
                    // Zero or negative days show nothing. For 3 days, the plural resource gets 3
                    // twice: once to pick the plural form and once as its format argument.
                    if (days > 0) {
                        showMessageDialog(getString(2131886842,
                                getResources().getQuantityString(2131820545, days, days)));
                    }
                } else if (planInfo.getUsedTill() != null) {
                    // usedTill is in seconds. It is converted to a date-time and moved into the
                    // camera's time zone before printing, so the date matches the camera's local
                    // calendar.
                    showMessageDialog(getString(2131886841, dateFormatter.print(
                            TimeUtils2.secondsToDateTime(planInfo.getUsedTill()).withZone(camera.getTimeZone()))));
                }
            }
        }
    }

    @Override
    public void goBack() {
        // Back jumps to the step named by a string resource, replacing the base back behavior.
        navigateToResource(2131886804, 0);
    }

    @Override
    public String getScreenName() {
        return "success";
    }
}
