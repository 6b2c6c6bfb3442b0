/*
 * Lets the user add, edit or remove one entry in a list of IP addresses, then sends the whole list
 * to the server. onCreate copies the list and the edit index from the arguments, and onStart wires
 * the alert buttons and the text field. A confirm or remove click changes the local copy, and
 * onUpdateConfirmed puts that copy through the repository. On success, a parent fragment that
 * implements AddressesListener gets the new list; on failure a child ErrorDialog is shown. onStop
 * unwires the views and cancels any pending request.
 */
package ru.quadenex.videocomfort.profile;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import dagger.android.support.AndroidSupportInjection;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.swagger.server.network.models.ResponseOkType;
import io.swagger.server.network.models.body.UserUserGroupUserGroupIpsPutParamsType;
import io.swagger.server.network.repository.UserGroupRepository;

import java.util.ArrayList;

import javax.inject.Inject;

import ru.quadenex.core.utils.ViewUtils;
import ru.quadenex.videocomfort.ui.BaseDialog;
import ru.quadenex.videocomfort.ui.DefaultErrorOptions;
import ru.quadenex.videocomfort.ui.ErrorOptions;
import ru.quadenex.videocomfort.ui.UpdateErrorDialog;

import unnamed.IoScheduler;
import unnamed.MainThreadScheduler;

public class EnterIpDialog extends BaseDialog implements UpdateErrorDialog.UpdateErrorDialogListener, View.OnClickListener {

    @Inject
    UserGroupRepository userGroupRepository;

    private EditText ipEditText;
    private ArrayList<String> addresses;
    /**
     * Position of the address being edited. ListView.INVALID_POSITION selects add mode, where
     * onClick calls addAddress instead of updateAddress.
     */
    private int editIndex;
    private View confirmButton;
    private View removeButton;
    /**
     * Address put into the field on the first start only. It is set just when the dialog is
     * created fresh and is nulled after use, so a later onStart does not overwrite what the user
     * typed.
     */
    private String initialAddress;

    /**
     * Holds the pending update request. onStop clears it, which disposes the request so its
     * callbacks do not run after the stop, while the container stays usable for the next start.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    private final TextView.OnEditorActionListener editorActionListener = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
            // The Done key acts like tapping confirm, but only when the button exists and is
            // enabled, so an empty field cannot submit.
            if (actionId == EditorInfo.IME_ACTION_DONE && confirmButton != null && confirmButton.isEnabled()) {
                confirmButton.performClick();
            }
            // Returns true for every action, so the editor treats each one as handled.
            return true;
        }
    };

    private final TextWatcher textWatcher = new TextWatcher() {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            // Do nothing
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (confirmButton != null) {
                // Confirm is enabled exactly when the field is non-empty; onStart sets the same
                // state once for the text already present.
                confirmButton.setEnabled(s.length() > 0);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Do nothing
        }
    };

    /**
     * Edit mode: replaces the entry at editIndex and sends the list. When the text equals the
     * current entry it only closes the dialog, so an unchanged address makes no request.
     */
    public void updateAddress(@NonNull final String address) {
        if (!TextUtils.equals(addresses.get(editIndex), address)) {
            addresses.set(editIndex, address);
            onUpdateConfirmed();
        } else {
            dismiss();
        }
    }

    /**
     * Sends the full current list rather than a difference, so the server list becomes exactly
     * addresses. It is also the UpdateErrorDialog listener callback, and in that case it resends
     * the list as last modified.
     */
    @Override
    public void onUpdateConfirmed() {
        UserUserGroupUserGroupIpsPutParamsType params = new UserUserGroupUserGroupIpsPutParamsType();
        params.setAddresses(addresses);
        showProgress();
        Disposable disposable = userGroupRepository.userUserGroupUserGroupIpsPut(params)
                .observeOn(MainThreadScheduler.mainThread())
                .subscribeOn(IoScheduler.io())
                .subscribe(new Consumer<ResponseOkType>() {
                    @Override
                    public void accept(@NonNull final ResponseOkType responseOkType) throws Exception {
                        // Only a parent fragment implementing AddressesListener hears of the
                        // change; the dialog closes either way.
                        final Fragment parent = getParentFragment();
                        if (parent instanceof AddressesListener) {
                            ((AddressesListener) parent).onAddressesChanged(addresses);
                        }

                        // Hides the progress view that showProgress made visible before the dialog
                        // is dismissed.
                        createBuilder();
                        dismiss();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull final Throwable throwable) throws Exception {
                        // On failure the dialog stays open with the edit still applied to
                        // addresses. The error dialog is a child, so its negative button can reach
                        // reloadAddresses here.
                        final BaseDialog dialog = new ErrorDialog();
                        final ErrorOptions errorOptions = new DefaultErrorOptions();
                        errorOptions.fromThrowable(throwable);
                        dialog.setOptions(errorOptions).showIfNotVisible(getChildFragmentManager());
                        createBuilder();
                    }
                });
        disposables.add(disposable);
    }

    public interface AddressesListener {
        void onAddressesChanged(@NonNull final ArrayList<String> addresses);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Fills userGroupRepository on attach, before onCreate runs and before any click can start
        // a request.
        AndroidSupportInjection.inject(this);
    }

    @Override
    public void onClick(View v) {
        if (v == confirmButton) {
            if (ipEditText != null) {
                final String ipAddress = ipEditText.getText().toString();
                if (editIndex != ListView.INVALID_POSITION) {
                    updateAddress(ipAddress);
                } else {
                    addAddress(ipAddress);
                }
            }
        } else if (v == removeButton) {
            removeAddress();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final ItemPickerDialog options = getOptions();
        editIndex = options.getIndex();
        // A new ArrayList, so the edits below change only this copy and reloadAddresses can start
        // again from the arguments.
        addresses = new ArrayList<>(options.getItems());

        // An out-of-range index is accepted only as INVALID_POSITION (add mode). Any other, such
        // as 5 for a three-item list, dismisses the dialog at once.
        if (editIndex < 0 || editIndex >= addresses.size()) {
            if (editIndex != ListView.INVALID_POSITION) {
                // Index points outside the list
                dismiss();
            }
        } else if (savedInstanceState == null) {
            // Only on a fresh start; after recreation the field keeps its restored text.
            initialAddress = addresses.get(editIndex);
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        // Buttons and views are looked up here because the AlertDialog has been shown by the time
        // super.onStart returns, and its buttons exist only after that.
        final Dialog dialog = getDialog();
        if (dialog instanceof AlertDialog) {
            final AlertDialog alertDialog = (AlertDialog) dialog;
            final Button positiveButton = alertDialog.getButton(DialogInterface.BUTTON_POSITIVE);
            // Setting the button's own click listener replaces AlertDialog's default
            // dismiss-on-click handling. The dialog therefore stays open while the request runs
            // and closes only through dismiss calls in this class.
            confirmButton = positiveButton;
            if (confirmButton != null) {
                confirmButton.setOnClickListener(this);
            }
            final Button neutralButton = alertDialog.getButton(DialogInterface.BUTTON_NEUTRAL);
            removeButton = neutralButton;
            if (removeButton != null) {
                removeButton.setOnClickListener(this);
            }
            final View editTextView = dialog.findViewById(2131362091);
            // If the field is not found as an EditText, none of the field wiring, the initial
            // enabled state or the progress setup below runs.
            if (editTextView instanceof EditText) {
                ipEditText = (EditText) editTextView;
                if (initialAddress != null) {
                    ipEditText.setText(initialAddress);
                    initialAddress = null;
                }
                ipEditText.addTextChangedListener(textWatcher);
                ipEditText.setOnEditorActionListener(editorActionListener);
                focusAndShowKeyboard(ipEditText);
                if (confirmButton != null) {
                    confirmButton.setEnabled(ipEditText.getText().length() > 0);
                }
                final View parentView = editTextView.getRootView();
                if (parentView instanceof ViewGroup) {
                    // Looks for the view that showProgress and createBuilder toggle. If it is
                    // absent, a layout is inflated and inserted as the root's first child.
                    View progress = parentView.findViewById(2131361936);
                    if (progress == null) {
                        final LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                        progress = inflater.inflate(2131558435, (ViewGroup) parentView, false);
                        ((ViewGroup) parentView).addView(progress, 0);
                    }
                }
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Undoes each listener set in onStart and drops the references; onStart looks the views up
        // again on the next start.
        if (ipEditText != null) {
            ipEditText.removeTextChangedListener(textWatcher);
            ipEditText.setOnEditorActionListener(null);
            ipEditText = null;
        }
        if (removeButton != null) {
            removeButton.setOnClickListener(null);
            removeButton = null;
        }
        if (confirmButton != null) {
            confirmButton.setOnClickListener(null);
            confirmButton = null;
        }
        // Hides progress and cancels any pending request. A request cut off here never calls back,
        // so the dialog is neither dismissed nor shown an error for it.
        createBuilder();
        disposables.clear();
    }

    private void showProgress() {
        final Dialog dialog = getDialog();
        if (dialog != null) {
            ViewUtils.setVisible(true, dialog.findViewById(2131361936));
        }
    }

    public void createBuilder() {
        final Dialog dialog = getDialog();
        if (dialog != null) {
            ViewUtils.setVisible(false, dialog.findViewById(2131361936));
        }
    }

    /**
     * Each call builds new options from the arguments, so reloadAddresses always returns to the
     * list the dialog was opened with.
     */
    @NonNull
    @Override
    public ItemPickerDialog getOptions() {
        return new ItemPickerDialog(getArguments());
    }

    @Override
    public void onErrorDismissed() {
        // Closing the error dialog also closes this one.
        dismiss();
    }

    /**
     * Error dialog for a failed update; its negative button drops the local change by reloading
     * the list from the arguments. Its onCancel is overridden to do nothing.
     */
    public static class ErrorDialog extends UpdateErrorDialog {

        @Override
        public void onNegativeButton(@NonNull final DialogInterface di) {
            final Fragment parent = getParentFragment();
            if (parent instanceof EnterIpDialog) {
                ((EnterIpDialog) parent).reloadAddresses();
            }
        }

        @Override
        public void onCancel(final DialogInterface dialog) {
            //Do nothing
        }
    }

    /**
     * Reloads first so an earlier failed attempt leaves no extra entry. With arguments [a, b], a
     * failed add of c leaves [a, b, c]; a second confirm reloads to [a, b] before adding and sends
     * [a, b, c], not [a, b, c, c].
     */
    public void addAddress(@NonNull final String address) {
        reloadAddresses();
        addresses.add(address);
        onUpdateConfirmed();
    }

    public void removeAddress() {
        // Reloading before the removal discards any earlier unsent change to the list.
        reloadAddresses();
        addresses.remove(editIndex);
        onUpdateConfirmed();
    }

    public void reloadAddresses() {
        final ItemPickerDialog options = getOptions();
        addresses = new ArrayList<>(options.getItems());
    }
}
