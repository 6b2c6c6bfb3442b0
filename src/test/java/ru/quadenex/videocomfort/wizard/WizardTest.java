/*
 * Drives the add-camera wizard inside a signed-in MainActivity and checks both screens and the
 * test server's JSON state. step() polls the NavHostFragment's child fragments until the wanted
 * step is on top with a view. It idles the main looper between checks so navigation and network
 * callbacks run. tap(), type() and the chooseModel()/sendSerial() helpers build each path on top
 * of openWizard(). tearDown removes any settings-based finish screen before the base teardown
 * runs.
 */
package ru.quadenex.videocomfort.wizard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import ru.quadenex.videocomfort.R;
import ru.quadenex.videocomfort.activity.main.A1Test;
import ru.quadenex.videocomfort.activity.main.A3Test;
import ru.quadenex.videocomfort.activity.main.JobTest;
import ru.quadenex.videocomfort.activity.main.MainActivity;
import ru.quadenex.videocomfort.camerasettings.SettingsBaseFragment;
import ru.quadenex.videocomfort.mycameras.C1Test;

/** W1-W10: adding a camera from My cameras' add button, signed in, against the stand-in server. */
public class WizardTest extends JobTest {

    /**
     * Set by each test that signs in. It stays null when a test fails before that, which tearDown
     * checks.
     */
    private MainActivity activity;

    @After
    public void tearDown() throws Exception {
        // The finish screens poll the camera: once the next test's fresh server refuses this session, this
        // activity's sign-out would clear the next test's session. So they are closed first.
        for (Fragment shown : activity == null ? Collections.<Fragment>emptyList() : hostedSteps()) {
            // commitNow removes the screen synchronously, so its polling has stopped before
            // super.tearDown replaces the server.
            if (shown instanceof SettingsBaseFragment) shown.getParentFragmentManager().beginTransaction().remove(shown).commitNow();
        }
        super.tearDown();
    }

    /** Signs in and taps My cameras' add button. */
    private StartFragment openWizard() throws InterruptedException {
        activity = A3Test.signIn();
        A1Test.shownFragment(activity).requireView().findViewById(R.id.add_camera).performClick();
        // The add button navigates into the wizard's first screen, InitialStartFragment, returned
        // as a StartFragment.
        return step(InitialStartFragment.class);
    }

    /** The wizard step on top in the main graph's host, once it is of the given class. */
    private <T extends Fragment> T step(Class<T> type) throws InterruptedException {
        Fragment top = null;
        // Up to 400 rounds of idle plus 25 ms sleep, roughly ten seconds, before failing with
        // whatever was on top last.
        for (int i = 0; i < 400; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            List<Fragment> shown = hostedSteps();
            top = shown.isEmpty() ? null : shown.get(shown.size() - 1);
            // A fragment can be on top before onCreateView has run, so the view is required too;
            // callers use requireView right away.
            if (type.isInstance(top) && top.getView() != null) return type.cast(top);
            Thread.sleep(25);
        }
        throw new AssertionError("shown: " + top);
    }

    private List<Fragment> hostedSteps() {
        // The primary navigation fragment is the main graph's NavHostFragment. The fragments in
        // its child manager are the destinations, the last one being the shown step.
        return activity.getSupportFragmentManager().getPrimaryNavigationFragment().getChildFragmentManager().getFragments();
    }

    private static void tap(Fragment step, String tag) {
        // Wizard screens built from the description mark their buttons with tags such as "button",
        // "link" and "service", so buttons are found by tag, not by id.
        step.requireView().findViewWithTag(tag).performClick();
    }

    private static void type(Fragment step, int id, String text) {
        ((EditText) step.requireView().findViewById(id)).setText(text);
    }

    /** Taps the model at the given place in the model list and returns the model's first step. */
    private <T extends Fragment> T chooseModel(int position, Class<T> first) throws InterruptedException {
        // The "link" tag on the start step opens the model list. Positions follow the list order
        // used in the tests: 0 Wi-Fi, 1 wired, 2 RTSP.
        tap(openWizard(), "link");
        RecyclerView models = step(ChooseCameraFragment.class).requireView().findViewById(R.id.cameras);
        models.findViewHolderForAdapterPosition(position).itemView.performClick();
        return step(first);
    }

    /** The wired camera's way to the serial number step, where the number is sent. */
    private <T extends Fragment> T sendSerial(String serial, Class<T> next) throws InterruptedException {
        RecyclerView ways = chooseModel(1, ChooseNetworkInterfaceFragment.class).requireView().findViewById(R.id.recycler);
        // Position 0 in the wired camera's list of network ways leads to the serial number path.
        // Position 1 leads to Wi-Fi, as W3 shows.
        ways.findViewHolderForAdapterPosition(0).itemView.performClick();
        tap(step(SerialNumberPrepareFragment.class), "button");
        SerialNumberFragment step = step(SerialNumberFragment.class);
        type(step, R.id.serial_number_input, serial);
        // "service" sends the number. The caller gives the step it expects next, which is
        // SerialNumberFragment again when the input is refused.
        tap(step, "service");
        return step(next);
    }

    private JsonObject camera(String key, String value) {
        for (com.google.gson.JsonElement c : server.state().getAsJsonArray("cameras")) {
            // Compares against the field's string value and skips cameras without the key, so "sn"
            // and "rtsp_url" lookups work on mixed camera kinds.
            if (c.getAsJsonObject().has(key) && value.equals(c.getAsJsonObject().get(key).getAsString())) return c.getAsJsonObject();
        }
        throw new AssertionError("no camera with " + key + " " + value);
    }

    private static String text(Fragment step, int id) {
        return ((TextView) step.requireView().findViewById(id)).getText().toString();
    }

    /** The label of the row that holds the view with the given id. */
    private static String label(Fragment step, int id) {
        // Relies on each settings row keeping its label as the first child of the value view's
        // parent.
        return ((TextView) ((ViewGroup) step.requireView().findViewById(id).getParent()).getChildAt(0)).getText().toString();
    }

    @Test
    public void w1StartShowsTheInitialModelAndTheModelsToChooseFrom() throws Exception {
        StartFragment start = openWizard();
        assertEquals("Камера Wi-Fi", text(start, R.id.model_name));
        tap(start, "link");
        ChooseCameraFragment choose = step(ChooseCameraFragment.class);
        RecyclerView models = choose.requireView().findViewById(R.id.cameras);
        assertEquals(3, models.getAdapter().getItemCount());
        models.findViewHolderForAdapterPosition(1).itemView.performClick();
        step(ChooseNetworkInterfaceFragment.class);
    }

    @Test
    public void w2WifiCameraReceivesNetworkPasswordAndTokenInAQrCodeAndGetsAttached() throws Exception {
        WifiManager wifi = (WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE);
        // Three scan results with the SSID "Home" on two channels; the 25 ms-free BSSIDs come out
        // as ...:12, ...:80 and ...:37 from frequency % 100.
        shadowOf(wifi).setScanResults(Arrays.asList(network("Home", 2412), network("Fast", 5180), network("Home", 2437)));
        tap(openWizard(), "button");
        tap(step(WiFiPrepareFragment.class), "button");
        WiFiFragment network = step(WiFiFragment.class);
        // The fragment reads the scan results when this broadcast arrives; idling the main looper
        // delivers it before the spinner is read.
        activity.sendBroadcast(new Intent(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        Spinner ssids = network.requireView().findViewById(R.id.spinner);
        // Only two entries are listed for three results. The selected second entry is what must
        // make "Home" appear in the QR code below.
        assertEquals(2, ssids.getCount());
        ssids.setSelection(1);
        type(network, R.id.password, "wifi-pass");
        network.requireView().findViewById(R.id.secondaryButton).performClick();
        tap(step(QRCodePrepareFragment.class), "service");
        QRCodeFragment qr = step(QRCodeFragment.class);
        // The QR code must carry the account's first registration hash held by the server.
        String token = server.state().getAsJsonArray("accounts").get(0).getAsJsonObject().getAsJsonArray("reg_hashes").get(0).getAsString();
        // The code's text is a fixed first line, then network name, password and token, each
        // ending in a newline; anything after the token is not checked.
        assertTrue(qrText(qr).startsWith("VCMFRT\nHome\nwifi-pass\n" + token + "\n"));
        tap(qr, "button");
        step(RegistrationFragment.class);
        // After the final tap no camera is left pending and one with serial VC0000005 is attached.
        assertEquals(0, server.state().getAsJsonArray("pending_cameras").size());
        camera("sn", "VC0000005");
    }

    private static ScanResult network(String ssid, int frequency) {
        ScanResult result = new ScanResult();
        result.SSID = ssid;
        result.BSSID = "00:11:22:33:44:" + frequency % 100;
        result.frequency = frequency;
        return result;
    }

    private static String qrText(Fragment step) throws Exception {
        Bitmap qr = ((BitmapDrawable) ((ImageView) step.requireView().findViewById(R.id.image)).getDrawable()).getBitmap();
        // getPixels fills one ARGB int per pixel, row by row, which is the layout
        // RGBLuminanceSource expects.
        int[] pixels = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        // The PURE_BARCODE hint tells ZXing the image holds only the code, with no surroundings,
        // so it skips searching for it.
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels))),
                Collections.singletonMap(DecodeHintType.PURE_BARCODE, Boolean.TRUE)).getText();
    }

    @Test
    public void w3WiredCameraChoosesItsNetworkInterface() throws Exception {
        ChooseNetworkInterfaceFragment ways = chooseModel(1, ChooseNetworkInterfaceFragment.class);
        RecyclerView items = ways.requireView().findViewById(R.id.recycler);
        // The wired model offers two network ways. The second leads to the Wi-Fi preparation step.
        assertEquals(2, items.getAdapter().getItemCount());
        items.findViewHolderForAdapterPosition(1).itemView.performClick();
        step(WiFiPrepareFragment.class);
    }

    @Test
    public void w4SerialNumberIsRegisteredAndPolledUntilTheCameraIsAttached() throws Exception {
        // An empty serial is refused on the same screen, with the message view showing
        // wf_serial_not_empty.
        SerialNumberFragment serial = sendSerial("", SerialNumberFragment.class);
        assertEquals(serial.getString(R.string.wf_serial_not_empty), text(serial, android.R.id.message));
        type(serial, R.id.serial_number_input, "VC0000005");
        tap(serial, "service");
        step(RegistrationFragment.class);
        JsonArray registrations = server.state().getAsJsonArray("registrations");
        // The first registration has to be finished ("done") and point at the camera created for
        // the serial.
        assertEquals("done", registrations.get(0).getAsJsonObject().get("status").getAsString());
        assertEquals(camera("sn", "VC0000005").get("uid"), registrations.get(0).getAsJsonObject().get("camera_uid"));
    }

    @Test
    public void w5RtspCameraIsCheckedByTheServerThenAdded() throws Exception {
        StartRtspFragment start = chooseModel(2, StartRtspFragment.class);
        // An http address is refused with ws_rtsp_invalid and the wizard stays on
        // StartRtspFragment.
        type(start, R.id.url_edit, "http://192.168.1.10/stream");
        start.requireView().findViewById(R.id.secondaryButton).performClick();
        assertEquals(start.getString(R.string.ws_rtsp_invalid), text(start, android.R.id.message));
        // Surrounding spaces are accepted. The stored rtsp_url must come out without them, as the
        // lookup below shows.
        type(start, R.id.url_edit, " rtsp://192.168.1.10:554/stream ");
        start.requireView().findViewById(R.id.secondaryButton).performClick();
        step(RegistrationRtspFragment.class);
        assertEquals("rose", camera("rtsp_url", "rtsp://192.168.1.10:554/stream").get("kind").getAsString());
    }

    @Test
    public void w5WhenTheServerSaysNoTheRtspCameraCannotBeAttached() throws Exception {
        // With the account's permission off, choosing the RTSP model opens
        // CantAttachRtspCameraDialog inside ChooseCameraFragment instead of moving on.
        server.state().getAsJsonArray("accounts").get(0).getAsJsonObject().addProperty("can_attach_rose_camera", false);
        tap(openWizard(), "link");
        ChooseCameraFragment choose = step(ChooseCameraFragment.class);
        RecyclerView models = choose.requireView().findViewById(R.id.cameras);
        models.findViewHolderForAdapterPosition(2).itemView.performClick();
        C1Test.waitUntil(() -> choose.getChildFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof ChooseCameraFragment.CantAttachRtspCameraDialog));
    }

    @Test
    public void w6ResetSetsAKnownModelUpAgain() throws Exception {
        activity = A3Test.signIn();
        // Enters the reset flow directly through navigation with model "VC-E100", without the add
        // button.
        NavHostFragment.findNavController(A1Test.shownFragment(activity)).navigate(R.id.initialreset,
                new InitialResetFragmentArgs.InitialResetFragmentArgsBuilder("VC-E100").build().toBundle());
        InitialResetFragment reset = step(InitialResetFragment.class);
        assertEquals("Сброс камеры", ((TextView) reset.requireView().findViewWithTag("title")).getText().toString());
        tap(reset, "button");
        // The reset of this model continues on the wired path, matching
        // resetPicksTheRangeOfTheCameraModel.
        step(ChooseNetworkInterfaceFragment.class);
    }

    @Test
    public void w7FinishShowsTheNewCameraAndItsFirstTrial() throws Exception {
        RegistrationFragment done = sendSerial("VC0000005", RegistrationFragment.class);
        assertEquals("Новая камера", text(done, R.id.nameText));
        // Rows are named as in camera settings; the load's retry buttons stay hidden.
        assertEquals("Группа", label(done, R.id.groupNameText));
        assertEquals("Карта памяти", label(done, R.id.archiveDurationText));
        assertEquals(View.GONE, done.requireView().findViewById(R.id.extraContainer).getVisibility());
        // The trial dialog is expected to be the only, or first, child fragment of the finish
        // screen.
        DialogFragment trial = (DialogFragment) done.getChildFragmentManager().getFragments().get(0);
        assertTrue(((TextView) trial.getDialog().findViewById(android.R.id.message)).getText().toString().contains("7"));
    }

    @Test
    public void w8ASerialNumberAlreadyRegisteredShowsThatCamera() throws Exception {
        // A serial already held by an attached camera leads to AlreadyExistsFragment, whose tagged
        // text must include that camera's name.
        AlreadyExistsFragment exists = sendSerial("VC0000001", AlreadyExistsFragment.class);
        assertTrue(((TextView) exists.requireView().findViewWithTag("already_have")).getText().toString().contains("Прихожая"));
    }

    @Test
    public void w9FinishingTheWizardStartsTheNewCamerasVideo() throws Exception {
        RegistrationFragment done = sendSerial("VC0000005", RegistrationFragment.class);
        tap(done, "button");
        // The finish button starts the video activity with the uid of the camera just attached.
        Intent video = shadowOf(activity).getNextStartedActivity();
        assertEquals(camera("sn", "VC0000005").get("uid").getAsString(), video.getStringExtra("CAMERA_UID"));
    }

    @Test
    public void w10SignInStoresTheServersNewerWizard() throws Exception {
        JsonObject newer = JsonParser.parseReader(new InputStreamReader(
                RuntimeEnvironment.getApplication().getAssets().open("api.json"), StandardCharsets.UTF_8)).getAsJsonObject();
        // A copy of the bundled description with a higher version, served by the server as its
        // wizard.
        newer.addProperty("version", "2.0");
        server.state().add("wizard", newer);
        activity = A3Test.signIn();
        String stored = null;
        // Polls up to 200 times at 25 ms, about five seconds. ApiDescription.load on FileStorage
        // throws a RuntimeException until the downloaded description has been written.
        for (int i = 0; i < 200 && stored == null; i++) {
            Thread.sleep(25);
            try {
                stored = ApiDescription.load(new FileStorage(activity)).getString("version");
            } catch (RuntimeException notYet) {
                // nothing stored yet
            }
        }
        assertEquals("2.0", stored);
    }
}
