package ru.quadenex.videocomfort.wizard.widget;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Shows a short Markdown text of the wizard description: line breaks, **bold**, *italic* and
 * [links](url), which open on a tap.
 */
public class MarkdownView extends AppCompatTextView {
    public MarkdownView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMovementMethod(LinkMovementMethod.getInstance());
    }

    public void setText(String markdown) {
        String html = TextUtils.htmlEncode(markdown)
                .replaceAll("\\*\\*(.+?)\\*\\*", "<b>$1</b>")
                .replaceAll("\\*(.+?)\\*", "<i>$1</i>")
                .replaceAll("\\[(.+?)\\]\\((.+?)\\)", "<a href=\"$2\">$1</a>")
                .replace("\n", "<br>");
        setText(Html.fromHtml(html));
    }
}
