package com.redmadrobot.inputmask5.model

/**
 * What a [MaskElement] gives for one character: the element to go on with, the character to put
 * into the formatted text ([insert]) and into the extracted value ([value]), and whether the input
 * character was used up ([pass]).
 */
internal data class Transition(
    val state: MaskElement,
    val insert: Char?,
    val pass: Boolean,
    val value: Char?
)
