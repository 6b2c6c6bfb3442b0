package com.redmadrobot.inputmask5.helper

import com.redmadrobot.inputmask5.model.CaretString

/**
 * Walks the characters of a [CaretString] and tells whether a character inserted or skipped at the
 * current place moves the caret: on typing (FORWARD) up to and at the caret, on deleting (BACKWARD)
 * only before it.
 */
internal open class CaretStringIterator(protected val caretString: CaretString) {
    protected var currentIndex = 0

    open fun insertionAffectsCaret(): Boolean = when (caretString.caretGravity) {
        CaretString.CaretGravity.FORWARD -> currentIndex <= caretString.caretPosition
        CaretString.CaretGravity.BACKWARD -> currentIndex < caretString.caretPosition
    }

    fun deletionAffectsCaret(): Boolean = currentIndex < caretString.caretPosition

    fun next(): Char? =
        if (currentIndex < caretString.string.length) caretString.string[currentIndex++] else null
}

/** For right-to-left masks, which read the text reversed: insertions at the caret always count. */
internal class RTLCaretStringIterator(caretString: CaretString) : CaretStringIterator(caretString) {
    override fun insertionAffectsCaret(): Boolean = currentIndex <= caretString.caretPosition
}
