package com.redmadrobot.inputmask5.model

/** Describes base information about a symbol in mask's format notation. */
data class Notation(

        /** A symbol. */
        var character: Char,

        /** An allowed symbol set. */
        var characterSet: String,

        /** A flag specifying whether the symbol is a part of optional block. */
        var isOptional: Boolean
)
