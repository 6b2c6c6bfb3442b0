/*
 * Builds a three-row hex keypad as a vertical LinearLayout: digits 1 to 0, then letters A to F,
 * then letters G to M followed by a backspace key. Each tap is forwarded to the optional
 * keyboardController as a single character or as BACKSPACE, and setKeyListener registers listeners
 * on that same controller. Enabling is filtered through HEX_KEYS, so G to M stay disabled while
 * digits and A to F follow the numbers and letters flags. Backspace is never disabled here. When
 * the theme defines KeyboardView_keySelector, that background replaces the default press feedback
 * on every key.
 */
package ru.quadenex.dmh.app.wiget.keyboard

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import ru.quadenex.core.utils.ViewUtils
import ru.quadenex.dmh.app.wiget.keyboard.controller.KeyboardController
import ru.quadenex.dmh.app.wiget.keyboard.controller.KeyboardController.SpecialKey
import unnamed.ColorRes2
import unnamed.DrawableResources
import unnamed.StyleableResources

@SuppressLint("ViewConstructor")
class KeyboardPanel @JvmOverloads constructor(
	context: Context,
	hasNextFocus: Boolean = false,
	val keyboardController: KeyboardController?
) : LinearLayout(context, null) {

	var hasNextFocus = hasNextFocus
		set(value) {field = value}

	private val digitViews = mutableListOf<TextView>()
	private val letterViews = mutableListOf<TextView>()
	/**
	 * Both flags start true. The setters reapply enabling only when the value actually changes.
	 */
	private var numbersEnabled = true
	private var lettersEnabled = true
	private val backspaceView: ImageView

	init {
		val array = context.obtainStyledAttributes(null, StyleableResources.KeyboardView, 0, 0)
		// Returns -1 when the theme lacks the attribute; setKeySelector then changes nothing.
		val resId = array.getResourceId(StyleableResources.KeyboardView_keySelector, -1)
		array.recycle()

		orientation = VERTICAL
		setBackgroundColor(ContextCompat.getColor(context, ColorRes2.keyboard_background_color))

		// digits row
		val digitsRow = createRow(ViewUtils.dpToPx(6))
		digitViews.addAll(createKeyViews(NUMBER_KEYS))
		addViewsTo(digitsRow, digitViews)

		addView(digitsRow, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
		addView(createDivider())

		// [ABCDEF] row
		val lettersRowAtoF = createRow(ViewUtils.dpToPx(2))
		// letterViews collects both letter rows, so setLettersEnabled covers A to M.
		letterViews.addAll(createKeyViews(HEX_LETTERS_A_TO_F))
		addViewsTo(lettersRowAtoF, letterViews)
		addView(lettersRowAtoF)

		// [GHIJKLM⌫] row
		val lettersRowGtoM = createRow(ViewUtils.dpToPx(10))
		val lettersGtoM = createKeyViews(LETTERS_G_TO_M)
		// Backspace is kept out of letterViews and digitViews, so neither enabling call reaches
		// it.
		backspaceView = createBackspaceKey(context)
		letterViews.addAll(lettersGtoM)
		addViewsTo(lettersRowGtoM, lettersGtoM)
		lettersRowGtoM.addView(backspaceView)

		addView(lettersRowGtoM)
		setPadding(0, 0, 0, ViewUtils.dpToPx(6))

		// update keys availability
		updateKeysEnabled(digitViews, numbersEnabled, HEX_KEYS)
		// The label 'G' is not in HEX_KEYS, so its key gets false even with letters enabled; the
		// same holds through 'M'.
		updateKeysEnabled(letterViews, lettersEnabled, HEX_KEYS)

		// set background for all keys
		setKeySelector(resId)
	}

	companion object {

		private val NUMBER_KEYS = arrayOf("1", "2", "3", "4", "5", "6", "7", "8", "9", "0")
		private val HEX_LETTERS_A_TO_F = arrayOf("A", "B", "C", "D", "E", "F")
		private val LETTERS_G_TO_M = arrayOf("G", "H", "I", "J", "K", "L", "M")
		private val HEX_KEYS = arrayOf("A", "B", "C", "D", "E", "F", "1", "2", "3", "4", "5", "6", "7", "8", "9", "0")
		/**
		 * Computed once when the companion object loads, using ViewUtils' conversion.
		 */
		private val KEY_PADDING = ViewUtils.dpToPx(10)
	}

	fun createDivider(): View {
		val divider = View(getContext())
		divider.setBackgroundColor(ContextCompat.getColor(getContext(), ColorRes2.keyboard_divider_color))
		divider.setLayoutParams(LayoutParams(LayoutParams.MATCH_PARENT, ViewUtils.dpToPx(2)))
		if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			divider.elevation = ViewUtils.dpToPx(8).toFloat()
		}
		return divider
	}

	fun setKeySelector(backgroundRes: Int) {
		if (backgroundRes != -1) {
			for (view in digitViews) {
				view.setBackgroundResource(backgroundRes)
				// Setting a background can replace a view's padding with the drawable's own, so
				// the key padding is applied again afterwards.
				view.setPadding(KEY_PADDING, KEY_PADDING, KEY_PADDING, KEY_PADDING)
			}
			for (view in letterViews) {
				view.setBackgroundResource(backgroundRes)
				view.setPadding(KEY_PADDING, KEY_PADDING, KEY_PADDING, KEY_PADDING)
			}
			backspaceView.setBackgroundResource(backgroundRes)
			// Backspace keeps zero horizontal padding, matching createBackspaceKey.
			backspaceView.setPadding(0, KEY_PADDING, 0, KEY_PADDING)
		}
	}

	fun setLettersEnabled(isEnabled: Boolean) {
		if (lettersEnabled != isEnabled) {
			lettersEnabled = isEnabled
			updateKeysEnabled(letterViews, lettersEnabled, HEX_KEYS)
		}
	}

	fun setNumbersEnabled(isEnabled: Boolean) {
		if (numbersEnabled != isEnabled) {
			numbersEnabled = isEnabled
			updateKeysEnabled(digitViews, numbersEnabled, HEX_KEYS)
		}
	}

	private fun createRow(padding: Int): ViewGroup {
		val container = LinearLayout(getContext())
		container.gravity = Gravity.CENTER
		container.orientation = LinearLayout.HORIZONTAL
		container.setPadding(padding, 0, padding, 0)
		return container
	}

	private fun createKeyViews(letters: Array<String>): List<TextView> {
		val context = getContext()
		val keys = mutableListOf<TextView>()

		for (letter in letters) {
			val key = TextView(context)
			key.setPadding(KEY_PADDING, KEY_PADDING, KEY_PADDING, KEY_PADDING)
			key.gravity = Gravity.CENTER
			key.text = letter
			key.setTextColor(context.resources.getColorStateList(ColorRes2.keyboard_symbol))
			key.textSize = 18.0f
			val layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
			// With WRAP_CONTENT and equal weight, the keys in a row split the row's leftover width
			// evenly.
			layoutParams.weight = 1F
			key.layoutParams = layoutParams
			key.setOnClickListener(object : View.OnClickListener {
				override fun onClick(view: View) {
					// Every label is one character, so the key "A" dispatches 'A'. With no
					// controller the tap does nothing.
					keyboardController?.dispatchChar(letter.toCharArray().first());
				}
			})
			key.isClickable = true
			key.isFocusable = true
			val typedValue = TypedValue()
			// Passing true follows references down to a resource id, giving the theme's press
			// feedback until setKeySelector replaces it.
			context.theme.resolveAttribute(android.R.attr.selectableItemBackground, typedValue, true)
			key.setBackgroundResource(typedValue.resourceId)
			keys.add(key)
		}

		return keys
	}

	fun addViewsTo(parent: ViewGroup, views: List<TextView>) {
		for (view in views) {
			parent.addView(view)
		}
	}

	private fun createBackspaceKey(context: Context): ImageView {
		val backspaceView = ImageView(context)
		backspaceView.setPadding(0, KEY_PADDING, 0, KEY_PADDING)
		backspaceView.setImageResource(DrawableResources.ic_backspace)
		val layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
		layoutParams.weight = 1.0f
		backspaceView.setLayoutParams(layoutParams)
		backspaceView.setOnClickListener(object : View.OnClickListener {
			override fun onClick(view: View) {
				keyboardController?.dispatchSpecialKey(SpecialKey.BACKSPACE)
			}
		})
		return backspaceView
	}

	private fun updateKeysEnabled(keys: List<TextView>, isEnabled: Boolean, pattern: Array<String>?) {
		for (key in keys) {
			if (key != null) {
				// A key is enabled only when the flag is on and its label is in the pattern. A
				// null pattern lets the flag decide alone.
				key.isEnabled = isEnabled && (pattern == null || pattern.contains(key.text.toString()))
			}
		}
	}

	/**
	 * Does nothing when the panel has no controller.
	 */
	fun setKeyListener(listener: KeyListener) {
		keyboardController?.addListener(listener)
	}
}
