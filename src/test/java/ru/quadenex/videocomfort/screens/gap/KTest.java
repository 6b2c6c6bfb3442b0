/*
 * Runs the intercom key, tenant and order jobs end to end against the server's JSON state. Each
 * test signs in and goes from the profile through the town and house search to the tenants hub,
 * then works its tabs. The helpers poll the main looper and the shown fragment until a text or a
 * visible view appears. They tap the clickable ancestor of a text as a finger would, and read the
 * server's lists back by field value. The setup installs a key store, sets a default keyboard and
 * empties the camera lists before any test signs in.
 */
package ru.quadenex.videocomfort.screens.gap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.WhichButton;
import com.afollestad.materialdialogs.actions.DialogActionExtKt;

import com.google.android.material.tabs.TabLayout;
import com.google.firebase.ml.vision.barcode.FirebaseVisionBarcode;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import ru.quadenex.videocomfort.R;
import ru.quadenex.videocomfort.activity.main.A1Test;
import ru.quadenex.videocomfort.activity.main.A3Test;
import ru.quadenex.videocomfort.activity.main.JobTest;
import ru.quadenex.videocomfort.activity.main.MainActivity;
import ru.quadenex.videocomfort.gap.screens.key.add.ScanConstantKeyFragment;
import ru.quadenex.videocomfort.gap.screens.key.view.GapKeyViewFragment;
import ru.quadenex.videocomfort.gap.screens.tenant.view.GapTenantViewFragment;
import ru.quadenex.videocomfort.mycameras.C1Test;
import ru.quadenex.videocomfort.profile.ProfileFragment;
import ru.quadenex.videocomfort.screens.gap.tenant.TenantsFragment;
import ru.quadenex.videocomfort.screens.search.homes.SearchHomeFragment;
import ru.quadenex.videocomfort.screens.search.towns.SearchTownFragment;
import unnamed.AndroidKeyStoreStandIn;

/** K1-K15: intercom keys, tenants and orders, from the profile's household row. */
@RunWith(RobolectricTestRunner.class)
public class KTest extends JobTest {

    @Before
    public void prepareKeys() {
        // The key store is installed before any sign-in, because every test here reaches the
        // household screens through A3Test.signIn.
        AndroidKeyStoreStandIn.install();
        // A device always has a default keyboard; the key form reads it.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                Settings.Secure.DEFAULT_INPUT_METHOD, "com.android.inputmethod.latin/.LatinIME");
        // The keys need no cameras; the camera list's thumbnails do not load here yet (GlideProvider's cast).
        server.state().add("cameras", new JsonArray());
        server.state().add("camera_groups", new JsonArray());
    }

    /** Signs in, opens the settings tab and taps the household row. */
    static MainActivity openHousehold() throws InterruptedException {
        MainActivity activity = A3Test.signIn();
        activity.findViewById(R.id.settings).performClick();
        Fragment profile = A1Test.waitForScreen(activity, ProfileFragment.class);
        profile.requireView().findViewById(2131362263).performClick();
        return activity;
    }

    /** From the household row through town and house to the tenants hub of ул. Ленина, 10. */
    static MainActivity openHouse() throws InterruptedException {
        MainActivity activity = openHousehold();
        A1Test.waitForScreen(activity, SearchTownFragment.class);
        // tap climbs from the town's text view to the row that holds the click listener.
        tap(waitForText(activity, "Москва"));
        A1Test.waitForScreen(activity, SearchHomeFragment.class);
        tap(waitForText(activity, "Ленина"));
        // The type check makes the helper fail here, rather than later, if the hub is not reached.
        assertTrue(A1Test.waitForScreen(activity, TenantsFragment.class) instanceof TenantsFragment);
        return activity;
    }

    /** The shown text view holding text, once it shows. */
    static TextView waitForText(MainActivity activity, String text) throws InterruptedException {
        // 200 rounds with a 25 ms sleep give about 5000 ms of sleeping plus looper time; after
        // that it fails, naming the fragment that was shown.
        for (int i = 0; i < 200; i++) {
            // idle runs the tasks already due on the main looper, so bindings posted by the last
            // step take effect before the search.
            shadowOf(Looper.getMainLooper()).idle();
            Fragment shown = A1Test.shownFragment(activity);
            // A fragment whose view does not exist yet counts as no match, so polling continues.
            TextView found = shown == null || shown.getView() == null ? null : find(shown.getView(), text);
            if (found != null) return found;
            Thread.sleep(25);
        }
        throw new AssertionError("no text " + text + " on " + A1Test.shownFragment(activity));
    }

    private static TextView find(View view, String text) {
        // The search is depth-first in child order, and the first shown TextView that contains the
        // text wins. Matching is by substring, so the search for Ленина also matches a line such
        // as Москва, ул. Ленина.
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().toString().contains(text)) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The view with id on the shown screen, once it shows. */
    static View view(MainActivity activity, int id) throws InterruptedException {
        View[] found = new View[1];
        // Each poll looks up the fragment shown at that moment, so a view from a screen that has
        // been replaced is not returned; the view must also be shown.
        C1Test.waitUntil(() -> A1Test.shownFragment(activity) != null && A1Test.shownFragment(activity).getView() != null
                && (found[0] = A1Test.shownFragment(activity).requireView().findViewById(id)) != null && found[0].isShown());
        // found[0] is set inside the condition, which is why a one-element array is used: a local
        // variable captured by a lambda must be effectively final.
        return found[0];
    }

    static void type(MainActivity activity, int id, String text) throws InterruptedException {
        ((EditText) view(activity, id)).setText(text);
    }

    /** Presses the button with id once the form has made it enabled. */
    static void press(MainActivity activity, int id) throws InterruptedException {
        View button = view(activity, id);
        // Forms enable their buttons only once their input is valid, so pressing any earlier would
        // do nothing.
        C1Test.waitUntil(button::isEnabled);
        button.performClick();
    }

    static void tab(MainActivity activity, int position) throws InterruptedException {
        ((TabLayout) view(activity, 2131362862)).getTabAt(position).select();
    }

    /** The stand-in server's item of list with field equal to value, or null. */
    JsonObject stored(String list, String field, String value) {
        // getAsJsonArray returns null if the list is missing from the state, and the loop then
        // throws. Items missing the field, or holding JSON null there, are skipped, and the first
        // match is returned.
        for (com.google.gson.JsonElement e : server.state().getAsJsonArray(list)) {
            JsonObject o = e.getAsJsonObject();
            // getAsString also reads a JSON number as its text, so a search value of 2 matches a
            // flat number stored either as a number or as a string.
            if (o.has(field) && !o.get(field).isJsonNull() && value.equals(o.get(field).getAsString())) return o;
        }
        return null;
    }

    /** Taps the row around view, as a finger on its text would. */
    static void tap(View view) {
        while (!view.hasOnClickListeners()) view = (View) view.getParent();
        // The climb stops at the nearest ancestor with a click listener, so the row is clicked
        // even when the text sits in a nested view.
        view.performClick();
    }

    @Test
    public void k1ChooseTown() throws Exception {
        MainActivity activity = openHousehold();
        assertTrue(A1Test.waitForScreen(activity, SearchTownFragment.class) instanceof SearchTownFragment);
        assertNotNull(waitForText(activity, "Москва"));
        // Both towns must be listed; each is found by substring among the shown text views.
        assertNotNull(waitForText(activity, "Тверь"));
    }

    @Test
    public void k2ChooseHouseK3HubShowsItsAddress() throws Exception {
        MainActivity activity = openHouse();
        // A substring match of town plus street is enough, whatever follows it on the hub's
        // address line.
        assertNotNull(waitForText(activity, "Москва, ул. Ленина"));
    }

    @Test
    public void k4TenantListShowsTheHousesTenants() throws Exception {
        MainActivity activity = openHouse();
        // The tenants tab is tab 0, shown first on the hub, so the tenant's e-mail appears without
        // switching tabs.
        assertNotNull(waitForText(activity, "anna@example.org"));
    }

    @Test
    public void k6ViewTenantK7DeleteIt() throws Exception {
        MainActivity activity = openHouse();
        tab(activity, 1); // the card lists the keys cached from the house's key list
        waitForText(activity, "0A1B2C3D");
        tab(activity, 0);
        // Back on tab 0, the tenant's row is opened by tapping through its e-mail text.
        tap(waitForText(activity, "anna@example.org"));
        A1Test.waitForScreen(activity, GapTenantViewFragment.class);
        assertNotNull(waitForText(activity, "0A1B2C3D"));
        ((Toolbar) view(activity, R.id.gapTenantToolbar)).getMenu().performIdentifierAction(R.id.menu_item_edit, 0);
        view(activity, R.id.deleteButton).performClick();
        C1Test.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog);
        // The confirmation is a MaterialDialog whose positive button is reached through the
        // library's extension helper; the test then waits until no tenant with that e-mail is left
        // on the server.
        DialogActionExtKt.getActionButton((MaterialDialog) ShadowDialog.getLatestDialog(), WhichButton.POSITIVE).performClick();
        C1Test.waitUntil(() -> stored("tenants", "email", "anna@example.org") == null);
    }

    @Test
    public void k7SavedPhoneShowsOnTheTenantCard() throws Exception {
        MainActivity activity = openHouse();
        tap(waitForText(activity, "anna@example.org"));
        ((Toolbar) view(activity, R.id.gapTenantToolbar)).getMenu().performIdentifierAction(R.id.menu_item_edit, 0);
        type(activity, R.id.phoneSearchClearEditText, "+7 999 000 00 77");
        press(activity, R.id.saveButton);
        A1Test.waitForScreen(activity, GapTenantViewFragment.class);
        // The phone is typed with spaces, shown on the card with hyphens as +7 999 000-00-77, and
        // stored on the server as digits after a plus, +79990000077.
        assertNotNull(waitForText(activity, "+7 999 000-00-77"));
        assertNotNull(stored("tenants", "phone", "+79990000077"));
    }

    @Test
    public void k8KeysTabListsTheHousesKeys() throws Exception {
        MainActivity activity = openHouse();
        tab(activity, 1);
        assertNotNull(waitForText(activity, "0A1B2C3D"));
    }

    @Test
    public void k5RegisterTenant() throws Exception {
        MainActivity activity = openHouse();
        view(activity, 2131361903).performClick();
        // Waiting for the street name shows that the registration form has opened with the house
        // before any field is typed.
        waitForText(activity, "Ленина");
        type(activity, R.id.apartmentSearchClearEditText, "3");
        type(activity, R.id.phoneSearchClearEditText, "+7 999 000 00 99");
        type(activity, R.id.emailSearchClearEditText, "ivan@example.org");
        press(activity, R.id.registerButton);
        // The phone typed as +7 999 000 00 99 is searched on the server in its stored form,
        // +79990000099.
        C1Test.waitUntil(() -> stored("tenants", "phone", "+79990000099") != null);
    }


    @Test
    public void k9ViewKeyK10RenameIt() throws Exception {
        MainActivity activity = openHouse();
        tab(activity, 1);
        tap(waitForText(activity, "0A1B2C3D"));
        A1Test.waitForScreen(activity, GapKeyViewFragment.class);
        assertNotNull(waitForText(activity, "Ключ Анны"));
        assertNotNull(waitForText(activity, "Домофон, подъезд 2"));
        ((Toolbar) view(activity, R.id.gapKeyViewToolbar)).getMenu().performIdentifierAction(R.id.gapKeyViewRefresh, 0);
        type(activity, R.id.gapKeyEditNameEditText, "Ключ от подъезда");
        press(activity, R.id.gapKeyEditSubmitButton);
        // The new name is stored under the key's description field.
        C1Test.waitUntil(() -> stored("keys", "description", "Ключ от подъезда") != null);
    }

    @Test
    public void k9AKeyWithoutAStartDateShowsNoDateAdded() throws Exception {
        // Removing start_date from the first key before sign-in means the key card is built
        // without a start date.
        server.state().getAsJsonArray("keys").get(0).getAsJsonObject().remove("start_date");
        MainActivity activity = openHouse();
        tab(activity, 1);
        tap(waitForText(activity, "0A1B2C3D"));
        A1Test.waitForScreen(activity, GapKeyViewFragment.class);
        assertNotNull(waitForText(activity, "Ключ Анны"));
        // String.valueOf turns a null subtitle into the text null, so this assert demands an empty
        // subtitle, not a missing one.
        assertEquals("", String.valueOf(((Toolbar) view(activity, R.id.gapKeyViewToolbar)).getSubtitle()));
    }

    @Test
    public void k11RegisterKey() throws Exception {
        MainActivity activity = openHouse();
        tab(activity, 1);
        view(activity, 2131361902).performClick();
        type(activity, R.id.gapKeyRegisterNameEditText, "Новый");
        type(activity, R.id.gapKeyRegisterCodeEditText, "DEADBEEF01");
        // The submit button is looked up once, outside the loop below, so each poll just rereads
        // its enabled state.
        View submit = view(activity, R.id.gapKeyRegisterSubmitButton);
        // An apartment typed before the form has its flats reads as unknown: typed again until known.
        C1Test.waitUntil(() -> { ((EditText) activity.findViewById(R.id.gapKeyRegisterApartmentEditText)).setText("3"); return submit.isEnabled(); });
        submit.performClick();
        // The key is found on the server by its code, which is stored exactly as it was typed.
        C1Test.waitUntil(() -> stored("keys", "code", "DEADBEEF01") != null);
    }

    @Test
    public void k13OrdersTabK15CancelAPendingOrder() throws Exception {
        MainActivity activity = openHouse();
        tab(activity, 2);
        // The orders tab shows amounts with the ruble sign; the 6 ₽ order confirms the list has
        // loaded before the 2 ₽ order is opened.
        assertNotNull(waitForText(activity, "6 ₽"));
        tap(waitForText(activity, "2 ₽"));
        tap(waitForText(activity, "Отмена"));
        // The cancelled order is found by flat number 2, and its nested status object must carry
        // the type canceled.
        C1Test.waitUntil(() -> "canceled".equals(stored("orders", "flat_number", "2").getAsJsonObject("status").get("type").getAsString()));
    }

    @Test
    public void k14CreateOrder() throws Exception {
        MainActivity activity = openHouse();
        tab(activity, 2);
        view(activity, R.id.fragmentTenantTabOrderCreateOrderButton).performClick();
        waitForText(activity, "Ленина");
        type(activity, R.id.viewOrderFlatNumberEditText, "3");
        // A single press of the increment button; the total checked next must then read 3 ₽.
        view(activity, R.id.viewNumberPickerIncrementButton).performClick();
        waitForText(activity, "Итого: 3 ₽"); // the order is placed only once the price has come
        type(activity, R.id.fragmentCreateOrderEmailOrPhoneSearchClearEditText, "ivan@example.org");
        press(activity, R.id.fragmentCreateOrderRequestPaymentButton);
        // The order is found on the server by the e-mail typed into the combined e-mail-or-phone
        // field.
        C1Test.waitUntil(() -> stored("orders", "email", "ivan@example.org") != null);
    }

    @Test
    public void k12ScannedCodeFillsTheKeyForm() throws Exception {
        MainActivity activity = openHouse();
        tab(activity, 1);
        view(activity, 2131361902).performClick();
        // The camera permission is granted before the scan button is pressed, so the scanner
        // screen opens without a permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        view(activity, R.id.gapKeyRegisterScanButton).performClick();
        ScanConstantKeyFragment scan = (ScanConstantKeyFragment) A1Test.waitForScreen(activity, ScanConstantKeyFragment.class);
        // The camera gives no frames here: the scanner's result enters where the analyzer hands it on.
        java.lang.reflect.Constructor<FirebaseVisionBarcode> barcode = FirebaseVisionBarcode.class.getDeclaredConstructor(String.class);
        // The String constructor of FirebaseVisionBarcode is not accessible, so reflection opens
        // it to build a barcode with a raw value.
        barcode.setAccessible(true);
        scan.getViewModel().onBarcodesDetected(java.util.List.of(barcode.newInstance("CAFE0102")));
        // The scanned value CAFE0102 must appear as text on the screen shown after detection.
        assertNotNull(waitForText(activity, "CAFE0102"));
    }
}
