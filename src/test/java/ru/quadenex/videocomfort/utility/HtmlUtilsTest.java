/*
 * Checks that HtmlUtils.toSpannedWithLinks turns an HTML anchor into plain text carrying a
 * URLSpan. The span keeps the href and covers the anchor's text, but it no longer underlines when
 * drawn.
 */
package ru.quadenex.videocomfort.utility;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.URLSpan;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The welcome screen's terms text: links stay clickable with their address, but lose the underline. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class) // App is still parked
public class HtmlUtilsTest {

    @Test
    public void linksKeepTheirUrlWithoutUnderline() {
        Spanned text = HtmlUtils.toSpannedWithLinks("Я принимаю <a href=\"https://example.org/terms\">условия</a>");

        assertEquals("Я принимаю условия", text.toString());
        URLSpan[] spans = text.getSpans(0, text.length(), URLSpan.class);
        assertEquals(1, spans.length);
        assertEquals("https://example.org/terms", spans[0].getURL());
        // "Я принимаю " is 11 characters, 10 letters and spaces plus the trailing space, so the
        // link span must start right after them at index 11.
        assertEquals(11, text.getSpanStart(spans[0]));
        // The paint starts underlined so that the assertion shows updateDrawState switched the
        // underline off, rather than it never being on.
        TextPaint paint = new TextPaint();
        paint.setUnderlineText(true);
        spans[0].updateDrawState(paint);
        assertFalse(paint.isUnderlineText());
    }
}
