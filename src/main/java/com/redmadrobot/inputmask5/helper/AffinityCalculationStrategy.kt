package com.redmadrobot.inputmask5.helper

import com.redmadrobot.inputmask5.model.CaretString

/** How well a mask fits a text, to pick the best of several masks. */
enum class AffinityCalculationStrategy {
    /** The mask's own affinity over the whole text (see [Mask.Result.affinity]). */
    WHOLE_STRING;

    fun calculateAffinityOfMask(mask: Mask, text: CaretString, autocomplete: Boolean): Int =
        mask.apply(text, autocomplete).affinity
}
