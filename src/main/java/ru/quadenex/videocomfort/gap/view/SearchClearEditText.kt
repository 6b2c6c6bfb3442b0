/*
 * An EditText whose end drawable works as a clear button, set up once from a layout attribute into
 * one of three modes. The constructor reads the attribute, and setupAttributes installs a
 * TextWatcher and a drawable click listener for the chosen mode. In CLEAR_ON_FOCUS the cancel icon
 * also follows focus through onFocusChanged. Separately, textChanges exposes settled search text
 * as an Observable.
 */
package ru.quadenex.videocomfort.gap.view

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.TypedArray
import android.graphics.Rect
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.widget.EditText
import io.reactivex.Observable
import java.util.concurrent.TimeUnit
import ru.quadenex.core.utils.ViewUtils
import ru.quadenex.videocomfort.R
import ru.quadenex.videocomfort.StyleableIds
import ru.quadenex.videocomfort.extensions.setDrawableClickListener
import ru.quadenex.videocomfort.extensions.setEndDrawable
import unnamed.Function
import unnamed.RxTextView
import unnamed.TextViewTextChangeEvent

@SuppressLint("AppCompatCustomView")
class SearchClearEditText(
    context: Context,
    attributeSet: AttributeSet
) : EditText(context, attributeSet) {

    /**
     * Set once during construction; onFocusChanged reads it to decide whether focus affects the
     * icon.
     */
    private var mode = Mode.NONE

    init {
        context.obtainStyledAttributes(attributeSet, StyleableIds.SearchClearEditText).apply {
            setupAttributes(this)
        }
    }

    /**
     * Shows the cancel icon only when there is text and the view has focus; if either fails the
     * end drawable is removed, e.g. text "abc" without focus shows nothing.
     */
    private fun updateClearIcon() {
        if (text.isEmpty() || !hasFocus())
            setEndDrawable(null)
        else
            setEndDrawable(R.drawable.ic_cancel)
    }

    private fun setupClearOnFocusMode() {
        addTextChangedListener(object : TextWatcher {

            override fun afterTextChanged(s: Editable?) {
                updateClearIcon()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
        setCompoundDrawablePadding(ViewUtils.dpToPx(16))
        // Tapping the end drawable clears the text, which runs afterTextChanged and so hides the
        // icon again.
        setDrawableClickListener { setText("") }
    }

    private fun setupSearchAndClearMode() {
        // Shown before any edit; the watcher below then picks search or cancel purely by whether
        // the text is empty, regardless of focus.
        setEndDrawable(R.drawable.ic_search)
        setCompoundDrawablePadding(ViewUtils.dpToPx(4))
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                s?.let {
                    if (it.isEmpty())
                        setEndDrawable(R.drawable.ic_search)
                    else
                        setEndDrawable(R.drawable.ic_cancel)
                }
            }
        })
        setCompoundDrawablePadding(ViewUtils.dpToPx(16))
        // The same listener sits on both icons, so tapping the search icon also sets empty text.
        setDrawableClickListener { setText("") }
    }

    private fun setupAttributes(attributes: TypedArray) {
        // The attribute's integer indexes Mode: 0 is NONE, 1 SEARCH_AND_CLEAR, 2 CLEAR_ON_FOCUS. A
        // missing attribute falls back to 0, and a value outside 0..2 throws
        // ArrayIndexOutOfBoundsException.
        mode = Mode.values()[attributes.getInt(0, 0)]
        when (mode) {
            Mode.SEARCH_AND_CLEAR -> setupSearchAndClearMode()
            Mode.CLEAR_ON_FOCUS -> setupClearOnFocusMode()
            else -> {

            }
        }
    }

    override fun onFocusChanged(focused: Boolean, direction: Int, previouslyFocusedRect: Rect?) {
        // Only CLEAR_ON_FOCUS shows its icon by focus; SEARCH_AND_CLEAR keeps its icon by text.
        if (mode == Mode.CLEAR_ON_FOCUS) updateClearIcon()
        super.onFocusChanged(focused, direction, previouslyFocusedRect)
    }

    /**
     * Emits text only after it stays unchanged for 700 ms, drops the first such settled value, and
     * suppresses repeats: typing "cat", then "s" and a backspace within 700 ms settles on "cat"
     * again and emits nothing new.
     */
    fun textChanges(): Observable<String> =
            RxTextView.textChangeEvents(this)
                .debounce(700L, TimeUnit.MILLISECONDS)
                .skip(1L)
                .map(SearchTextExtractor)
                .distinctUntilChanged()

    private enum class Mode {
        NONE,
        SEARCH_AND_CLEAR,
        CLEAR_ON_FOCUS
    }

    private object SearchTextExtractor : Function<TextViewTextChangeEvent, String> {
        override fun apply(t: TextViewTextChangeEvent): String = t.getText().toString()
    }

    companion object
}
