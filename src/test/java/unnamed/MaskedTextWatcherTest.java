/*
 * A phone field is built as the tenant screens build it: an EditText with a MaskedTextWatcher for
 * "+7 [000] [000] [00] [00]". The inner TextWatcher copies each afterTextChanged text into seen,
 * so the tests check both what the field shows and what the screen's own listener is handed.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The tenant screens' phone field (K5, K7): the mask as their addTextChangeListener sets it up. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class) // App is still parked
public class MaskedTextWatcherTest {
    /**
     * Holds only the latest text the inner listener saw; each call clears it first.
     */
    private final StringBuilder seen = new StringBuilder();

    private EditText phoneField() {
        EditText field = new EditText(RuntimeEnvironment.getApplication());
        field.addTextChangedListener(new MaskedTextWatcher("+7 [000] [000] [00] [00]", false, field, new TextWatcher() {
            @Override public void afterTextChanged(Editable s) { seen.setLength(0); seen.append(s); }
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) { }
        }, null));
        return field;
    }

    @Test
    public void typedDigitsAfterThePrefixAreGrouped() {
        EditText field = phoneField();
        // The prefix is set first, then digits are appended one at a time, each append running the
        // watcher again.
        field.setText("+7 ");
        for (char c : "9161234567".toCharArray()) {
            field.getText().append(c);
        }
        // Ten digits fill the groups 3, 3, 2 and 2 after "+7 ".
        assertEquals("+7 916 123 45 67", field.getText().toString());
        // The inner listener gets the masked text, not the raw digits.
        assertEquals("+7 916 123 45 67", seen.toString());
        // 16 is the length of "+7 916 123 45 67", so the cursor ends after the last digit.
        assertEquals(16, field.getSelectionStart());
    }

    @Test
    public void otherCharactersAndExtraDigitsAreDropped() {
        EditText field = phoneField();
        // Brackets and dashes are dropped, and the digits past the mask's ten, "89", are cut off.
        field.setText("+7 (916) 123-45-67 89");
        assertEquals("+7 916 123 45 67", field.getText().toString());
    }
}
