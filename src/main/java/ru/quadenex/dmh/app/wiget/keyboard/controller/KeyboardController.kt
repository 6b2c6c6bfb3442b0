/*
 * Applies key presses to an InputConnection while keeping its own copy of the text around the
 * cursor. Each dispatch first rereads up to 100 characters on either side of the cursor. It then
 * lets the subclass handle the key and tells listeners in the order they were added. The edit
 * helpers change the field through the connection and update the cached text and cursor to match,
 * so later steps of the same dispatch, such as the loops in clearText, can work from the cache
 * without another read.
 */
package ru.quadenex.dmh.app.wiget.keyboard.controller

import android.view.KeyEvent
import android.view.inputmethod.InputConnection
import ru.quadenex.dmh.app.wiget.keyboard.KeyListener

abstract class KeyboardController(private val inputConnection: InputConnection) {

    private val listeners = ArrayList<KeyListener>()
    private var cursor = 0
    private var text = ""

    /**
     * A null reply from the connection becomes empty text, and anything more than 100 characters
     * from the cursor is never cached.
     */
    private val textAfterCursor: String get() = inputConnection.getTextAfterCursor(100, 0)?.toString() ?: ""
    private val textBeforeCursor: String get() = inputConnection.getTextBeforeCursor(100, 0)?.toString() ?: ""

    // Refreshes the cached text and cursor position from the input connection
    private fun syncText() {
        val textBeforeCursor = textBeforeCursor
        val textAfterCursor = textAfterCursor
        cursor = textBeforeCursor.length
        text = textBeforeCursor + textAfterCursor
    }

    fun addListener(listener: KeyListener) {
        listeners.add(listener)
    }

    /**
     * Both dispatch methods lock the instance, so their sync, handle and notify steps never
     * interleave.
     */
    @Synchronized
    fun dispatchSpecialKey(key: SpecialKey) {
        syncText()

        handleSpecialKey(key)
        listeners.forEach { it.onSpecialKey(key) }
    }

    @Synchronized
    fun dispatchChar(char: Char) {
        syncText()
        handleChar(char)
        listeners.forEach { it.onChar(char) }
    }

    fun moveLeft() {
        // The guard reads the cached cursor, but the move itself is left to the editor as a
        // down/up arrow pair, and the cache is not updated.
        if (cursor == 0) return
        inputConnection.sendKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_LEFT))
        inputConnection.sendKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DPAD_LEFT))
    }

    fun moveRight() {
        if (cursor >= text.length) return
        inputConnection.sendKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT))
        inputConnection.sendKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DPAD_RIGHT))
    }

    fun insertChar(char: Char) {
        // The limit is checked against the cursor, not the text length: with maxLength 3, cached
        // text "abcd" and cursor 2, the char is still inserted.
        if (cursor >= maxLength()) return
        inputConnection.commitText(char.toString(), 1)
        // insertIndex keeps the old position while cursor moves past the new char, matching the
        // newCursorPosition of 1 given to commitText, which leaves the editor cursor after it.
        val insertIndex = cursor++
        text = if (insertIndex >= text.length) {
            text + char
        } else {
            text.insertCharAt(char, insertIndex)
        }
    }

    fun deleteForward() {
        if (cursor >= text.length) return // Cursor is at the end
        inputConnection.deleteSurroundingText(0, 1)

        text = text.removeCharAt(cursor)
    }

    fun deleteBackward() {
        if (cursor == 0) return // Cursor is at the begin
        inputConnection.deleteSurroundingText(1, 0)
        // Pre-decrement removes the char just before the old cursor: with "abc" and cursor 2, "b"
        // goes and cursor becomes 1.
        text = text.removeCharAt(--cursor)
    }

    fun clearText() {
        // Forward deletes keep the cursor fixed until the tail is empty, then backspaces run it to
        // zero; each call shrinks the cached text, so both loops end. The window is then reread
        // and cleared again until the field is empty or no further text is removed.
        var previous: String
        do {
            previous = text
            while (cursor < text.length) {
                deleteForward()
            }
            while (cursor > 0) {
                deleteBackward()
            }
            syncText()
        } while (text.isNotEmpty() && text != previous)
    }

    abstract fun handleChar(char: Char)
    abstract fun handleSpecialKey(key: SpecialKey)
    abstract fun maxLength(): Int

    enum class SpecialKey {
        DELETE, BACKSPACE, CLEAR, FORWARD, BACK,
        NEXT, CAPS, SYMBOL, ALPHA, DONE,
    }

    companion object Holder {

        private fun String.insertCharAt(char: Char, insertIndex: Int): String {
            return substring(0, insertIndex) + char + substring(insertIndex)
        }

        private fun String.removeCharAt(cursor: Int): String =
            StringBuilder(this).deleteCharAt(cursor).toString()
    }
}
