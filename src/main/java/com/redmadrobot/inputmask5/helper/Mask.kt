package com.redmadrobot.inputmask5.helper

import com.redmadrobot.inputmask5.model.CaretString
import com.redmadrobot.inputmask5.model.EOLState
import com.redmadrobot.inputmask5.model.MaskElement
import com.redmadrobot.inputmask5.model.Notation
import com.redmadrobot.inputmask5.model.ValueState
import unnamed.FixedCharMask

/**
 * Applies a mask format (see [Compiler]) to a text with a caret. For example "+7 [000] [000]"
 * turns "9161234" into "+7 916 123" with value "9161234"; characters that do not fit are dropped.
 */
open class Mask(format: String, protected val customNotations: List<Notation>) {

    /**
     * [affinity] counts the input characters the mask used minus those it dropped or added;
     * [complete] is true when no mandatory place is left.
     */
    data class Result(
        val formattedText: CaretString,
        val extractedValue: String,
        val affinity: Int,
        val complete: Boolean
    ) {
        fun reversed() = Result(formattedText.reversed(), extractedValue.reversed(), affinity, complete)
    }

    companion object Factory {
        private val cache = HashMap<String, Mask>()

        /** One mask per format, kept for later calls. */
        fun getOrCreate(format: String, customNotations: List<Notation>): Mask =
            cache.getOrPut(format) { Mask(format, customNotations) }
    }

    private val initialState: MaskElement = Compiler(customNotations).compile(format)

    /**
     * With [autocomplete], the characters the mask gives by itself after the input (e.g. the next
     * separator) are added when the caret is at the end.
     */
    open fun apply(text: CaretString, autocomplete: Boolean): Result {
        val iterator = makeIterator(text)
        var affinity = 0
        val extractedValue = StringBuilder()
        val modifiedString = StringBuilder()
        var modifiedCaretPosition = text.caretPosition
        var state = initialState
        var insertionAffectsCaret = iterator.insertionAffectsCaret()
        var deletionAffectsCaret = iterator.deletionAffectsCaret()
        var character = iterator.next()

        while (character != null) {
            val next = state.notationFor(character)
            if (next != null) {
                state = next.state
                next.insert?.let { modifiedString.append(it) }
                next.value?.let { extractedValue.append(it) }
                if (next.pass) {
                    insertionAffectsCaret = iterator.insertionAffectsCaret()
                    deletionAffectsCaret = iterator.deletionAffectsCaret()
                    character = iterator.next()
                    affinity += 1
                } else {
                    if (insertionAffectsCaret && next.insert != null) modifiedCaretPosition += 1
                    affinity -= 1
                }
            } else {
                if (deletionAffectsCaret) modifiedCaretPosition -= 1
                insertionAffectsCaret = iterator.insertionAffectsCaret()
                deletionAffectsCaret = iterator.deletionAffectsCaret()
                character = iterator.next()
                affinity -= 1
            }
        }

        while (autocomplete && insertionAffectsCaret) {
            val next = state.notation ?: break
            state = next.state
            next.insert?.let { modifiedString.append(it); modifiedCaretPosition += 1 }
            next.value?.let { extractedValue.append(it) }
        }

        return Result(
            CaretString(modifiedString.toString(), modifiedCaretPosition, text.caretGravity),
            extractedValue.toString(),
            affinity,
            noMandatoryCharactersLeftAfterState(state)
        )
    }

    internal open fun makeIterator(text: CaretString): CaretStringIterator = CaretStringIterator(text)

    private tailrec fun noMandatoryCharactersLeftAfterState(state: MaskElement): Boolean = when (state) {
        is EOLState -> true
        is ValueState, is FixedCharMask -> false
        else -> noMandatoryCharactersLeftAfterState(state.requireParent)
    }
}

/** A mask that fills the text from its right end, e.g. for amounts. */
class RTLMask(format: String, customNotations: List<Notation>) :
    Mask(BracketMirror.mirror(format), customNotations) {

    companion object Factory {
        private val cache = HashMap<String, RTLMask>()

        fun getOrCreate(format: String, customNotations: List<Notation>): RTLMask =
            cache.getOrPut(format) { RTLMask(format, customNotations) }
    }

    override fun apply(text: CaretString, autocomplete: Boolean): Result =
        super.apply(text.reversed(), autocomplete).reversed()

    override fun makeIterator(text: CaretString): CaretStringIterator = RTLCaretStringIterator(text)
}
