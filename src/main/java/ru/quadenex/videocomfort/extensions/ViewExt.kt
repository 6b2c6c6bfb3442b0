/*
 * EditText and TextView helpers: they set text without redundant updates or watcher callbacks,
 * attach a masked text watcher, and show and detect taps on the end compound drawable.
 * setEndDrawable and setDrawableClickListener both use the end slot, which is index 2 of
 * compoundDrawables.
 */
package ru.quadenex.videocomfort.extensions

import android.annotation.SuppressLint
import android.text.Editable
import android.text.TextWatcher
import android.view.MotionEvent
import android.widget.EditText
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import unnamed.MaskedTextWatcher

fun EditText.setTextIfChanged(value: String) {
    if (text.toString() != value) {
        setText(value)
        // The cursor moves to the end only if the field kept the whole value, because an input
        // filter may shorten it and setSelection past the length throws.
        if (text.length >= value.length) setSelection(value.length)
    }
}

@SuppressLint("ClickableViewAccessibility")
fun TextView.setDrawableClickListener(onClick: () -> Unit) {
    setOnTouchListener { _, event ->
        val drawable = compoundDrawables[DRAWABLE_END_INDEX]
        if (drawable != null && event.action == MotionEvent.ACTION_UP) {
            // A tap counts only if it lifts within the drawable's width of the right padding edge.
            // For example, width 300, padding 16 and icon 24 give x above 260.
            if (event.x > width - paddingRight - drawable.intrinsicWidth) {
                onClick()
                return@setOnTouchListener true
            }
        }
        return@setOnTouchListener false
    }
}

fun TextView.setEndDrawable(@DrawableRes resId: Int?) {
    if (resId != null) {
        // Bounds must be set because setCompoundDrawables uses them as given; the other three
        // slots are cleared.
        val drawable = ContextCompat.getDrawable(context, resId)!!
        drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
        setCompoundDrawables(null, null, drawable, null)
    } else {
        setCompoundDrawables(null, null, null, null)
    }
}

fun EditText.addTextChangeListener(format: String, onChanged: (String) -> Unit): TextWatcher {
    // Returned, so a caller that adds it on resume can remove it on pause.
    return MaskedTextWatcher(format, false, this, object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                onChanged(s.toString())
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        }, null).also { addTextChangedListener(it) }
}

fun EditText.setTextWithoutWatcher(text: CharSequence, watcher: TextWatcher?) {
    // The watcher is detached so that setting the text does not trigger it
    watcher?.let {
        removeTextChangedListener(watcher)
    }
    setText(text)
    watcher?.let {
        addTextChangedListener(watcher)
    }
}

private const val DRAWABLE_END_INDEX = 2
