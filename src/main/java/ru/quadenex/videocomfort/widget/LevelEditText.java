/*
 * A text field that adds nothing to AppCompatEditText: each of the three constructors passes its
 * arguments straight to the matching superclass constructor, so it inflates from XML like the
 * base.
 */
package ru.quadenex.videocomfort.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * The text field of the app's forms.
 */
public class LevelEditText extends AppCompatEditText {

    public LevelEditText(Context context) {
        super(context);
    }

    public LevelEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LevelEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
