/*
 * Turns key presses into plain text edits: the five editing keys map onto the base controller's
 * delete, clear and cursor moves, and each character is inserted at the cursor.
 */
package ru.quadenex.dmh.app.wiget.keyboard.controller

import android.view.inputmethod.InputConnection

open class InputKeyboardController(
    inputConnection: InputConnection
) : KeyboardController(inputConnection) {

    override fun handleSpecialKey(key: KeyboardController.SpecialKey) {
        when (key) {
            KeyboardController.SpecialKey.DELETE -> deleteForward()
            KeyboardController.SpecialKey.BACKSPACE -> deleteBackward()
            KeyboardController.SpecialKey.CLEAR -> clearText()
            KeyboardController.SpecialKey.FORWARD -> moveRight()
            KeyboardController.SpecialKey.BACK -> moveLeft()

            // Mode and action keys leave the text alone, but listeners still receive them after
            // this returns.
            KeyboardController.SpecialKey.SYMBOL -> Unit
            KeyboardController.SpecialKey.ALPHA -> Unit
            KeyboardController.SpecialKey.CAPS -> Unit
            KeyboardController.SpecialKey.DONE -> Unit
            KeyboardController.SpecialKey.NEXT -> Unit
        }
    }

    override fun handleChar(char: Char) {
        insertChar(char)
    }

    /**
     * With Int.MAX_VALUE, the cursor check in insertChar never stops input.
     */
    override fun maxLength(): Int = Int.MAX_VALUE

    companion object Holder
}
