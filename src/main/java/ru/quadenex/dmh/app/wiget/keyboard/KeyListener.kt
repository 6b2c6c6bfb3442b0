package ru.quadenex.dmh.app.wiget.keyboard

import ru.quadenex.dmh.app.wiget.keyboard.controller.KeyboardController.SpecialKey

/** Told of every key the custom keyboard sends. */
interface KeyListener {
    fun onChar(c: Char)
    fun onSpecialKey(key: SpecialKey)
}
