/*
 * Turns HTML strings into styled text, choosing the parsing call by SDK level. It can also strip
 * the underline from every link while keeping the link clickable.
 */
package ru.quadenex.videocomfort.utility;

import android.os.Build;
import android.text.Html;
import android.text.Spannable;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.URLSpan;

import androidx.annotation.NonNull;

public final class HtmlUtils {

    @NonNull
    public static Spanned toSpanned(@NonNull String html) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY);
        } else {
            //noinspection deprecation
            return Html.fromHtml(html);
        }
    }

    public static Spanned toSpannedWithLinks(@NonNull String html) {
        Spanned spanned = toSpanned(html);
        // The cast requires the parsed result to be mutable. removeUnderlines edits it in place,
        // and the same object is returned.
        removeUnderlines((Spannable) spanned);
        return spanned;
    }

    public static void removeUnderlines(@NonNull Spannable spannable) {
        URLSpan[] spans = spannable.getSpans(0, spannable.length(), URLSpan.class);

        // The spans are fetched into an array first, so replacing them inside the loop does not
        // disturb the iteration. Each replacement keeps the original start, end and URL.
        for (URLSpan span : spans) {
            int start = spannable.getSpanStart(span);
            int end = spannable.getSpanEnd(span);
            spannable.removeSpan(span);
            spannable.setSpan(new URLSpanNoUnderline(span.getURL()), start, end, 0);
        }
    }

    private static class URLSpanNoUnderline
            extends URLSpan {

        private URLSpanNoUnderline(String url) {
            super(url);
        }

        @Override
        public void updateDrawState(TextPaint drawState) {
            super.updateDrawState(drawState);
            drawState.setUnderlineText(false);
        }
    }
}
