/*
 * Lets the user edit first and last name and pick a UTC offset, saving each change to the server
 * as soon as it is made. read loads the profile and the list of time offsets together, fills the
 * spinner, then fills the fields from the cached profile. hasChanges compares the inputs with that
 * cached profile. onUpdateConfirmed sends only the differing fields and, on success, copies them
 * into the cache. Leaving with unsaved changes saves first and goes back once the request
 * succeeds.
 */
package ru.quadenex.videocomfort.profile;

import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.R;

import io.reactivex.Single;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;
import io.swagger.server.model.NopUserGroupsCreateParams;
import io.swagger.server.network.models.TimeOffsetIndexResponseType;
import io.swagger.server.network.models.TimeOffsetType;
import io.swagger.server.network.models.UserProfileGetResponseType;
import io.swagger.server.network.models.UserProfileUpdateResponseType;
import io.swagger.server.network.models.body.UserProfileUpdateParamsType;
import io.swagger.server.network.repository.UserApiRepository;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import ru.quadenex.videocomfort.App;
import ru.quadenex.videocomfort.SpiceFragment;
import ru.quadenex.videocomfort.network.Preset;
import ru.quadenex.videocomfort.ui.BaseDialog;
import ru.quadenex.videocomfort.ui.DefaultErrorOptions;
import ru.quadenex.videocomfort.ui.ErrorOptions;
import ru.quadenex.videocomfort.ui.ReadErrorDialog;
import ru.quadenex.videocomfort.ui.UpdateErrorDialog;
import ru.quadenex.videocomfort.widget.PresetsSpinner;

import unnamed.IoScheduler;
import unnamed.MainThreadScheduler;
import unnamed.ProfileCache;

public class ProfileSettingsFragment extends SpiceFragment implements ReadErrorDialog.ReadErrorDialogListener, UpdateErrorDialog.UpdateErrorDialogListener {

    /**
     * True until read succeeds once for a fresh, not restored, fragment. onStart loads only while
     * it is true, so a failed read is tried again on the next start.
     */
    private boolean firstLaunch;
    /**
     * Set when back is pressed with unsaved changes. It shows progress for that save, makes a
     * successful save navigate back and blocks later back presses. Nothing in this class clears
     * it.
     */
    private boolean saveRequested;

    private TextView userGroupView;
    private TextView emailView;
    private EditText firstNameEdit;
    private EditText lastNameEdit;
    private PresetsSpinner utcOffsetSpinner;
    private View focusContainer;
    private View presetTrigger;
    private View upButton;

    @Inject
    UserApiRepository userApiRepository;
    @Inject
    ProfileCache profileProvider;


    @NonNull
    private String getFirstNameInput() {
        return firstNameEdit.getText().toString();
    }

    @NonNull
    private String getLastNameInput() {
        return lastNameEdit.getText().toString();
    }

    @Nullable
    private Integer getSelectedUtcOffset() {
        // An empty selection or non-integer text gives null, which hasChanges and
        // onUpdateConfirmed ignore. For example, "180" gives 180, while "" or "abc" gives null.
        final String selected = utcOffsetSpinner.getSelected();

        Integer utc = null;
        if (!TextUtils.isEmpty(selected)) {
            try {
                utc = Integer.valueOf(selected);
            } catch (NumberFormatException exception) {
                utc = null;
            }
        }

        return utc;
    }

    private final View.OnFocusChangeListener containerFocusListener = (final View view, final boolean hasFocus) -> {
        if (hasFocus) {
            // Focusing the container, which clicking it requests, hides the keyboard.
            hideKeyboard(view);
        }
    };
    private final TextView.OnEditorActionListener editorActionListener = (final TextView view, final int actionId, final KeyEvent event) -> {
        // Hides the keyboard on any action, but only Done saves, and only when something differs
        // from the cache.
        hideKeyboard(view);
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            if (hasChanges()) {
                onUpdateConfirmed();
            }
        }
        return true;
    };
    private final View.OnFocusChangeListener saveOnFocusLostListener = (final View view, final boolean hasFocus) -> {
        // Leaving a name field saves it if it differs from the cached profile.
        if (!hasFocus) {
            if (hasChanges()) {
                onUpdateConfirmed();
            }
        }
    };
    private final AdapterView.OnItemSelectedListener presetSelectedListener = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(final AdapterView<?> parent, final View view, final int position, final long id) {
            // Picking an offset saves at once, and hasChanges keeps a selection equal to the
            // cached offset from sending a request.
            if (hasChanges()) {
                onUpdateConfirmed();
            }
        }

        @Override
        public void onNothingSelected(final AdapterView<?> parent) {
            //Do nothing
        }
    };

    private boolean hasChanges() {
        final UserProfileGetResponseType userInfo = profileProvider.getCachedProfile();
        final Integer utcOffset = getSelectedUtcOffset();
        // Without a cached profile nothing counts as a change, and the offset counts only when one
        // is selected. With cached offset 180 and names A and B: selecting 180 with A and B gives
        // false, no selection with A and B also gives false, and changing either name gives true.
        return userInfo != null
                && (utcOffset != null && !utcOffset.equals(userInfo.getUtcOffset())
                || !getFirstNameInput().equals(userInfo.getFirstName())
                || !getLastNameInput().equals(userInfo.getLastName()));
    }

    private void saveLocally(@Nullable final Integer utcOffset, @NonNull final String firstName, @NonNull final String lastName) {
        // Copies the values a request was built from into the cached profile, so later hasChanges
        // calls compare against what the server saved, not against input typed since.
        final UserProfileGetResponseType userInfo = profileProvider.getCachedProfile();
        if (userInfo != null) {
            userInfo.setUtcOffset(utcOffset);
            userInfo.setFirstName(firstName);
            userInfo.setLastName(lastName);
        }
    }

    private void populateFields() {
        final UserProfileGetResponseType userInfo = profileProvider.getCachedProfile();
        if (userInfo != null) {
            emailView.setText(userInfo.getEmail());
            firstNameEdit.setText(userInfo.getFirstName());
            lastNameEdit.setText(userInfo.getLastName());
            // A missing user group leaves the group text empty.
            userGroupView.setText(userInfo.getUserGroup() != null ? userInfo.getUserGroup().getName() : null);
            // An offset of 0 is not applied, so the spinner keeps its current selection.
            if (userInfo.getUtcOffset() != 0) {
                utcOffsetSpinner.setPreset(new Preset(String.valueOf(userInfo.getUtcOffset()), null, false, false));
            }
        }
    }

    @Override
    public void onErrorDismissed() {
        // Goes back through the base class directly, skipping the unsaved-changes check in goBack;
        // a successful save from goBack also ends here.
        super.goBack();
    }

    @Override
    public void goBack() {
        // While a save started by a back press is running, further back presses do nothing.
        if (!saveRequested) {
            if (hasChanges()) {
                saveRequested = true;
                onUpdateConfirmed();
            } else {
                super.goBack();
            }
        }
    }

    @Override
    public void onUpdateConfirmed() {
        final UserProfileGetResponseType userInfo = profileProvider.getCachedProfile();
        if (userInfo == null) {
            return;
        }

        final UserProfileUpdateParamsType userInput = new UserProfileUpdateParamsType();
        // The inputs are captured once here, so saveLocally stores what this request sent even if
        // the fields change before the response.
        final Integer newUtcOffset = getSelectedUtcOffset();
        final String newFirstName = getFirstNameInput();
        final String newLastName = getLastNameInput();
        if (newUtcOffset != null && !newUtcOffset.equals(userInfo.getUtcOffset())) {
            userInput.setUtcOffset(getSelectedUtcOffset());
        }
        if (!getFirstNameInput().equals(userInfo.getFirstName())) {
            userInput.setFirstName(getFirstNameInput());
        }
        if (!getLastNameInput().equals(userInfo.getLastName())) {
            userInput.setLastName(getLastNameInput());
        }

        // Progress shows only for the save started by leaving the screen; autosaves run without
        // it.
        if (saveRequested) {
            showProgress();
        }
        final Disposable disposable = userApiRepository.userProfileUpdate(userInput)
                .subscribeOn(IoScheduler.io())
                .observeOn(MainThreadScheduler.mainThread())
                .subscribe(new Consumer<UserProfileUpdateResponseType>() {
                    @Override
                    public void accept(@io.reactivex.annotations.NonNull final UserProfileUpdateResponseType userProfileUpdateResponseType) throws Exception {
                        saveLocally(newUtcOffset, newFirstName, newLastName);
                        hideProgress();

                        // After a save from goBack, success completes the navigation back.
                        if (saveRequested) {
                            onErrorDismissed();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@io.reactivex.annotations.NonNull final Throwable throwable) throws Exception {
                        // On failure the cache is unchanged, so hasChanges still reports the edit
                        // and the next save trigger sends it again.
                        final BaseDialog dialog = new UpdateErrorDialog();
                        final ErrorOptions errorOptions = new DefaultErrorOptions();
                        errorOptions.fromThrowable(throwable);
                        dialog.setOptions(errorOptions).showIfNotVisible(getChildFragmentManager());
                        hideProgress();
                    }
                });
        addDisposable(disposable);
    }

    @Override
    public void onClick(final View v) {
        switch (v.getId()) {
            case 2131361994:
                // The email row opens its destination only when the realm constant's value is
                // b2b2c.
                if ("b2b2c".equals(NopUserGroupsCreateParams.RealmEnum.NOP.getValue())) {
                    openDestination(2131361992);
                }
                break;
            case R.id.parent:
                // Moving focus to the container hides the keyboard, and a name field that loses
                // focus this way saves through saveOnFocusLostListener.
                focusContainer.requestFocus();
                break;
            case 2131362967:
                // The row opens the spinner's picker.
                utcOffsetSpinner.performClick();
                break;
            default:
                super.onClick(v);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A restored fragment skips the initial load in onStart.
        firstLaunch = savedInstanceState == null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        return inflater.inflate(2131558609, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        userGroupView = null;
        // Undoes each listener set in onViewCreated. No field is null-checked, so this assumes
        // onViewCreated ran.
        emailView.setOnClickListener(null);
        emailView = null;
        firstNameEdit.setOnEditorActionListener(null);
        firstNameEdit.setOnFocusChangeListener(null);
        firstNameEdit = null;
        lastNameEdit.setOnEditorActionListener(null);
        lastNameEdit.setOnFocusChangeListener(null);
        lastNameEdit = null;
        focusContainer.setOnClickListener(null);
        focusContainer.setOnFocusChangeListener(null);
        focusContainer = null;
        upButton.setOnClickListener(null);
        upButton = null;
        presetTrigger.setOnClickListener(null);
        presetTrigger = null;
        utcOffsetSpinner.setOnItemSelectedListener(null);
        utcOffsetSpinner = null;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Hides the keyboard for both name fields whenever the screen pauses.
        hideKeyboard(firstNameEdit);
        hideKeyboard(lastNameEdit);
    }

    @Override
    public void onStart() {
        super.onStart();
        if (firstLaunch) {
            // Shows cached values at once, then read reloads the profile and offsets and fills the
            // fields again.
            populateFields();
            read();
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        userGroupView = view.findViewById(2131362034);
        emailView = view.findViewById(2131361994);
        emailView.setOnClickListener(this);

        firstNameEdit = view.findViewById(2131362201);
        firstNameEdit.setOnEditorActionListener(editorActionListener);
        firstNameEdit.setOnFocusChangeListener(saveOnFocusLostListener);
        lastNameEdit = view.findViewById(2131362390);
        lastNameEdit.setOnEditorActionListener(editorActionListener);
        lastNameEdit.setOnFocusChangeListener(saveOnFocusLostListener);

        focusContainer = view.findViewById(R.id.parent);
        focusContainer.setOnClickListener(this);
        focusContainer.setOnFocusChangeListener(containerFocusListener);
        upButton = view.findViewById(io.swagger.dmh.R.id.up);
        upButton.setOnClickListener(this);
        presetTrigger = view.findViewById(2131362967);
        presetTrigger.setOnClickListener(this);
        utcOffsetSpinner = view.findViewById(2131362968);
        utcOffsetSpinner.setOnItemSelectedListener(presetSelectedListener);

        // Outside the b2b2c realm the name fields take no text input
        if (!"b2b2c".equals(NopUserGroupsCreateParams.RealmEnum.NOP.getValue())) {
            firstNameEdit.setInputType(InputType.TYPE_NULL);
            lastNameEdit.setInputType(InputType.TYPE_NULL);
        }
    }

    @Override
    public void read() {
        showProgress();
        // zip waits for both sources. An error from either, or a source that completes without
        // emitting (caught by firstOrError), goes to the error branch and its ReadErrorDialog.
        final Disposable disposable = Single.zip(
                profileProvider.fetchProfile(false).firstOrError(),
                App.getInjector().getTimeOffsetApi().timeOffsetIndex().firstOrError(),
                new BiFunction<UserProfileGetResponseType, TimeOffsetIndexResponseType, List<Preset>>() {
                    @Override
                    public List<Preset> apply(@io.reactivex.annotations.NonNull final UserProfileGetResponseType userProfileGetResponseType, @io.reactivex.annotations.NonNull final TimeOffsetIndexResponseType timeOffsetIndexResponseType) throws Exception {
                        // A missing offset list becomes an empty preset list instead of an error.
                        final List<TimeOffsetType> offsets = timeOffsetIndexResponseType.getTimeOffsets() != null
                                ? timeOffsetIndexResponseType.getTimeOffsets()
                                : new ArrayList<TimeOffsetType>();
                        final List<Preset> presets = new ArrayList<>(offsets.size());
                        for (final TimeOffsetType timeOffset : offsets) {
                            // Each preset takes the offset as text and the title. The preset whose
                            // offset equals 180 gets true as its third argument, and every preset
                            // gets true as its fourth.
                            presets.add(new Preset(String.valueOf(timeOffset.getOffset()),
                                    timeOffset.getTitle(),
                                    timeOffset.getOffset() == 180,
                                    true));
                        }
                        return presets;
                    }
                })
                .subscribeOn(IoScheduler.io())
                .observeOn(MainThreadScheduler.mainThread())
                .subscribe(new Consumer<List<Preset>>() {
                    @Override
                    public void accept(@io.reactivex.annotations.NonNull final List<Preset> presets) throws Exception {
                        // The presets are set before populateFields applies the cached offset to
                        // the spinner.
                        utcOffsetSpinner.setPresets(presets);
                        populateFields();
                        hideProgress();
                        // Cleared only on success, so after a failed read the next onStart loads
                        // again.
                        firstLaunch = false;
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@io.reactivex.annotations.NonNull final Throwable throwable) throws Exception {
                        final BaseDialog dialog = new ReadErrorDialog();
                        final ErrorOptions errorOptions = new DefaultErrorOptions();
                        errorOptions.fromThrowable(throwable);
                        dialog.setOptions(errorOptions).showIfNotVisible(getChildFragmentManager());
                        hideProgress();
                    }
                });
        addDisposable(disposable);
    }
}
