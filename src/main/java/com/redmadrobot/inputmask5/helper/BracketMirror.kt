/*
 * Reverses a mask format while keeping bracket and brace pairs well-formed and each backslash in
 * front of the bracket it escapes.
 */
package com.redmadrobot.inputmask5.helper

internal object BracketMirror {

    fun mirror(s: String): String {
        return mirrorReversed(s)
    }

    private fun mirrorReversed(s: String): String {
        // Example: [0]\[ reversed is [\]0[, the escape swap gives \]]0[, and the bracket swap
        // gives \[[0].
        return s.reversed()
                .replace("[\\", "\\]")
                .replace("]\\", "\\[")
                .replace("{\\", "\\}")
                .replace("}\\", "\\{")
                .map {
                    when (it) {
                        '[' -> ']'
                        ']' -> '['
                        '{' -> '}'
                        '}' -> '{'
                        else -> it
                    }
                }
                .joinToString("")
    }
}
