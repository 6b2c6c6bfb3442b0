/*
 * Asks the user to confirm their email address and lets them recheck, log out, or change the
 * address. When the view is created, the message text is filled with the pending address (or the
 * current one) from the cached profile. Pressing the confirmed button shows progress and fetches
 * the profile. If the email is confirmed it navigates on; otherwise, or if the fetch fails, it
 * asks the server to send the confirmation email again. The send listener hides progress and
 * reports the outcome. Click listeners are attached in onViewCreated and removed in onDestroyView.
 */
package ru.quadenex.videocomfort.welcome;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.octo.android.robospice.persistence.exception.SpiceException;

import io.swagger.dmh.R;
import io.swagger.server.api.UserApi;
import io.swagger.server.network.models.UserProfileGetResponseType;

import javax.inject.Inject;

import ru.quadenex.videocomfort.SpiceFragment;
import ru.quadenex.videocomfort.network.ApiRequestListener;
import ru.quadenex.videocomfort.network.ErrorUtils;
import ru.quadenex.videocomfort.network.ServerMessages;
import ru.quadenex.videocomfort.network.server.user.ConfirmEmailTask;
import ru.quadenex.videocomfort.screens.loading.LoadingFragmentDirections;

import unnamed.IoScheduler;
import unnamed.MainThreadScheduler;
import unnamed.ProfileCache;

public class ConfirmEmailFragment extends SpiceFragment {

    @Inject
    UserApi userApi;
    @Inject
    ProfileCache profileRepository;

    /**
     * These view references live only between onViewCreated and onDestroyView, which nulls them.
     */
    View changeEmailButton;
    View logoutButton;
    View confirmButton;

    /**
     * Handles the resend request. Success shows a short toast. Failure prefers a server message:
     * when server messages exist, only a base message is shown, as a notice, and nothing else is
     * reported. Without server messages, a general error dialog is shown.
     */
    final ApiRequestListener<Void> sendConfirmationListener =
            new ApiRequestListener<Void>() {
                @Override
                public void handleSuccess(@NonNull Void data) {
                    hideProgress();
                    Toast.makeText(getContext(), getString(R.string.profile_edit_email_email_sent),
                            Toast.LENGTH_SHORT).show();
                }

                @Override
                public void handleError(@NonNull SpiceException e) {
                    hideProgress();
                    @Nullable ServerMessages serverMessages = ErrorUtils.getServerMessages(e);
                    if (serverMessages != null) {
                        if (serverMessages.hasBaseMessage()) {
                            showNotice(serverMessages.getBaseMessageString());
                        }
                    } else {
                        showErrorDialog(e);
                    }
                }
            };

    @Override
    public void onStart() {
        super.onStart();
        clearBackground();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        changeEmailButton = view.findViewById(R.id.change_email);
        // The fragment itself is the click listener; onClick dispatches on the view id.
        changeEmailButton.setOnClickListener(this);

        logoutButton = view.findViewById(R.id.logout);
        logoutButton.setOnClickListener(this);

        confirmButton = view.findViewById(R.id.confirmed);
        confirmButton.setOnClickListener(this);

        UserProfileGetResponseType profile = profileRepository.getCachedProfile();
        if (profile != null) {
            TextView textView = view.findViewById(R.id.message);
            // The layout's text serves as the format pattern. For example, a profile with
            // emailChangeTo set shows that pending address instead of the current email. With no
            // cached profile the text is left unformatted.
            textView.setText(String.format(textView.getText().toString(),
                    profile.getEmailChangeTo() == null ? profile.getEmail()
                            : profile.getEmailChangeTo()));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        return inflater.inflate(R.layout.fragment_confirm_email, container, false);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.confirmed:
                // Progress stays visible until the send listener hides it or navigation leaves the
                // screen.
                showProgress();
                checkEmailConfirmed();
                break;
            case R.id.logout:
                signOut();
                break;
            case R.id.change_email:
                openDestination(R.id.change_email_fragment);
                break;

            default:
                // Ids not handled here go to the base fragment's click handling.
                super.onClick(v);
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Listeners are cleared before the references are dropped, so the detached views hold no
        // link back to this fragment.
        logoutButton.setOnClickListener(null);
        logoutButton = null;
        changeEmailButton.setOnClickListener(null);
        changeEmailButton = null;
        confirmButton.setOnClickListener(null);
        confirmButton = null;
    }

    void sendConfirmationEmail() {
        getSpiceManager().execute(new ConfirmEmailTask(userApi), sendConfirmationListener);
    }

    void checkEmailConfirmed() {
        // The fetch runs on the IO scheduler and results arrive on the main thread, so navigation
        // and the resend happen on the UI thread. firstOrError keeps only the first profile, and
        // an empty stream becomes an error. Both an unconfirmed email and any error lead to
        // resending. The subscription is handed to addDisposable.
        addDisposable(profileRepository.fetchProfile(false)
                .subscribeOn(IoScheduler.io())
                .observeOn(MainThreadScheduler.mainThread())
                .firstOrError()
                .subscribe(responseType -> {
                    if (responseType.getEmailConfirmed()) {
                        navigateTo(LoadingFragmentDirections.openNext());
                    } else {
                        sendConfirmationEmail();
                    }
                }, throwable -> sendConfirmationEmail()));
    }
}
