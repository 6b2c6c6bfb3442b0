/*
 * Runs the given action only when a view loses focus; gaining focus is ignored.
 */
package ru.quadenex.videocomfort.gap.view

import android.view.View

internal class FocusLostListener(private val focusChangedAction: () -> Unit) : View.OnFocusChangeListener {
    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        if (!hasFocus) {
            focusChangedAction()
        }
    }
}
