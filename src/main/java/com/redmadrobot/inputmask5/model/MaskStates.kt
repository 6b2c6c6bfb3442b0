package com.redmadrobot.inputmask5.model

/** End of the format: accepts nothing. */
internal class EOLState : MaskElement(null) {
    override fun notationFor(character: Char): Transition? = null

    override fun toString(): String = "EOL"
}

/**
 * A character of the format outside brackets: put into the formatted text, never into the value.
 * An input character equal to it is used up, any other stays for the next element.
 */
internal class FreeState(parent: MaskElement, private val ownCharacter: Char) : MaskElement(parent) {
    override fun notationFor(character: Char): Transition =
        Transition(requireParent, ownCharacter, ownCharacter == character, null)

    override val notation: Transition
        get() = Transition(requireParent, ownCharacter, false, null)

    override fun toString(): String = "$ownCharacter -> $parent"
}

/** A mandatory place in square brackets, such as 0 (digit): takes only what [accepts] allows. */
internal class ValueState(
    parent: MaskElement,
    private val symbol: Char,
    private val accepts: (Char) -> Boolean
) : MaskElement(parent) {
    override fun notationFor(character: Char): Transition? =
        if (accepts(character)) Transition(requireParent, character, true, character) else null

    override fun toString(): String = "[$symbol] -> $parent"
}

/** An optional place in square brackets, such as 9: skipped when the character does not fit. */
internal class OptionalValueState(
    parent: MaskElement,
    private val symbol: Char,
    private val accepts: (Char) -> Boolean
) : MaskElement(parent) {
    override fun notationFor(character: Char): Transition =
        if (accepts(character)) Transition(requireParent, character, true, character)
        else Transition(requireParent, null, false, null)

    override fun toString(): String = "[$symbol] -> $parent"
}
