/*
 * Sign-in screen: the login and password fields are filled from navigation arguments, or from a
 * saved account if both stay empty. The login button or the keyboard's done action then sends the
 * credentials through AuthChecker off the main thread. While the request runs, every input is
 * disabled. Success navigates to a fingerprint suggestion when biometrics are available, or to a
 * plain next destination otherwise. A failure is turned into field messages or notices before the
 * form is enabled again.
 */
package ru.quadenex.videocomfort.screens.auth;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.PasswordTransformationMethod;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.google.gson.Gson;

import io.reactivex.Maybe;

import javax.inject.Inject;

import ru.quadenex.videocomfort.App;
import ru.quadenex.videocomfort.AppPreferences;
import ru.quadenex.videocomfort.BaseFragment;
import ru.quadenex.videocomfort.R;
import ru.quadenex.videocomfort.data.network.VcApiException;
import ru.quadenex.videocomfort.data.network.response.error.ErrorResponse;
import ru.quadenex.videocomfort.data.network.response.error.SimpleErrorResponse;
import ru.quadenex.videocomfort.data.room.entities.SavedAccount;
import ru.quadenex.videocomfort.metrics.MetricsProperty;
import ru.quadenex.videocomfort.utility.ConnectivityChecker;
import ru.quadenex.videocomfort.utility.EditFieldView;

import unnamed.AuthChecker;
import unnamed.IoScheduler;
import unnamed.MainThreadScheduler;
import unnamed.SavedAccountProvider;

public class AuthFragment extends BaseFragment {

    /**
     * These are set by AuthFragmentInjector, not by this class; session and utility are read only
     * once a sign-in request is made.
     */
    @Inject ConnectivityChecker utility;
    @Inject AuthChecker session;
    @Inject Gson gson;

    /**
     * Done on the keyboard clicks the login button, so both paths run signIn the same way.
     * Returning true for every action also swallows the other IME actions.
     */
    private final TextView.OnEditorActionListener editorActionListener = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                loginButton.performClick();
            }
            return true;
        }
    };

    private ImageView passwordToggle;
    private EditFieldView loginField;
    private EditFieldView passwordField;
    private View loginButton;
    private TextView helpLink;
    private View secondaryButton;

    /**
     * Taken from SavedAccountProvider when the fragment is built; when it is null, onResume never
     * tries to fill the fields from a saved account.
     */
    @Nullable
    private Maybe<SavedAccount> savedAccountSource = SavedAccountProvider.get();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only on first creation, so a fragment recreated from saved state does not report the
        // auth screen view again.
        if (savedInstanceState == null) {
            App.getInjector().getCurrentInjector().sendScreenView(MetricsProperty.Screen.AUTH);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_auth, container, false);

        passwordToggle = view.findViewById(R.id.deactivate_secure);
        passwordToggle.setOnClickListener(this);

        final int highlightTextColor = ContextCompat.getColor(requireContext(), R.color.colorAccent);

        loginField = new EditFieldView(view,
                R.id.email, R.id.login_text, R.id.leftIcon2, R.id.close, highlightTextColor);

        passwordField = new EditFieldView(view,
                R.id.layout_password, R.id.password_text, R.id.password_icon, R.id.close2, highlightTextColor);

        passwordField.setEditorActionListener(editorActionListener);

        loginButton = view.findViewById(R.id.login);
        loginButton.setOnClickListener(this);

        helpLink = view.findViewById(R.id.helplink);
        helpLink.setOnClickListener(this);

        secondaryButton = view.findViewById(R.id.email_feedback);
        secondaryButton.setOnClickListener(this);

        return view;
    }

    @Override
    public void onClick(View view) {
        // email_feedback has no case of its own, so its clicks reach BaseFragment.onClick through
        // the default branch.
        switch (view.getId()) {
            case R.id.helplink: {
                // The string from AppPreferences.getAppName is parsed as a URI and opened with
                // ACTION_VIEW.
                view.getContext().startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse(AppPreferences.getAppName(requireContext()))));
                break;
            }

            case R.id.login: {
                signIn();
                break;
            }

            case R.id.deactivate_secure: {
                togglePasswordVisibility();
                break;
            }

            default:
                super.onClick(view);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        clearBackground();
    }

    @Override
    public void onResume() {
        super.onResume();

        // onViewCreated runs before onResume, so the arguments are applied first. With login "a"
        // from the arguments this check fails and the saved account is ignored; with empty
        // arguments the saved account fills both fields. The check repeats on every resume while
        // both fields are empty.
        if (loginField.getText().isEmpty() && passwordField.getText().isEmpty() && savedAccountSource != null) {
            addDisposable(savedAccountSource.subscribe(savedAccount -> {
                loginField.setText(savedAccount.getLogin());
                passwordField.setText(savedAccount.getPassword());
            }));
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        loginField.hideKeyboard(requireContext());
        passwordField.hideKeyboard(requireContext());
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        final Bundle arguments = getArguments();

        // A key missing from the arguments comes through as an empty string, while a key stored
        // with a null value passes null to setText.
        if (arguments != null) {
            final AuthFragmentArgs args = AuthFragmentArgs.fromBundle(arguments);
            loginField.setText(args.getLogin());
            passwordField.setText(args.getPassword());
        }
    }

    private void togglePasswordVisibility() {
        // Flips the eye icon's level, then reads the new level. Level 0 masks the text with
        // PasswordTransformationMethod, and level 1 sets no transformation so the password shows.
        // From level 0, one tap moves to level 1 and reveals the text.
        passwordToggle.setImageLevel(passwordToggle.getDrawable().getLevel() == 0 ? 1 : 0);
        PasswordTransformationMethod transformationMethod = passwordToggle.getDrawable().getLevel() == 0
                ? new PasswordTransformationMethod()
                : null;
        passwordField.setTransformationMethod(transformationMethod);
    }

    @Override
    public void showProgress() {
        // Every control that could edit the credentials or send another request stays disabled
        // until hideProgress, so a second tap cannot send a duplicate sign-in.
        super.showProgress();
        secondaryButton.setEnabled(false);
        helpLink.setEnabled(false);
        loginField.setEnabledState(false);
        passwordField.setEnabledState(false);
        loginButton.setEnabled(false);
    }

    @Override
    public void hideProgress() {
        super.hideProgress();
        secondaryButton.setEnabled(true);
        helpLink.setEnabled(true);
        loginField.setEnabledState(true);
        passwordField.setEnabledState(true);
        loginButton.setEnabled(true);
    }

    /**
     * Named apart from BaseFragment.notifyHostBack, which Back calls: sharing that name would
     * override it, and Back would sign in.
     */
    public void signIn() {
        String login = loginField.getText();
        // A null login returns with no message; an empty login still goes on to the password check
        // and the request.
        if (login == null) return;

        String password = passwordField.getText();

        if (TextUtils.isEmpty(password)) {
            // The message is written into the password field itself and selected, so typing
            // replaces it.
            passwordField.setTextAndSelectAll(getString(R.string.error_null_password));
            return;
        }

        showProgress();

        // The request runs on the IO scheduler and the result comes back on the main thread, where
        // the views are touched.
        addDisposable(session.signIn(login, password).subscribeOn(IoScheduler.get())
                .observeOn(MainThreadScheduler.get())
                .subscribe(result -> {

                    // On success the form stays disabled, because hideProgress is only called on
                    // the error path and the screen navigates away. The credentials are passed on
                    // only to the fingerprint suggestion, when biometric auth is available.
                    if (utility.isBiometricAuthAvailable()) {
                        navigateTo(AuthFragmentDirections.actionToFingerprintSuggest(login, password));
                    } else {
                        navigateTo(AuthFragmentDirections
                                .actionWithoutArgs());
                    }

                }, throwable -> {
                    if (throwable instanceof VcApiException) {
                        VcApiException e = (VcApiException) throwable;

                        ErrorResponse errorResponse = e.getErrorResponse();
                        // A non-empty field-level error response takes priority; the simple error
                        // response is used only when that one is missing or empty.
                        if (errorResponse == null || errorResponse.isEmpty()) {
                            SimpleErrorResponse simpleErrorResponse = e.getSimpleErrorResponse();
                            if (simpleErrorResponse != null) {
                                // Only the invalid_credentials code is handled; any other code
                                // leaves the form with no notice.
                                switch (simpleErrorResponse.getCode()) {
                                    case "invalid_credentials":
                                        // Each field gets a single selected space, so the next
                                        // keystroke replaces it, and the server's description
                                        // becomes the notice.
                                        loginField.setTextAndSelectAll(" ");
                                        passwordField.setTextAndSelectAll(" ");
                                        showNotice(simpleErrorResponse.getDescription());
                                        break;
                                }
                            } else {
                                showNotice(getString(R.string.error_unknown));
                            }
                        } else {
                            // Each message goes where its key points: the email and password
                            // messages into their fields, and base into a notice. Absent keys are
                            // skipped.
                            String email = errorResponse.getMessage("email");
                            if (email != null) loginField.setTextAndSelectAll(email);

                            String password2 = errorResponse.getMessage("password");
                            if (password2 != null) passwordField.setTextAndSelectAll(password2);

                            String base = errorResponse.getMessage("base");
                            if (base != null) showNotice(base);
                        }
                    } else {
                        showNotice(getString(R.string.error_network_request));
                    }

                    // Every failure branch ends here, so the form is usable again after any error.
                    hideProgress();
                }));
    }
}
