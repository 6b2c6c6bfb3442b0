/*
 * Reports the whole text after every edit as a String, with null turned into an empty string; the
 * other two callbacks do nothing.
 */
package ru.quadenex.videocomfort.gap.view

import android.text.Editable
import android.text.TextWatcher

class TextChangeWatcher(private val textChangeAction: (String) -> Unit) : TextWatcher {
    override fun afterTextChanged(text: Editable?) {
        textChangeAction(text?.toString() ?: "")
    }

    override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) = Unit

    override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) = Unit
}
