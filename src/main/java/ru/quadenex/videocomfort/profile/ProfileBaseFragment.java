/*
 * Profile screen showing the user's email, formatted full name and app version. It has rows that
 * navigate elsewhere, sign out, toggle biometric login and open the tenants area. onViewCreated
 * finds the views and sets row visibility from the biometric and access checks, and onResume fills
 * the texts and attaches the switch listener. onDestroyView detaches every listener and drops the
 * view references. Row clicks go through onClick, which subclasses extend before falling back
 * here.
 */
package ru.quadenex.videocomfort.profile;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.appcompat.widget.SwitchCompat;

import io.swagger.server.network.models.UserProfileGetResponseType;

import javax.inject.Inject;

import ru.quadenex.core.utils.ViewUtils;
import ru.quadenex.videocomfort.SpiceFragment;
import ru.quadenex.videocomfort.ToolbarScreen;
import ru.quadenex.videocomfort.model.AccessControlListWrapper;
import ru.quadenex.videocomfort.model.RolePermissions;
import ru.quadenex.videocomfort.model.SessionState;
import ru.quadenex.videocomfort.model.UserNameFormatter;
import ru.quadenex.videocomfort.navigation.ScreenRefer;
import ru.quadenex.videocomfort.permission.GapAccessMode;
import ru.quadenex.videocomfort.screens.gap.tenant.tabs.keys.TenantsKeysFragmentArgs;
import ru.quadenex.videocomfort.screens.search.towns.SearchTownFragmentArgs;
import ru.quadenex.videocomfort.ui.auth.fingerprintSuggestion.biometric.BiometricController;
import ru.quadenex.videocomfort.utility.ConnectivityChecker;

import unnamed.AuthStore2;
import unnamed.HouseIdStore;

public class ProfileBaseFragment extends SpiceFragment implements ToolbarScreen {

    @Inject
    SessionState profileStore;
    @Inject
    AuthStore2 pushSettings;
    @Inject
    BiometricController biometricController;
    @Inject
    ConnectivityChecker featureChecker;
    @Inject
    HouseIdStore townCounter;
    @Inject
    AccessControlListWrapper accessControl;

    @NonNull
    SwitchCompat toggleSwitch;

    View helpRow;
    TextView emailView;
    View passwordRow;
    View languageRow;
    TextView subscriptionView;
    private View toggleRow;
    View regionRow;

    /**
     * Set only by the sign-out row and never reset in this class.
     */
    boolean refreshRequested = false;

    private String getAppVersion() {
        // Formats a string resource with the version text as its argument.
        return getString(2131886150, "1.8");
    }

    private void updateHouseholdVisibility() {
        // The tenants row is shown only to users with HOUSEHOLD_ASG access.
        ViewUtils.setVisible(accessControl.hasAccess(AccessControlListWrapper.AccessControl.HOUSEHOLD_ASG), regionRow);
    }

    private void openGapScreen() {
        // A house id of zero or less (none chosen yet) sends the user to town search first, tagged
        // with PROFILE as the referrer.
        if (townCounter.getHouseId() <= 0) {
            navigateWithArgs(2131362754, new SearchTownFragmentArgs.SearchTownFragmentArgsBuilder(ScreenRefer.PROFILE).build().toBundle());
        } else {
            // With a house chosen, users who may manage or read B2B tenants go to one destination.
            // Everyone else opens the tenant keys screen in VIEW mode.
            if (RolePermissions.canManageB2bTenants(profileStore) || RolePermissions.canReadB2bTenants(profileStore)) {
                openDestination(2131362876);
            } else {
                final TenantsKeysFragmentArgs.TenantsKeysFragmentArgsBuilder builder = new TenantsKeysFragmentArgs.TenantsKeysFragmentArgsBuilder();
                builder.setViewMode(GapAccessMode.VIEW);
                navigateWithArgs(2131362877, builder.build().toBundle());
            }
        }
    }

    private void setupListeners() {
        // Tapping the row flips the switch, which fires the checked listener attached in onResume,
        // so the row behaves like the switch itself.
        toggleRow.setOnClickListener(view -> toggleSwitch.setChecked(!toggleSwitch.isChecked()));
        regionRow.setOnClickListener(view -> openGapScreen());
    }

    @Override
    protected boolean shouldInterceptBack() {
        return refreshRequested;
    }

    @Override
    public void onClick(final View v) {
        switch (v.getId()) {
            case 2131361996:
                openDestination(2131362609);
                break;
            case 2131362162:
                // The exit row signs out; the flag makes shouldInterceptBack hold back presses
                // while the sign-out runs and the app restarts.
                refreshRequested = true;
                signOut();
                break;
            case 2131362180:
                openDestination(2131362182);
                break;
            default:
                super.onClick(v);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // The view built by super is discarded. The layout is inflated through a copy of the
        // inflater wrapped in a theme, so its views take that theme's attributes.
        inflater = inflater.cloneInContext(new ContextThemeWrapper(getContext(), 2131952194));
        return inflater.inflate(2131558604, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Has no null checks, so it relies on onViewCreated having assigned every field. Removing
        // the switch listener means a new view gets its listener only from the next onResume.
        helpRow.setOnClickListener(null);
        helpRow = null;
        emailView = null;
        passwordRow.setOnClickListener(null);
        passwordRow = null;
        languageRow.setOnClickListener(null);
        languageRow = null;
        subscriptionView = null;
        toggleRow.setOnClickListener(null);
        toggleRow = null;
        regionRow.setOnClickListener(null);
        regionRow = null;
        toggleSwitch.setOnCheckedChangeListener(null);
        toggleSwitch = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        final UserProfileGetResponseType userProfile = profileStore.getUserProfile();
        // With no cached profile, the texts stay as the layout left them and the switch gets no
        // listener, so toggling it changes nothing stored.
        if (userProfile != null) {
            emailView.setText(userProfile.getEmail());
            subscriptionView.setText(UserNameFormatter.formatFullName(userProfile));
            // On the first resume after the view is created no listener is attached yet, so
            // restoring the stored state does not start authentication.
            toggleSwitch.setChecked(pushSettings.isBiometricEnabled());
            toggleSwitch.setOnCheckedChangeListener((compoundButton, b) -> {
                // Turning the switch on asks for biometric authentication and leaves the outcome
                // to ProfileBiometricCallback; turning it off clears the setting at once.
                if (b) {
                    biometricController.authenticate(this, new ProfileBiometricCallback(this));
                } else {
                    pushSettings.setBiometricEnabled(false);
                }
            });
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        clearBackground();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        final TextView version = view.findViewById(2131361919);
        version.setText(getAppVersion());
        helpRow = view.findViewById(2131361996);
        helpRow.setOnClickListener(this);
        emailView = view.findViewById(2131362094);
        passwordRow = view.findViewById(2131362162);
        passwordRow.setOnClickListener(this);
        languageRow = view.findViewById(2131362180);
        languageRow.setOnClickListener(this);
        subscriptionView = view.findViewById(2131362520);
        toggleRow = view.findViewById(2131362190);
        toggleSwitch = view.findViewById(2131362194);
        regionRow = view.findViewById(2131362263);
        // The biometric row shows only when credentials exist and the device check reports
        // biometric login as available.
        ViewUtils.setVisible(biometricController.hasCredentials() && featureChecker.isBiometricAuthAvailable(), toggleRow);
        setupListeners();
        updateHouseholdVisibility();
    }
}
