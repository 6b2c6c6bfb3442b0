/*
 * Screen that creates a user or edits an existing one; the mode depends on whether the fragment
 * arguments carry a UserGroupUser. onCreate builds the role list and reads the arguments.
 * onViewCreated binds only the views the current mode uses, and onViewStateRestored fills them
 * once from the argument user. Camera and group access is picked on another screen and comes back
 * through the activity-scoped ProfileModel; the chosen uids and group ids survive recreation in
 * the saved state bundle. Create runs from the save button, update from goBack in edit mode and
 * delete from the delete button. Each one validates, shows progress and calls UseruserGroupApi on
 * the IO scheduler; on success it posts the user id to UserListViewModel and leaves the screen,
 * and on failure it maps server messages to inline labels or dialogs.
 */
package ru.quadenex.videocomfort.screens.user.manage;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.text.method.TransformationMethod;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.lifecycle.ViewModelProviders;

import com.google.gson.Gson;

import io.swagger.server.model.MiniCamera;
import io.swagger.server.model.MiniCameraGroup;
import io.swagger.server.model.UserGroupUser;
import io.swagger.server.model.UserUserGroupUsersCreateParams;
import io.swagger.server.model.UserUserGroupUsersPatchParams;
import io.swagger.server.network.models.CameraGroupType;
import io.swagger.server.network.models.RoleType;
import io.swagger.server.rxapi.UseruserGroupApi;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import ru.quadenex.core.utils.ViewUtils;
import ru.quadenex.videocomfort.SpiceFragment;
import ru.quadenex.videocomfort.data.network.response.error.ErrorResponse;
import ru.quadenex.videocomfort.model.CameraSelection;
import ru.quadenex.videocomfort.model.RolePermissions;
import ru.quadenex.videocomfort.model.SessionState;
import ru.quadenex.videocomfort.profile.AccessToCamerasFragment;
import ru.quadenex.videocomfort.profile.ProfileModel;
import ru.quadenex.videocomfort.profile.UserListViewModel;
import ru.quadenex.videocomfort.ui.CreateErrorDialog;
import ru.quadenex.videocomfort.ui.DefaultErrorOptions;
import ru.quadenex.videocomfort.ui.DeleteErrorDialog;
import ru.quadenex.videocomfort.ui.DialogOptions;
import ru.quadenex.videocomfort.ui.ThemedOptions;
import ru.quadenex.videocomfort.ui.UpdateErrorDialog;
import ru.quadenex.videocomfort.widget.ToggleImageButton;

import unnamed.IoScheduler;
import unnamed.MainThreadScheduler;

/**
 * View fields are nullable where the view is bound in only one mode, and the null checks
 * throughout rely on that. Every view reference is cleared in onDestroyView.
 */
public class UserFragment extends SpiceFragment implements CreateErrorDialog.CreateErrorDialogListener,
        DeleteErrorDialog.DeleteErrorDialogListener,
        UpdateErrorDialog.UpdateErrorDialogListener {
    @Nullable
    private TextView emailLabel;
    private TextView emailError;
    private EditText firstNameInput;
    /**
     * Selected camera group ids. Null until a selection is loaded or made, restored from the
     * GROUPS bundle key after recreation, and passed as-is to the create and patch params.
     */
    @Nullable
    private List<Integer> groupIds;
    private EditText lastNameInput;
    @SuppressWarnings("NullableProblems")
    @Inject
    UseruserGroupApi userApi;
    @Inject
    SessionState accountModel;
    @SuppressWarnings("NullableProblems")
    @Inject
    Gson gson;
    @Nullable
    private EditText passwordInput;
    private UserListViewModel userListViewModel;
    private PasswordTransformationMethod passwordTransformation;
    @Nullable
    private TextView passwordError;
    @Nullable
    private ToggleImageButton passwordToggle;
    private TextView roleError;
    private Spinner roleSpinner;
    private ArrayAdapter<RoleItem> roleAdapter;
    /**
     * Index into roleAdapter, kept in step with the spinner by roleSelectionListener. It starts at
     * 0, so the first role counts as chosen until another is picked or the argument user's role is
     * matched.
     */
    private int selectedRolePosition;
    @Nullable
    private TextView cameraGroupsLabel;
    @Nullable
    private EditText passwordPlainInput;
    private View upButton;
    /**
     * Set from the arguments only on first creation, when there is no saved state. After
     * recreation it stays null, so restored input is never overwritten by argument data.
     */
    @Nullable
    private UserGroupUser initialUser;
    private ProfileModel accessViewModel;
    /**
     * Group definitions from the arguments, used when counting cameras for the label and passed on
     * to the camera access screen.
     */
    private List<CameraGroupType> cameraGroupTypes;
    /**
     * Selected camera uids. Same lifecycle as groupIds, stored under the CAMERAS bundle key.
     */
    @Nullable
    private List<String> cameraUids;
    @Nullable
    private View saveButton;
    @Nullable
    private View deleteButton;
    @Nullable
    private EditText emailInput;

    /**
     * True when the arguments carry no user. It decides which views onViewCreated binds and
     * whether goBack leaves or saves.
     */
    private boolean isCreateMode;

    /**
     * Validation runs when the field loses focus, so the error shows after leaving the field
     * rather than on every keystroke.
     */
    private final View.OnFocusChangeListener emailFocusListener = (v, hasFocus) -> {
        if (!hasFocus) {
            validateEmail();
        }
    };

    private final TextWatcher emailWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Any edit hides the email error; it comes back only through validateEmail on focus
            // loss or submit.
            clearAndHide(emailError);
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    private final View.OnFocusChangeListener passwordFocusListener = (v, hasFocus) -> {
        if (!hasFocus) {
            validatePasswordOnFocusLost();
        }
    };

    private final TextWatcher passwordWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Any edit to the password clears its error, whatever message it holds.
            clearAndHide(passwordError);
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    private final TextWatcher passwordPlainWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Edits to the confirmation field clear the error only when it shows the mismatch
            // message used by validatePlainPassword. An empty-password error stays in place.
            clearErrorIfMatches(passwordError, 2131886863);
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    private final View.OnFocusChangeListener passwordPlainFocusListener = (v, hasFocus) -> {
        if (!hasFocus) {
            // Losing focus here runs the full password check, including the comparison with the
            // confirmation field.
            validatePlainPassword();
        }
    };

    /**
     * Each toggle change reapplies masking and confirmation-field visibility through
     * updatePasswordVisibility.
     */
    private final ToggleImageButton.ToggleCheckedListener passwordToggleListener = (v, isChecked) ->
            updatePasswordVisibility();

    private final AdapterView.OnItemSelectedListener roleSelectionListener = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            selectedRolePosition = position;
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {
        }
    };

    @Override
    public void showProgress() {
        // Save stays disabled while a request runs, so a second create cannot be sent. Every
        // request path re-enables it through hideProgress, on success and on error alike.
        super.showProgress();
        if (saveButton != null) {
            saveButton.setEnabled(false);
        }
    }

    @Override
    public void hideProgress() {
        super.hideProgress();
        if (saveButton != null) {
            saveButton.setEnabled(true);
        }
    }

    @Nullable
    private String getPlainPassword() {
        // Null in edit mode, where the confirmation field is never bound.
        return passwordPlainInput != null ? passwordPlainInput.getText().toString() : null;
    }

    @Nullable
    private String getFirstName() {
        // Empty text maps to null, so a blank name goes into the params as null rather than as an
        // empty string.
        String firstName = firstNameInput.getText().toString();
        return firstName.length() == 0 ? null : firstName;
    }

    @Nullable
    private String getLastName() {
        String lastName = lastNameInput.getText().toString();
        return lastName.length() == 0 ? null : lastName;
    }

    @Nullable
    public String getEmail() {
        // Null in edit mode, where the email input is not bound.
        return emailInput != null ? emailInput.getText().toString() : null;
    }

    @Nullable
    public String getPassword() {
        return passwordInput != null ? passwordInput.getText().toString() : null;
    }

    @NonNull
    private TransformationMethod getPasswordTransformation() {
        // Created once on first use and reused for every toggle.
        if (passwordTransformation == null) {
            passwordTransformation = new PasswordTransformationMethod();
        }
        return passwordTransformation;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoped to the activity, so fragments of the same activity that request ProfileModel get
        // this instance. Its toggle LiveData reports the result of camera selection.
        accessViewModel = ViewModelProviders.of(getActivity()).get(ProfileModel.class);
        accessViewModel.getToggle().observe(this, this::onAccessUpdated);

        // Null roles from the profile are skipped. Adapter order follows the profile's order, and
        // selectedRolePosition indexes into it.
        List<RoleItem> roles = new ArrayList<>();
        for (RoleType role : accountModel.getUserProfile().getAvailableRoles()) {
            if (role != null) {
                roles.add(new RoleItem(role));
            }
        }

        roleAdapter = new ArrayAdapter<>(
                requireContext(),
                2131558673,
                roles);
        roleAdapter.setDropDownViewResource(2131558672);

        // A fresh wrapper is built on every getUserArguments call. The argument user also supplies
        // the id for update and delete through getCurrentUserId.
        UserManageArgs userArguments = getUserArguments();
        cameraGroupTypes = userArguments.getCamerasGroups();

        UserGroupUser user = userArguments.getUser();
        isCreateMode = user == null;
        // On first creation the argument user seeds the form. After recreation the camera and
        // group selections come from the bundle instead; a key is present only if its list was
        // non-null when state was saved.
        if (savedInstanceState == null) {
            initialUser = user;
        } else {
            cameraUids = savedInstanceState.getStringArrayList("CAMERAS");
            groupIds = savedInstanceState.getIntegerArrayList("GROUPS");
        }
        // Also activity-scoped; the success handlers post the affected user id to it.
        userListViewModel = ViewModelProviders.of(getActivity()).get(UserListViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        return inflater.inflate(2131558671, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Listeners are detached and references dropped so the fragment keeps no destroyed views.
        // roleSpinner and upButton are assigned unconditionally in onViewCreated, which is why
        // they are not null-checked.
        if (passwordPlainInput != null) {
            passwordPlainInput.removeTextChangedListener(passwordPlainWatcher);
            passwordPlainInput.setOnFocusChangeListener(null);
            passwordPlainInput = null;
        }
        if (saveButton != null) {
            saveButton.setOnClickListener(null);
            saveButton = null;
        }
        if (deleteButton != null) {
            deleteButton.setOnClickListener(null);
            deleteButton = null;
        }
        if (emailInput != null) {
            emailInput.removeTextChangedListener(emailWatcher);
            emailInput.setOnFocusChangeListener(null);
            emailInput = null;
        }
        emailError = null;
        emailLabel = null;
        firstNameInput = null;
        lastNameInput = null;

        if (passwordInput != null) {
            passwordInput.removeTextChangedListener(passwordWatcher);
            passwordInput.setOnFocusChangeListener(null);
            passwordInput = null;
        }
        passwordError = null;
        if (passwordToggle != null) {
            passwordToggle.setOnCheckedChangeListener(null);
            passwordToggle.setOnClickListener(null);
            passwordToggle = null;
        }
        roleError = null;
        roleSpinner.setAdapter(null);
        roleSpinner.setOnItemSelectedListener(null);
        roleSpinner = null;
        if (cameraGroupsLabel != null) {
            cameraGroupsLabel.setOnClickListener(null);
            cameraGroupsLabel = null;
        }
        upButton.setOnClickListener(null);
        upButton = null;

    }

    @Override
    public void onPause() {
        super.onPause();
        hideKeyboard(passwordPlainInput);
        hideKeyboard(emailInput);
        hideKeyboard(firstNameInput);
        hideKeyboard(lastNameInput);
        hideKeyboard(passwordPlainInput);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only non-null selections are saved. They are copied into ArrayList because the Bundle
        // setters take that type, and a missing key reads back as null in onCreate.
        if (cameraUids != null) {
            outState.putStringArrayList("CAMERAS", new ArrayList<>(cameraUids));
        }
        if (groupIds != null) {
            outState.putIntegerArrayList("GROUPS", new ArrayList<>(groupIds));
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Each group of views is either bound and wired or hidden, depending on the mode. Hidden
        // views leave their fields null.
        if (isCreateMode) {
            passwordPlainInput = view.findViewById(2131362038);
            passwordPlainInput.addTextChangedListener(passwordPlainWatcher);
            passwordPlainInput.setOnFocusChangeListener(passwordPlainFocusListener);
        } else {
            ViewUtils.setVisible(false, new View[]{view.findViewById(2131362038)});
        }

        if (isCreateMode) {
            saveButton = view.findViewById(2131362047);
            saveButton.setOnClickListener(this);
        } else {
            ViewUtils.setVisible(false, new View[]{view.findViewById(2131362047)});
        }

        // Delete is the reverse of save: it is bound only when editing.
        if (isCreateMode) {
            ViewUtils.setVisible(false, new View[]{view.findViewById(2131362067)});
        } else {
            deleteButton = view.findViewById(2131362067);
            deleteButton.setOnClickListener(this);
        }

        if (isCreateMode) {
            emailInput = view.findViewById(2131362094);
            emailInput.addTextChangedListener(emailWatcher);
            emailInput.setOnFocusChangeListener(emailFocusListener);
            emailError = view.findViewById(2131362100);
            ViewUtils.setVisible(false, new View[]{view.findViewById(2131362103)});
        } else {
            // In edit mode the email is shown read-only in the label, and the input, its
            // decorations and its error view are hidden.
            emailLabel = view.findViewById(2131362103);
            ViewUtils.setVisible(false, new View[]{view.findViewById(2131362094),
                    view.findViewById(2131362098),
                    view.findViewById(2131362099),
                    view.findViewById(2131362100)}
            );
        }

        firstNameInput = view.findViewById(2131362201);
        lastNameInput = view.findViewById(2131362390);

        // The password field, its error and the visibility toggle exist only in create mode.
        if (isCreateMode) {
            passwordInput = view.findViewById(2131362583);
            passwordInput.addTextChangedListener(passwordWatcher);
            passwordInput.setOnFocusChangeListener(passwordFocusListener);
            passwordError = view.findViewById(2131362584);
            passwordToggle = view.findViewById(com.google.android.material.R.id.password_toggle);
            passwordToggle.setOnCheckedChangeListener(passwordToggleListener);
        } else {
            ViewUtils.setVisible(false, new View[]{view.findViewById(2131362583),
                    view.findViewById(2131362584),
                    view.findViewById(com.google.android.material.R.id.password_toggle)}
            );
        }

        // Role views are bound in both modes, and the spinner gets the adapter built in onCreate.
        roleError = view.findViewById(2131362713);
        roleSpinner = view.findViewById(2131362712);
        roleSpinner.setAdapter(roleAdapter);
        roleSpinner.setOnItemSelectedListener(roleSelectionListener);


        // The camera access row appears only for accounts allowed to manage cameras. Otherwise
        // cameraGroupsLabel stays null and updateGroupsLabel returns early.
        if (RolePermissions.canManageCameras(accountModel)) {
            cameraGroupsLabel = view.findViewById(2131362770);
            cameraGroupsLabel.setOnClickListener(this);
        } else {
            ViewUtils.setVisible(false, new View[]{
                    view.findViewById(2131361825),
                    view.findViewById(2131362770),
                    view.findViewById(2131362771)});
        }

        // Edit mode replaces the screen title.
        if (!isCreateMode) {
            TextView title = view.findViewById(2131362932);
            title.setText(2131886870);
        }

        upButton = view.findViewById(io.swagger.dmh.R.id.up);
        upButton.setOnClickListener(this);
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);

        // This runs after the framework has restored the views' own state, so writing argument
        // data here takes effect. initialUser is non-null only on first creation.
        if (initialUser != null) {
            List<MiniCamera> accessedCameras = initialUser.getAccessedCameras();
            // Uids are appended and cameras without one are skipped. The list is created only when
            // a usable uid exists, so a user whose cameras have none keeps cameraUids null. For
            // example, uids a, null, b give [a, b].
            if (accessedCameras != null && accessedCameras.size() > 0) {
                for (MiniCamera camera : accessedCameras) {
                    if (camera.getUid() != null) {
                        if (cameraUids == null) {
                            cameraUids = new ArrayList<>(accessedCameras.size());
                        }
                        cameraUids.add(camera.getUid());
                    }
                }
            }

            // Group ids are collected the same way, skipping groups whose id is null.
            List<MiniCameraGroup> initialCameraGroupIds = initialUser.getCameraGroups();
            if (initialCameraGroupIds != null && initialCameraGroupIds.size() > 0) {
                for (MiniCameraGroup group : initialCameraGroupIds) {
                    if (group.getId() != null) {
                        if (groupIds == null) {
                            groupIds = new ArrayList<>(initialCameraGroupIds.size());
                        }
                        groupIds.add(group.getId());
                    }
                }
            }

            if (emailInput != null) {
                emailInput.setText(initialUser.getEmail());
            }
            if (emailLabel != null) {
                emailLabel.setText(initialUser.getEmail());
            }
            firstNameInput.setText(initialUser.getFirstName());
            lastNameInput.setText(initialUser.getLastName());
            // The loop scans every adapter entry, and the last entry whose id equals the user's
            // role id wins. If nothing matches, the position keeps its current value.
            if (initialUser.getRole() != null && initialUser.getRole().getId() != null) {
                Integer initialRoleId = initialUser.getRole().getId();
                for (int i = 0; i < roleAdapter.getCount(); i++) {
                    RoleItem roleItem = roleAdapter.getItem(i);
                    if (roleItem != null && initialRoleId.equals(roleItem.getRoleId())) {
                        selectedRolePosition = i;
                        roleSpinner.setSelection(selectedRolePosition);
                    }
                }
            }
            // The initial user is applied only once.
            initialUser = null;
        }

        // Each error label's visibility is derived from its current text, so a label shows only
        // while it holds a message.
        updateVisibilityForText(emailError);
        updateVisibilityForText(passwordError);
        updateVisibilityForText(roleError);
        // Masking and the camera label are reapplied so they match the toggle state and the
        // current selection.
        updatePasswordVisibility();
        updateGroupsLabel();
    }

    @Override
    public void goBack() {
        // In edit mode, leaving means saving. onUpdateConfirmed navigates back only after a
        // successful patch. If role validation fails or there is no user id, the screen stays.
        if (isCreateMode) {
            super.goBack();
        } else {
            onUpdateConfirmed();
        }
    }

    /**
     * Wraps the arguments of this fragment.
     */
    @NonNull
    public UserManageArgs getUserArguments() {
        return new UserManageArgs(getArguments());
    }

    @Override
    public void onErrorDismissed() {
        // Calls the superclass goBack directly, so leaving after success or after an error dialog
        // never starts another update.
        super.goBack();
    }

    /**
     * Hides the label unless it shows exactly the given resource's text. For example, if the
     * mismatch message is showing, focus loss on a non-empty password keeps it.
     */
    private void clearErrorUnlessMatches(@Nullable TextView textView, @StringRes int resId) {
        if (textView == null) {
            return;
        }

        String current = textView.getText().toString();
        String expected = getString(resId);
        if (!TextUtils.equals(current, expected)) {
            textView.setText(null);
            textView.setVisibility(View.GONE);
        }
    }

    /**
     * The inverse check: the label is cleared only when its text equals the given resource's text,
     * compared as plain strings.
     */
    private void clearErrorIfMatches(@Nullable TextView textView, @StringRes int resId) {
        if (textView == null) {
            return;
        }
        String current = textView.getText().toString();
        String ignored = getString(resId);
        if (TextUtils.equals(current, ignored)) {
            textView.setText(null);
            textView.setVisibility(View.GONE);
        }
    }

    private void updateVisibilityForText(@Nullable TextView textView) {
        if (textView != null) {
            textView.setVisibility(textView.getText().length() != 0 ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onCreateConfirmed() {
        // All three validations run before the check, so every invalid field shows its error at
        // once rather than only the first.
        String email = validateEmail();
        String plainPassword = validatePlainPassword();
        Integer roleId = validateRole();

        if (email != null && plainPassword != null && roleId != null) {
            showProgress();

            UserUserGroupUsersCreateParams params = new UserUserGroupUsersCreateParams();
            // Null camera or group lists are passed through as null.
            params.setAccessedCameraUids(cameraUids);
            params.setCameraGroupIds(groupIds);
            params.setEmail(email);
            params.setFirstName(getFirstName());
            params.setLastName(getLastName());
            params.setPassword(plainPassword);
            params.setRoleId(roleId);

            addDisposable(userApi.userUserGroupUsersCreate(params)
                    .subscribeOn(IoScheduler.io())
                    .observeOn(MainThreadScheduler.mainThread())
                    .firstOrError()
                    .subscribe(response -> {
                        // The new user's id is posted to the shared UserListViewModel before the
                        // screen closes.
                        userListViewModel.getUserToShow().setValue(response.getUser().getId());
                        hideProgress();
                        onErrorDismissed();
                    }, e -> {
                        // The failure is parsed into per-field messages. The email, password and
                        // role keys fill their inline labels, and base becomes both a notice and a
                        // dialog.
                        ErrorResponse errorResponse = ErrorResponse.getInstance(gson, e);
                        String emailMessage = errorResponse.getMessage("email");
                        if (emailMessage != null) {
                            showErrorMessage(emailError, emailMessage);
                        }

                        String passwordMessage = errorResponse.getMessage("password");
                        if (passwordMessage != null) {
                            showErrorMessage(passwordError, passwordMessage);
                        }

                        String roleMessage = errorResponse.getMessage("role");
                        if (roleMessage != null) {
                            showErrorMessage(roleError, roleMessage);
                        }

                        String baseMessage = errorResponse.getMessage("base");
                        if (baseMessage != null) {
                            showNotice(baseMessage);
                        }

                        // If no messages were parsed at all, a generic notice is shown, so the
                        // user still sees that the create failed.
                        Map<String, List<String>> messages = errorResponse.getMessages();
                        if (messages == null || messages.isEmpty()) {
                            showNotice(getString(2131886849));
                        }

                        // The create error dialog appears only when a base message exists.
                        DialogOptions options = null;
                        if (baseMessage != null) {
                            options = new DefaultErrorOptions();
                            options.setMessage(baseMessage);
                        }

                        if (options != null) {
                            new CreateErrorDialog()
                                    .setOptions(options)
                                    .showIfNotVisible(getChildFragmentManager());
                        }

                        hideProgress();
                    })
            );

        }
    }

    @Override
    public void onUpdateConfirmed() {
        // Update sends no email or password; only names, role and camera access can change.
        Integer roleId = validateRole();

        if (roleId != null) {
            // Null in create mode or when the argument user has no id, and then nothing is sent.
            Integer userId = getCurrentUserId();
            if (userId != null) {
                showProgress();

                UserUserGroupUsersPatchParams params = new UserUserGroupUsersPatchParams();
                params.setAccessedCameraUids(cameraUids);
                params.setCameraGroupIds(groupIds);
                params.setFirstName(getFirstName());
                params.setLastName(getLastName());

                params.setRoleId(roleId);

                addDisposable(userApi.userUserGroupUsersPatch(userId, params)
                        .subscribeOn(IoScheduler.io())
                        .observeOn(MainThreadScheduler.mainThread())
                        .firstOrError()
                        .subscribe(response -> {
                            // The edited id is posted as a user to refresh, unlike create, which
                            // posts a user to show.
                            userListViewModel.getUserToRefresh().setValue(userId);
                            hideProgress();
                            onErrorDismissed();
                        }, e -> {
                            ErrorResponse errorResponse = ErrorResponse.getInstance(gson, e);

                            String roleMessage = errorResponse.getMessage("role");
                            if (roleMessage != null) {
                                showErrorMessage(roleError, roleMessage);
                            }

                            // A base message goes straight to the update error dialog, with no
                            // notice and no generic fallback.
                            String baseMessage = errorResponse.getMessage("base");
                            if (baseMessage != null) {
                                DialogOptions options = new DefaultErrorOptions();
                                options.setMessage(baseMessage);
                                new UpdateErrorDialog()
                                        .setOptions(options)
                                        .showIfNotVisible(getChildFragmentManager());
                            }

                            hideProgress();
                        })
                );

            }
        }
    }

    @Override
    public void onDeleteConfirmed() {
        Integer userId = getCurrentUserId();
        if (userId != null) {
            showProgress();

            addDisposable(userApi.userUserGroupUsersDelete(userId)
                    .subscribeOn(IoScheduler.io())
                    .observeOn(MainThreadScheduler.mainThread())
                    .firstOrError()
                    .subscribe(response -> {
                        userListViewModel.getRemovedUser().setValue(userId);
                        hideProgress();
                        onErrorDismissed();
                    }, e -> {
                        ErrorResponse errorResponse = ErrorResponse.getInstance(gson, e);

                        // On failure the delete dialog is always shown, with a generic message
                        // when the server gives no base text or an empty one.
                        String baseMessage = errorResponse.getMessage("base");
                        if (baseMessage == null || baseMessage.isEmpty()) {
                            baseMessage = getString(2131886849);
                        }

                        DialogOptions options = new ThemedOptions();
                        options.setMessage(baseMessage);
                        new DeleteErrorDialog()
                                .setOptions(options)
                                .showIfNotVisible(getChildFragmentManager());

                        hideProgress();
                    })
            );
        }
    }

    @Override
    public void onClick(View v) {
        // Dispatches by view id. Ids not handled here, including the up button's, go to the
        // superclass handler.
        int id = v.getId();
        // Save, delete and camera access buttons
        if (id == 2131362047) {
            onCreateConfirmed();
        } else if (id == 2131362067) {
            onDeleteConfirmed();
        } else if (id == 2131362770) {
            // The model is reset before navigating so that a stale true toggle from an earlier
            // visit is not read as a new result.
            accessViewModel.reset();
            AccessToCamerasFragment.CameraSelectionArgs builder = new AccessToCamerasFragment.CameraSelectionArgs();
            // Null selections are passed as empty lists.
            builder.setCameras(cameraUids == null ? Collections.emptyList() : cameraUids);
            builder.setGroups(cameraGroupTypes);
            builder.setGroupIds(groupIds == null ? Collections.emptyList() : groupIds);
            navigateWithArgs(2131361824, builder.getExtras());
        } else {
            super.onClick(v);
        }
    }

    private void clearAndHide(@Nullable TextView textView) {
        if (textView != null) {
            textView.setText(null);
            textView.setVisibility(View.GONE);
        }
    }

    private void updatePasswordVisibility() {
        // Does anything only in create mode, where all three views are bound.
        if (passwordPlainInput == null || passwordInput == null || passwordToggle == null) {
            return;
        }
        // When the toggle is checked, the password is masked and the confirmation field shown.
        // When unchecked, the password appears in plain text and the confirmation field is hidden,
        // which also switches off the comparison in validatePlainPassword.
        boolean visibility = passwordToggle.isChecked();
        int start = passwordInput.getSelectionStart();
        int end = passwordInput.getSelectionEnd();

        // The watcher is detached while the transformation is swapped, so re-applying the text is
        // not treated as typing that would clear passwordError.
        passwordInput.removeTextChangedListener(passwordWatcher);
        passwordInput.setTransformationMethod(visibility ? getPasswordTransformation() : null);
        // Changing the transformation resets the cursor, so the selection captured before the swap
        // is put back.
        passwordInput.setSelection(start, end);

        passwordInput.addTextChangedListener(passwordWatcher);
        // Focus moves off the confirmation field before it may be hidden.
        if (passwordPlainInput.isFocused()) {
            passwordInput.requestFocus();
        }
        passwordPlainInput.setVisibility(visibility ? View.VISIBLE : View.GONE);

        // A mismatch error is dropped because the comparison may no longer apply after toggling.
        clearErrorIfMatches(passwordError, 2131886863);
    }

    private void onAccessUpdated(@Nullable Boolean accessUpdated) {
        // Take the new selection and reset the model
        if (Boolean.TRUE.equals(accessUpdated)) {
            // The lists are replaced outright with the model's values, not merged with the
            // previous selection.
            cameraUids = accessViewModel.getUids();
            groupIds = accessViewModel.getGroupIds();
            accessViewModel.reset();
            updateGroupsLabel();
        }
    }

    private void updateGroupsLabel() {
        if (cameraGroupsLabel == null) {
            return;
        }

        // The label counts cameras in a CameraSelection built from the group definitions, the uids
        // and the group ids. For a count of 3 the plural form is picked by 3 and formatted with 3;
        // a count of 0 shows a fixed string.
        CameraSelection cameraSelection = new CameraSelection(cameraGroupTypes);
        cameraSelection.addUids(cameraUids);
        cameraSelection.addGroupsById(groupIds);

        int cameraCount = cameraSelection.size();
        if (cameraCount > 0) {
            cameraGroupsLabel.setText(getResources().getQuantityString(
                    2131820554, cameraCount, cameraCount));
        } else {
            cameraGroupsLabel.setText(2131886868);
        }
    }

    @Nullable
    private Integer getCurrentUserId() {
        // Read from the arguments on each call. Null when creating or when the user has no id.
        UserGroupUser user = getUserArguments().getUser();
        Integer userId = null;
        if (user != null) {
            userId = user.getId();
        }
        return userId;
    }

    @Nullable
    private Integer getSelectedRoleId() {
        // With the default position 0, this returns the first adapter role until the spinner
        // reports another selection.
        RoleItem role = roleAdapter.getItem(selectedRolePosition);
        return role == null ? null : role.getRoleId();
    }

    @Nullable
    private String validateEmail() {

        final String email = getEmail();
        if (email == null || !Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            showErrorResource(emailError, 2131886871);
            return null;
        }
        clearAndHide(emailError);
        return email;
    }

    private void validatePasswordOnFocusLost() {
        String password = getPassword();
        // An empty password always shows the empty-password error. Otherwise the label is cleared
        // unless it shows the mismatch message, which stays until the two fields agree.
        if (TextUtils.isEmpty(password)) {
            showErrorResource(passwordError, 2131886864);
            return;
        }
        clearErrorUnlessMatches(passwordError, 2131886863);
    }

    @Nullable
    private String validatePlainPassword() {
        String password = getPassword();
        if (TextUtils.isEmpty(password)) {
            showErrorResource(passwordError, 2131886864);
            return null;
        }

        // Do not compare if plain password is hidden
        if ((passwordPlainInput == null || passwordPlainInput.getVisibility() == View.VISIBLE) &&
                !TextUtils.equals(password, getPlainPassword())) {
            showErrorResource(passwordError, 2131886863);
            return null;
        }

        clearAndHide(passwordError);
        return password;
    }

    @Nullable
    private Integer validateRole() {
        Integer role = getSelectedRoleId();
        if (role == null) {
            showErrorResource(roleError, 2131886866);
            return null;
        }
        clearAndHide(roleError);
        return role;
    }

    /**
     * getText keeps any styling from the resource. A null label, as for views unbound in the
     * current mode, is ignored.
     */
    public void showErrorResource(@Nullable TextView textView, @StringRes int resId) {
        if (textView != null) {
            textView.setText(getText(resId));
            textView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * A null message still makes the label visible, but with empty text.
     */
    public void showErrorMessage(@Nullable TextView textView, @Nullable String message) {
        if (textView != null) {
            textView.setText(message);
            textView.setVisibility(View.VISIBLE);
        }
    }
}
