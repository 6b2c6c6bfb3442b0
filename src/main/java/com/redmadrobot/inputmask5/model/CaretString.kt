package com.redmadrobot.inputmask5.model

/**
 * Represents a string with the position of the caret (cursor) inside.
 * Constructor parameters:
 *  @param string
 *  The string
 *  @param caretPosition
 *  The position of a caret in the string.
 *  @param caretGravity
 *  The direction the caret is attached to (see [CaretGravity]).
 */
data class CaretString(val string: String,
                       val caretPosition: Int,
                       val caretGravity: CaretGravity) {

    enum class CaretGravity {

        FORWARD,

        BACKWARD
    }

    /**
     * The caret is counted from the other end, so "abc" with caret 1 becomes "cba" with caret 2.
     * Gravity is kept as is.
     */
    fun reversed(): CaretString {
        return CaretString(
                string = string.reversed(),
                caretPosition = string.length - caretPosition,
                caretGravity = caretGravity
        )
    }
}
