package ru.quadenex.videocomfort.gap.view

import android.text.Editable
import android.text.TextWatcher

class ValueTextWatcher(private val valueChangedFunction: (Int) -> Unit) : TextWatcher {
    /**
     * A null or empty Editable is reported as 0. Otherwise the whole text is parsed as a decimal number.
     */
    override fun afterTextChanged(number: Editable?) {
        valueChangedFunction(number?.toString()?.takeIf { it.isNotEmpty() }?.toInt() ?: 0)
    }

    override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) = Unit

    override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) = Unit
}
