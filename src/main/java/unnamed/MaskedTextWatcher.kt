/*
 * Keeps an EditText's content formatted by an input mask as the user types or focuses the field.
 * onTextChanged runs the chosen mask over the new text and stores the formatted string and caret,
 * notifying ChangeListener. afterTextChanged then writes those values into the Editable while this
 * watcher is detached. When alternative masks exist, each change picks the mask with the highest
 * affinity for the input, and the primary mask wins ties. An optional external TextWatcher
 * receives the before and after callbacks.
 */
package unnamed

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText

import com.redmadrobot.inputmask5.helper.AffinityCalculationStrategy
import com.redmadrobot.inputmask5.helper.Mask
import com.redmadrobot.inputmask5.helper.RTLMask
import com.redmadrobot.inputmask5.model.CaretString
import com.redmadrobot.inputmask5.model.Notation

import java.lang.ref.WeakReference

/**
 * customFormat switches mask construction from Mask to RTLMask. The constructor arguments are
 * copied into the mutable fields below in init.
 */
open class MaskedTextWatcher(
    maskFormat: String,
    alternativeMasks: List<String> = emptyList(),
    notations: List<Notation> = emptyList(),
    affinityStrategy: AffinityCalculationStrategy = AffinityCalculationStrategy.WHOLE_STRING,
    autocomplete: Boolean = true,
    text: EditText,
    private var externalWatcher: TextWatcher? = null,
    private var changeListener: ChangeListener? = null,
    private var customFormat: Boolean = false
) : TextWatcher, View.OnFocusChangeListener {

    companion object

    interface ChangeListener {

        /**
         * Invoked after the text has been formatted by the selected mask.
         */
        fun onMaskChanged(
            maskFilled: Boolean,
            extractedValue: String,
            formattedValue: String
        )
    }


    /**
     * If true, data entered by user will be autocompleted by symbols from mask
     */
    private var autocomplete: Boolean

    private var affinityStrategy: AffinityCalculationStrategy

    /**
     * Current text mask
     */
    private var maskFormat: String

    /**
     * List of affine text masks. Used for complex text masks to determine and select mask that best suits user's input
     */
    private var alternativeMasks: List<String>

    /**
     * List of custom notations
     */
    private var notations: List<Notation>

    /**
     * Weak reference to text editor of which this listener is installed
     */
    private val editTextRef: WeakReference<EditText>

    /**
     * Last formatted text
     */
    private var currentText = ""

    /**
     * Cursor position in editor
     */
    private var cursorPosition = 0


    /**
     * Single-mask constructor: no alternatives or custom notations, whole-string affinity and the
     * non-RTL Mask.
     */
    constructor(
        maskFormat: String,
        autocomplete: Boolean,
        text: EditText,
        watcher: TextWatcher?,
        changeListener: ChangeListener?
    ) : this(
        maskFormat,
        emptyList(),
        emptyList(),
        AffinityCalculationStrategy.WHOLE_STRING,
        autocomplete,
        text,
        watcher,
        changeListener,
        false
    )

    /**
     * The EditText is wrapped in a WeakReference, so the ?. calls on editTextRef skip view work
     * once the view has been collected.
     */
    init {
        this.maskFormat = maskFormat
        this.alternativeMasks = alternativeMasks
        this.notations = notations
        this.autocomplete = autocomplete
        this.editTextRef = WeakReference(text)
        this.affinityStrategy = affinityStrategy
    }

    private fun buildMask(): Mask {
        return createMask(maskFormat, notations)
    }

    /**
     * Runs after onTextChanged and replaces the whole Editable with the formatted text, then
     * restores the caret. The listener is removed first because replace would otherwise fire this
     * watcher again and loop; it is re-added after setSelection.
     */
    override fun afterTextChanged(edit: Editable?) {
        editTextRef.get()?.removeTextChangedListener(this)
        edit?.replace(0, edit.length, currentText)
        editTextRef.get()?.setSelection(cursorPosition)
        editTextRef.get()?.addTextChangedListener(this)
        externalWatcher?.afterTextChanged(edit)
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        externalWatcher?.beforeTextChanged(s, start, count, after)
    }


    /**
     * On gaining focus with autocomplete on, formats the current text with the caret at its end,
     * so even an empty field can receive the mask's autocompleted symbols. The result is pushed
     * straight into the view and reported.
     */
    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        if (autocomplete && hasFocus) {
            val string = if (editTextRef.get()?.text!!.isEmpty()) {
                ""
            } else {
                editTextRef.get()?.text.toString()
            }
            val caretString = CaretString(string, string.length, CaretString.CaretGravity.FORWARD)
            val resultMask = selectBestMask(caretString, autocomplete)
            val maskResult = resultMask.apply(caretString, autocomplete)
            currentText = maskResult.formattedText.string
            cursorPosition = maskResult.formattedText.caretPosition
            editTextRef.get()?.setText(currentText)
            editTextRef.get()?.setSelection(maskResult.formattedText.caretPosition)
            changeListener?.onMaskChanged(
                maskResult.complete,
                maskResult.extractedValue,
                currentText
            )
        }
    }


    override fun onTextChanged(text: CharSequence, start: Int, before: Int, count: Int) {
        // A pure deletion shows as before > 0 with count == 0. For example, backspace at index 4
        // gives start 4, before 1, count 0, so the caret stays at 4 with BACKWARD gravity; typing
        // one character there gives count 1 and caret 5 with FORWARD gravity.
        val deletedBackward = before > 0 && count == 0
        val caretPosition =
            if (deletedBackward) start else start + count
        val gravity: CaretString.CaretGravity =
            if (deletedBackward) CaretString.CaretGravity.BACKWARD else CaretString.CaretGravity.FORWARD

        val string = text.toString()
        val caretString = CaretString(
            string,
            caretPosition,
            gravity
        )
        // Autocomplete is turned off while deleting, so the mask does not re-append symbols the
        // user just removed.
        val resultMask = selectBestMask(caretString, !deletedBackward && autocomplete)
        val maskResult =
            resultMask.apply(caretString, !deletedBackward && autocomplete)
        // Only cached here; afterTextChanged applies these values to the Editable.
        currentText = maskResult.formattedText.string
        cursorPosition = maskResult.formattedText.caretPosition
        changeListener?.onMaskChanged(
            maskResult.complete,
            maskResult.extractedValue,
            currentText
        )
    }


    /**
     * Selects the most suitable and affine mask from the lists of available masks
     */
    private fun selectBestMask(
        string: CaretString,
        autocomplete: Boolean
    ): Mask {
        if (alternativeMasks.isEmpty()) {
            return buildMask()
        }

        val rootMask = buildMask()
        val rootAffinity =
            calculateAffinity(rootMask, string, autocomplete)
        val maskAffinityList = mutableListOf<MaskAffinity>()

        for (alternatedMask in alternativeMasks) {
            val mask = createMask(alternatedMask, notations)
            val maskAffinity =
                calculateAffinity(mask, string, autocomplete)
            maskAffinityList.add(MaskAffinity(mask, maskAffinity))
        }

        if (maskAffinityList.size > 1) {
            maskAffinityList.sortWith(AffinityComparator())
        }

        // The root goes in front of the first alternative it matches or beats. Example:
        // alternatives scoring 5 and 3 with root 3 give the order 5, root, 3, and the 5-mask wins.
        // Root 7 is inserted at index 0 and wins. Root 1 finds no index, is appended, and the
        // 5-mask wins.
        val insertRootAt = maskAffinityList.indexOfFirst { maskAffinity ->
            rootAffinity >= maskAffinity.affinity
        }
        val rootAffinity1 = MaskAffinity(buildMask(), rootAffinity)
        if (insertRootAt >= 0) {
            maskAffinityList.add(insertRootAt, rootAffinity1)
        } else {
            maskAffinityList.add(rootAffinity1)
        }

        // The list holds at least the root entry at this point, so first() cannot fail.
        return maskAffinityList.first().mask
    }


    private fun createMask(
        maskFormat: String,
        notations: List<Notation>
    ): Mask {
        // customFormat picks the right-to-left mask type; both types come from the library's
        // getOrCreate factory.
        return if (customFormat) {
            RTLMask.getOrCreate(maskFormat, notations)
        } else {
            Mask.getOrCreate(maskFormat, notations)
        }
    }

    private fun calculateAffinity(
        mask: Mask,
        string: CaretString,
        autocomplete: Boolean
    ): Int {
        return affinityStrategy.calculateAffinityOfMask(mask, string, autocomplete)
    }

    internal data class MaskAffinity(val mask: Mask, val affinity: Int)
    /**
     * Compares b to a, so sorting puts higher affinity first.
     */
    internal class AffinityComparator : Comparator<MaskAffinity> {
        override fun compare(a: MaskAffinity, b: MaskAffinity): Int =
            compareValues(b.affinity, a.affinity)
    }
}
