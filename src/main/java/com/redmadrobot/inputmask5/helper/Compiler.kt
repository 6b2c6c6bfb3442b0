package com.redmadrobot.inputmask5.helper

import com.redmadrobot.inputmask5.model.EOLState
import com.redmadrobot.inputmask5.model.FreeState
import com.redmadrobot.inputmask5.model.MaskElement
import com.redmadrobot.inputmask5.model.Notation
import com.redmadrobot.inputmask5.model.OptionalValueState
import com.redmadrobot.inputmask5.model.ValueState
import unnamed.FixedCharMask

/**
 * Turns a mask format into a chain of [MaskElement]s. In square brackets 0 is a digit, A a letter,
 * _ a letter or digit, and 9, a, - the optional forms of these (or a custom [Notation]); curly
 * brackets hold characters that go into the value too; a backslash escapes a bracket. For example
 * "+7 [000]" gives free '+', '7', ' ' and three digits.
 */
internal class Compiler(private val customNotations: List<Notation>) {

    fun compile(format: String): MaskElement = compile(format, false, false, null)

    private fun compile(format: String, valuable: Boolean, fixed: Boolean, lastCharacter: Char?): MaskElement {
        if (format.isEmpty()) return EOLState()
        val char = format.first()
        val rest = format.drop(1)
        if (lastCharacter != '\\') {
            when (char) {
                '[' -> return compile(rest, true, false, char)
                '{' -> return compile(rest, false, true, char)
                ']', '}' -> return compile(rest, false, false, char)
                '\\' -> return compile(rest, valuable, fixed, char)
            }
        }
        if (valuable) {
            val next = compile(rest, true, false, char)
            return when (char) {
                '0' -> ValueState(next, char, Char::isDigit)
                'A' -> ValueState(next, char, Char::isLetter)
                '_' -> ValueState(next, char, Char::isLetterOrDigit)
                '9' -> OptionalValueState(next, char, Char::isDigit)
                'a' -> OptionalValueState(next, char, Char::isLetter)
                '-' -> OptionalValueState(next, char, Char::isLetterOrDigit)
                else -> {
                    val notation = customNotations.firstOrNull { it.character == char }
                        ?: throw IllegalArgumentException("Unknown mask symbol '$char'")
                    val accepts = { c: Char -> notation.characterSet.contains(c) }
                    if (notation.isOptional) OptionalValueState(next, char, accepts)
                    else ValueState(next, char, accepts)
                }
            }
        }
        if (fixed) return FixedCharMask(compile(rest, false, true, char), char)
        return FreeState(compile(rest, false, false, char), char)
    }
}
