/*
 * Starts accepting an invitation as soon as the screen is shown, using a token passed in through
 * newInstance. onCreate reads the token back, and onStart fires the request via onUpdateConfirmed
 * unless a child fragment, such as the error dialog, is already showing. On success the session is
 * reset and a video activity is started with the returned string. On failure an UpdateErrorDialog
 * is shown; confirming it resends the request, and dismissing it finishes the host.
 */
package ru.quadenex.videocomfort.welcome;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.octo.android.robospice.persistence.exception.SpiceException;

import io.swagger.dmh.R;
import io.swagger.server.api.UserApi;

import javax.inject.Inject;

import ru.quadenex.videocomfort.SpiceFragment;
import ru.quadenex.videocomfort.model.SessionState;
import ru.quadenex.videocomfort.network.ApiRequestListener;
import ru.quadenex.videocomfort.ui.BaseDialog;
import ru.quadenex.videocomfort.ui.ErrorOptions;
import ru.quadenex.videocomfort.ui.MessageOptions;
import ru.quadenex.videocomfort.ui.UpdateErrorDialog;
import ru.quadenex.videocomfort.utility.BaseArguments;
import ru.quadenex.videocomfort.utility.VideoIntent;

import unnamed.AcceptInviteRequest;

/**
 * Registers itself as the error dialog's listener, so its two callbacks decide between retrying
 * and leaving.
 */
public class AcceptInviteFragment extends SpiceFragment
        implements UpdateErrorDialog.UpdateErrorDialogListener {

    @Inject
    UserApi userApi;
    @Inject
    SessionState userSession;

    /**
     * Set in onCreate from the "TOKEN" argument, so it is ready before onStart first sends the
     * request.
     */
    String inviteToken;
    /**
     * Tagged with the request class's simple name; both callbacks work on this fragment's views
     * and session.
     */
    final ApiRequestListener<String> inviteListener =
            new ApiRequestListener<String>(AcceptInviteRequest.class.getSimpleName()) {
                @Override
                public void handleSuccess(@NonNull String data) {
                    // The session is reset before the video activity starts, so that activity sees
                    // the reset state.
                    userSession.reset();
                    startActivity(VideoIntent.createVideoIntent(getContext(), data, null));
                }

                @Override
                public void handleError(@NonNull SpiceException e) {
                    // The backdrop shown by onUpdateConfirmed is hidden before the error dialog
                    // appears.
                    hideBackdrop();

                    BaseDialog dialog = new UpdateErrorDialog();
                    ErrorOptions options = new MessageOptions();
                    options.fromThrowable(e);
                    // The dialog is hosted by the child fragment manager, which is what the
                    // onStart check sees; showIfNotVisible avoids stacking a second copy.
                    dialog.setOptions(options).showIfNotVisible(getChildFragmentManager());
                }
            };

    @NonNull
    public static AcceptInviteFragment newInstance(@NonNull String token) {
        AcceptInviteFragment fragment = new AcceptInviteFragment();
        BaseArguments arguments = new BaseArguments();
        arguments.putString2("TOKEN", token);
        fragment.withArguments(arguments);
        return fragment;
    }

    @Override
    public void onErrorDismissed() {
        finishHost();
    }

    @Override
    public void onUpdateConfirmed() {
        showBackdrop();
        // Shows the backdrop and then sends the request. This serves both as the first attempt
        // from onStart and as the retry from the dialog.
        getSpiceManager().execute(new AcceptInviteRequest(userApi, inviteToken), inviteListener);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inviteToken = getScreenArgs().getString2("TOKEN");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        return inflater.inflate(R.layout.fragment_accept, container, false);
    }

    @Override
    public void onStart() {
        super.onStart();
        restoreBackground();
        // With the error dialog still attached, for example after a restart, the request is not
        // resent automatically; the user decides through the dialog.
        if (getChildFragmentManager().getFragments().isEmpty()) {
            onUpdateConfirmed();
        }
    }
}
