package ru.quadenex.core.extensions

import android.widget.TextView
import androidx.annotation.ColorInt

/**
 * Sets the text colour from a colour value (not a resource id).
 */
fun TextView.applyTextColor(@ColorInt color: Int) = setTextColor(color)
