/*
 * Collects the Wi-Fi network name and password on the wizard step named "wf-step2" and saves them
 * into the shared wizard session before navigating on. A nested broadcast receiver keeps the
 * spinner's list. The list starts with a manual-entry item, then the current 2.4 GHz connection,
 * then the previously saved name, and 2.4 GHz networks found by scans are appended without
 * reordering. onCreate builds the scanner and picks the first position, onViewCreated binds the
 * views and starts scanning, and onDestroyView drops the view references and unregisters the
 * receiver. Position 0 shows a custom name field, and the password can be switched between masked
 * and plain text.
 */
package ru.quadenex.videocomfort.wizard;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.wifi.ScanResult;
import android.net.wifi.SupplicantState;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.SpinnerAdapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.swagger.dmh.R;

import java.util.ArrayList;
import java.util.List;

public class WiFiFragment extends WizardFragment {
    private static final String TAG = WiFiFragment.class.getSimpleName();

    public WiFiFragment() {
    }

    /**
     * Flips the password between masked and plain text. z is the new visible state: it sets the
     * toggle icon level (1 means visible) and, when true, removes the mask so the characters show.
     */
    private void togglePasswordVisibility() {
        boolean z = !isPasswordVisible();
        setPasswordToggleLevel(z);
        int[] iArr = new int[2];
        // keep the cursor position while switching the transformation method
        saveSelection(iArr);
        setPasswordHidden(z);
        restoreSelection(iArr);
    }

    /**
     * Level 1 marks plain text and level 0 masked text. isPasswordVisible reads this level back,
     * so the icon drawable also serves as the stored state.
     */
    private void setPasswordToggleLevel(boolean z) {
        passwordToggle.setImageLevel(z ? 1 : 0);
    }

    @Override
    public String getScreenName() {
        return "wf-step2";
    }

    private void restoreSelection(int[] iArr) {
        passwordEdit.setSelection(iArr[0], iArr[1]);
    }

    /**
     * Visibility is read from the toggle drawable's level, not from a field, so the icon and the
     * mask must be changed together, as togglePasswordVisibility does.
     */
    private boolean isPasswordVisible() {
        return passwordToggle.getDrawable().getLevel() == 1;
    }

    protected String getPassword() {
        return passwordEdit.getText().toString();
    }

    /**
     * Passing true clears the transformation method so the text is shown. Passing false installs a
     * new PasswordTransformationMethod, which masks it.
     */
    private void setPasswordHidden(boolean z) {
        (passwordEdit).setTransformationMethod(z ? null : (new PasswordTransformationMethod()));
    }

    /**
     * Position 0 is the manual-entry item, so its SSID comes from the custom text field. Any other
     * position uses the spinner item's string as listed by the scanner's adapter.
     */
    protected String getSelectedSsid() {
        Spinner spinner = networkSpinner;
        return ((spinner.getSelectedItemPosition() == 0) ? customSsidEdit.getText() : spinner.getSelectedItem()).toString();
    }

    @Override
    public void onClick(@NonNull View view) {
        if (view.getId() != R.id.toggle) {
            super.onClick(view);
        } else {
            togglePasswordVisibility();
        }
    }

    /**
     * Stores the start in iArr[0] and the end in iArr[1]. The caller supplies a two-element array.
     */
    private void saveSelection(int[] iArr) {
        EditText editText = passwordEdit;
        int selectionStart = editText.getSelectionStart();
        int selectionEnd = editText.getSelectionEnd();
        iArr[0] = selectionStart;
        iArr[1] = selectionEnd;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The scanner is built here rather than with the view, so its adapter and the networks
        // found by scanning outlive each view instance. Its first list comes from getSsidChoices.
        scanner = new WiFiScanner(getContext(), wizardSettings);
        SpinnerAdapter adapter = scanner.getAdapter();
        // choice.selected true means manual entry was chosen last time, so the start is 0.
        // Otherwise it is the last item, which is the saved label or the current connection.
        // Example: items [manual, "Home"] with selected false give count 2 and index 1. A list
        // holding only the manual item gives 0.
        selectedIndex = (!wizardSettings.choice.selected && adapter.getCount() > 1) ? adapter.getCount() - 1 : 0;
    }

    /**
     * Keeps selectedIndex in step with the spinner so a rebuilt view restores the same position.
     * It shows the custom SSID field only for position 0.
     */
    private AdapterView.OnItemSelectedListener itemSelectedListener = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> adapterView, View view, int i3, long l) {
            selectedIndex = i3;
            customSsidContainer.setVisibility((i3 == 0) ? View.VISIBLE : View.GONE);
        }

        @Override
        public void onNothingSelected(AdapterView<?> adapterView) {

        }
    };

    /**
     * Created in onCreate and stopped through nil in onDestroyView, so one scanner spans every
     * view this fragment builds.
     */
    private WiFiScanner scanner;

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        super.onCreateView(layoutInflater, viewGroup, bundle);
        View view = layoutInflater.inflate(R.layout.fragment_wifi_step2, viewGroup, false);
        return view;
    }

    private EditText customSsidEdit;
    private View customSsidContainer;
    /**
     * Not cleared in nil, so it carries the spinner position from one view instance to the next.
     */
    private int selectedIndex;
    private EditText passwordEdit;
    private ImageView passwordToggle;
    private Spinner networkSpinner;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        nil();
    }

    @Override
    public void onPause() {
        super.onPause();
        hideKeyboard(customSsidEdit);
        hideKeyboard(passwordEdit);
    }

    /**
     * Releases the view references and unregisters the scan receiver. onViewCreated registers it
     * again if the view is rebuilt, because start only skips while the state is STARTED.
     */
    private void nil() {
        customSsidEdit = null;
        customSsidContainer = null;
        passwordEdit = null;
        passwordToggle = null;
        networkSpinner = null;
        scanner.stop();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle bundle) {
        super.onViewCreated(view, bundle);
        // Called after super.onViewCreated, which first sets both navigation buttons to GONE.
        showSecondaryButton();
        setClickHandler(view.findViewById(R.id.selectSsid));
        setClickHandler(view.findViewById(R.id.toggle));
        customSsidEdit = (EditText) view.findViewById(R.id.custom);
        customSsidContainer = view.findViewById(R.id.customContainer);
        // Position 0 means manual entry, so the saved label goes into the custom field. For other
        // positions the field starts hidden, and the listener shows it if 0 is picked later.
        if (selectedIndex == 0) {
            customSsidEdit.setText(wizardSettings.choice.label);
        } else {
            customSsidContainer.setVisibility(View.GONE);
        }
        networkSpinner = (Spinner) view.findViewById(R.id.spinner);
        networkSpinner.setAdapter(scanner.getAdapter());
        // Starting after the adapter is attached lets scan results update the spinner that is on
        // screen.
        scanner.start();
        // Restores the position chosen in onCreate, or the one kept by the listener from an
        // earlier view.
        networkSpinner.setSelection(selectedIndex);
        networkSpinner.setOnItemSelectedListener(itemSelectedListener);
        passwordEdit = (EditText) view.findViewById(R.id.password);
        // Prefills the password previously stored in the session choice.
        passwordEdit.setText(wizardSettings.choice.value);
        passwordToggle = (ImageView) view.findViewById(R.id.toggle);
    }

    @Override
    public void processAction(@NonNull WizardFlags control) {
        // The password, SSID and manual-entry flag are saved to the session only when the flags
        // report isHidden. This reads the views, so it must run while the view exists.
        if (control.isHidden()) {
            WizardSession.Choice choice = wizardSettings.choice;
            choice.value = getPassword();
            choice.label = getSelectedSsid();
            // Saved so that onCreate and getSsidChoices can tell next time whether the label was
            // typed in or picked from the list.
            choice.selected = networkSpinner.getSelectedItemPosition() == 0;
        }
        super.processAction(control);
    }

    /**
     * Keeps the spinner's list of SSIDs and extends it from Wi-Fi scan broadcasts while
     * registered. state makes sure the receiver is registered at most once and is unregistered
     * only when it is registered.
     */
    private static class WiFiScanner extends BroadcastReceiver {
        private final Context context;
        private final WizardSession settings;
        private final WifiManager wifiManager;
        private final ArrayAdapter<String> adapter;
        private State state = State.CREATED;

        private WiFiScanner(Context context, WizardSession wizardSession) {
            this.context = context;
            this.settings = wizardSession;
            wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
            adapter = new ArrayAdapter<>(context, R.layout.list_item_ssid, getSsidChoices());
            adapter.setDropDownViewResource(R.layout.list_item_ssid_dropdown);
        }

        /**
         * Drops results whose SSID is empty, since they cannot be listed by name.
         */
        private static List<ScanResult> filterNonEmptySsid(List<ScanResult> list) {
            ArrayList<ScanResult> list2 = new ArrayList<>();
            for (ScanResult scanResult : list) {
                if (!scanResult.SSID.isEmpty()) {
                    list2.add(scanResult);
                }
            }
            return list2;
        }

        /**
         * Linear search by SSID that returns the first match, or null.
         */
        private static ScanResult findBySsid(ScanResult scanResult, List<ScanResult> list) {
            for (ScanResult scanResult2 : list) {
                if (scanResult2.SSID.equals(scanResult.SSID)) {
                    return scanResult2;
                }
            }
            return null;
        }

        /**
         * Keeps the first result for each SSID in input order and drops later access points with
         * the same name. The cost grows with the square of the list size.
         */
        private static List<ScanResult> removeDuplicateSsids(List<ScanResult> list) {
            ArrayList<ScanResult> list2 = new ArrayList<>();
            for (ScanResult scanResult : list) {
                if (findBySsid(scanResult, list2) == null) {
                    list2.add(scanResult);
                }
            }
            return list2;
        }

        private static boolean is24Ghz(ScanResult scanResult) {
            // Frequencies are in MHz, so anything below 2500 counts as the 2.4 GHz band. For
            // example, 2437 passes and 5180 is dropped.
            return scanResult.frequency < 2500;
        }

        private static List<ScanResult> filterTwoPointFourGhz(List<ScanResult> list) {
            ArrayList<ScanResult> list2 = new ArrayList<>();
            for (ScanResult scanResult : list) {
                if (is24Ghz(scanResult)) {
                    list2.add(scanResult);
                } else {
                    String tag = WiFiFragment.TAG;
                    String.format("Skip SSID: %s BSSID: %s frequency: %d", scanResult.SSID, scanResult.BSSID, scanResult.frequency);
                }
            }
            return list2;
        }

        /**
         * Copies the adapter's current items so onReceive can build the new list without changing
         * the adapter while reading it.
         */
        private ArrayList<String> getAdapterItems() {
            int count = adapter.getCount();
            ArrayList<String> arrayList = new ArrayList<>(count);
            for (int i = 0; i < count; i++) {
                arrayList.add(adapter.getItem(i));
            }
            return arrayList;
        }

        /**
         * Before Lollipop, WifiInfo has no getFrequency, so any completed connection is accepted.
         * On later versions the connection must be below 2500 MHz, like scan results.
         */
        private static boolean isUsableConnection(WifiInfo wifiInfo) {
            //noinspection deprecation
            return Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP || wifiInfo.getFrequency() < 2500;
        }

        public SpinnerAdapter getAdapter() {
            return this.adapter;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            // Results are read from WifiManager on each broadcast, not from the intent.
            @SuppressLint("MissingPermission") List<ScanResult> scanResults = wifiManager.getScanResults();
            // Filters in order: 2.4 GHz only, then a non-empty SSID, then one entry per SSID.
            List<ScanResult> removeDuplicateSsids = removeDuplicateSsids(filterNonEmptySsid(filterTwoPointFourGhz(scanResults)));
            List<String> adapterItems = getAdapterItems();
            // New SSIDs are appended after the existing items and nothing is removed or reordered,
            // so the selected position keeps pointing at the same network. Example: items [manual,
            // "Home"] with results "Home" and "Lab" become [manual, "Home", "Lab"].
            for (ScanResult scanResult : removeDuplicateSsids) {
                if (!adapterItems.contains(scanResult.SSID)) {
                    String tag = WiFiFragment.TAG;
                    String.format("Found SSID: %s BSSID: %s frequency: %d", scanResult.SSID, scanResult.BSSID, scanResult.frequency);
                    adapterItems.add(scanResult.SSID);
                }
            }
            // Clearing with notifications off and re-adding with them on sends one change
            // notification for the whole replacement, with no empty list in between.
            this.adapter.setNotifyOnChange(false);
            this.adapter.clear();
            this.adapter.setNotifyOnChange(true);
            this.adapter.addAll(adapterItems);
        }

        /**
         * Listens for scan results and asks for a scan; onReceive then adds the networks found.
         */
        public void start() {
            // A second start while STARTED is ignored, which avoids a double registration. After
            // stop, start registers again.
            if (this.state != State.STARTED) {
                this.context.registerReceiver(this, new IntentFilter(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION));
                this.state = State.STARTED;
                // The scan is requested after registration so its result broadcast is not missed.
                this.wifiManager.startScan();
            }
        }

        public void stop() {
            // unregisterReceiver throws for a receiver that is not registered, so it is only
            // called from STARTED.
            if (this.state == State.STARTED) {
                this.context.unregisterReceiver(this);
            }
            this.state = State.STOPPED;
        }

        private enum State {
            CREATED,
            STARTED,
            STOPPED,
        }

        @SuppressLint("MissingPermission")
        public List<String> getSsidChoices() {
            ArrayList<String> arrayList = new ArrayList<>(2);
            // first entry stands for a manually entered network
            arrayList.add(this.context.getString(R.string.hidden_ssid));
            WifiInfo wifiInfo = this.wifiManager.getConnectionInfo();
            // Only a fully associated connection (SupplicantState.COMPLETED) that passes
            // isUsableConnection is offered.
            if (wifiInfo != null && wifiInfo.getSupplicantState() == SupplicantState.COMPLETED && isUsableConnection(wifiInfo)) {
                String ssid = wifiInfo.getSSID();
                // newer platforms report the SSID wrapped in quotes
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && ssid.startsWith("\"") && ssid.endsWith("\"")) {
                    arrayList.add(ssid.substring(1, ssid.length() - 1));
                } else {
                    arrayList.add(ssid);
                }
            }
            WizardSession.Choice choice = this.settings.choice;
            if (!choice.selected) {
                String label = choice.label;
                // indexOf avoids listing the same name twice when the saved label equals the
                // current connection.
                if (!TextUtils.isEmpty(label) && arrayList.indexOf(label) == -1) {
                    arrayList.add(label);
                }
            }
            return arrayList;
        }
    }
}
