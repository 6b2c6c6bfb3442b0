package com.redmadrobot.inputmask5.model

/**
 * Describes an element of a mask chain; each element links to its [parent].
 */
internal abstract class MaskElement(val parent: MaskElement?) {

    /**
     * Throws NullPointerException when parent is null, so call it only on an element known to have
     * a parent.
     */
    open val requireParent: MaskElement
        get() = parent!!

    /**
     * Gets the result for a specific [character], if there is one.
     */
    abstract fun notationFor(character: Char): Transition?

    /** Gets the result directly if the [MaskElement] provides it. */
    open val notation: Transition?
        get() = null

    abstract override fun toString(): String
}
