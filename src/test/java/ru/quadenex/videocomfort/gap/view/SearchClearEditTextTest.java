/*
 * Builds a SearchClearEditText in "search_and_clear" mode inside a bare activity and checks that
 * giving the empty field focus leaves its end icon in place.
 */
package ru.quadenex.videocomfort.gap.view;

import static org.junit.Assert.assertNotNull;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import ru.quadenex.videocomfort.R;

/** A search-and-clear field: its icon follows the text, not the focus. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SearchClearEditTextTest {

    @Test
    public void anEmptySearchFieldKeepsItsSearchIconWhenFocused() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The mode comes from an attribute set built in code, not from a layout file.
        SearchClearEditText field = new SearchClearEditText(activity, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.searchClearMode, "search_and_clear").build());
        activity.setContentView(field);
        field.requestFocus();
        // getCompoundDrawables returns left, top, right and bottom, so index 2 is the right-hand
        // icon, which must still be set with no text typed.
        assertNotNull(field.getCompoundDrawables()[2]);
    }
}
