/*
 * Replaces the system soft keyboard for attached EditText fields with an in-app keypad panel that
 * this view shows and hides. attachTo turns off the system keyboard for a field, builds a panel
 * that writes through that field's own input connection, and installs focus and click listeners.
 * When a field gains focus it is recorded, its panel is swapped in by rebuildKeyboardPanel, and
 * the view expands. The NEXT key moves focus down and DONE toggles the view. After expanding,
 * after moving focus and after each layout pass, the nearest ScrollView is scrolled so the focused
 * field sits above the keyboard.
 */
package ru.quadenex.dmh.app.wiget.keyboard

import android.content.Context
import android.graphics.Color
import android.os.Build
import android.text.InputType
import android.util.AttributeSet
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.widget.EditText
import android.widget.ScrollView
import ru.quadenex.dmh.app.wiget.keyboard.controller.InputKeyboardController
import ru.quadenex.dmh.app.wiget.keyboard.controller.KeyboardController
import ru.quadenex.dmh.app.wiget.keyboard.controller.KeyboardController.SpecialKey
import ru.quadenex.dmh.app.wiget.keyboard.expandable.ExpandableState
import ru.quadenex.dmh.app.wiget.keyboard.expandable.ExpandableStateListener
import ru.quadenex.dmh.app.wiget.keyboard.expandable.ExpandableView

class CustomKeyboardView(context: Context, attr: AttributeSet) : ExpandableView(context, attr) {

	enum class KeyboardType {
		HEX,
		NUMBER,
		NUMBER_DECIMAL,
		QWERTY,
	}

	private var focusedEditText: EditText? = null
	/**
	 * One panel per attached field, keyed by the field. The value is null for types that have no
	 * panel, and attaching the same field again replaces its entry.
	 */
	private val keyboards = HashMap<EditText, KeyboardPanel?>()
	private val keyListener = object : KeyListener {
		override fun onChar(c: Char) {
		}

		// NEXT fires the next field's own focus listener through requestFocus, which swaps in that
		// field's panel. The scroll then brings the field into view.
		override fun onSpecialKey(key: SpecialKey) {
			if (key === SpecialKey.DONE) {
				toggle()
			} else if (key === SpecialKey.NEXT) {
				val next = focusedEditText?.focusSearch(View.FOCUS_DOWN)
				if (next != null) {
					next.requestFocus()
					scrollToFocusedEditText()
				}
			}
		}
	}

	init {
		setBackgroundColor(Color.GRAY)
		addListener(object : ExpandableStateListener {
			override fun onExpandableStateChanged(state: ExpandableState) {
				// The offset is computed from the keyboard's on-screen top, so the field is
				// scrolled again once the view reaches EXPANDED.
				if (state === ExpandableState.EXPANDED) {
					scrollToFocusedEditText()
				}
			}
		})

		// A click listener makes the view clickable, so taps that land between keys are consumed
		// here instead of reaching views behind the keyboard.
		setOnClickListener(NoOpClickListener)
		setSoundEffectsEnabled(false)
	}

	private object NoOpClickListener : View.OnClickListener {
		override fun onClick(v: View) {}
	}

	/**
	 * Scrolls the nearest ScrollView ancestor so that the focused field is not covered by the keyboard.
	 */
	private fun scrollToFocusedEditText() {
		val focusedEditText = focusedEditText ?: return
		var node = focusedEditText.parent

		while (node != null) {
			if (node is ScrollView) {
				// The search stops at the first ScrollView even when that one does not scroll;
				// outer ScrollViews are never tried.
				if (!node.isSmoothScrollingEnabled) {
					break
				}

				val threshold = dpToPx(10)
				val focusedViewCoordinates = IntArray(2);
				focusedEditText.getLocationOnScreen(focusedViewCoordinates)
				val keyboardCoordinates = IntArray(2);
				this@CustomKeyboardView.getLocationOnScreen(keyboardCoordinates)

				val focusedViewTop = focusedViewCoordinates[1]
				val keyboardTop = keyboardCoordinates[1]

				// Only a field whose top lies below the keyboard's top is moved. E.g. field top
				// 900, keyboard top 800, height 60 and threshold 20 give a delta of 180, so the
				// field moves to 720 to 780, 20 px above the keyboard.
				if (focusedViewTop > keyboardTop) {
					val delta = (focusedViewTop - keyboardTop) + focusedEditText.measuredHeight + threshold
					node.smoothScrollTo(0, node.scrollY + delta)
				}
				break
			}

			node = node.parent
		}
	}

	private fun rebuildKeyboardPanel() {
		// Clearing first detaches the previous panel and any earlier placement of this one, since
		// addView fails for a child that already has a parent.
		removeAllViews()
		val keyboard = focusedEditText?.let { keyboards[it] }
		if (keyboard != null) {
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
				elevation = 50.0f
			}
			addView(keyboard)
		}
	}

	private fun createKeyboardPanel(keyboardType: KeyboardType, inputConnection: InputConnection): KeyboardPanel? {
		return when (keyboardType) {
			// Only HEX yields a panel. Every other type maps to null, so rebuildKeyboardPanel
			// leaves the view empty for those fields.
			KeyboardType.HEX -> KeyboardPanel(context, keyboardController = createController(keyboardType, inputConnection))
			else -> null
		}
	}

	fun attachTo(keyboardType: KeyboardType, editText: EditText) {
		// Disabled fields are skipped entirely, with no panel and no listeners.
		if (!editText.isEnabled) {
			return
		}

		editText.setRawInputType(InputType.TYPE_CLASS_TEXT);
		editText.setTextIsSelectable(true)

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			// Below API 21 the system keyboard is instead hidden each time the field gains focus.
			editText.setShowSoftInputOnFocus(false)
		}
		editText.setSoundEffectsEnabled(false)
		editText.setLongClickable(false)

		val editorInfo = EditorInfo();
		val connection = editText.onCreateInputConnection(editorInfo)
		keyboards.put(editText, createKeyboardPanel(keyboardType, connection))
		var keyboard = keyboards.get(editText)
		if (null != keyboard) {
			keyboard.setKeyListener(keyListener);
		}

		editText.onFocusChangeListener = object : View.OnFocusChangeListener {
			override fun onFocusChange(v: View, hasFocus: Boolean) {
				if (hasFocus) {
					KeyboardUtils.hideSoftKeyboard(context, editText)

					val next = editText.focusSearch(View.FOCUS_DOWN)
					if (next != null && next is EditText) {
						var panel = keyboards.get(editText)
						if (null != panel) {
							panel.hasNextFocus = true
						}
					}
					focusedEditText = editText
					rebuildKeyboardPanel()
					if (!isExpanded) {
						toggle()
					}
				} else {
					// If any attached field reports focus at this moment, the keyboard stays open,
					// so moving between attached fields does not close it. Otherwise it collapses.
					if (!hasFocus && isExpanded) {
						for (item in keyboards.keys) {
							if (item.hasFocus()) {
								return
							}
						}
						toggle()
					}
				}
			}
		}
		// Tapping a field that is already focused fires no focus change, so this reopens the
		// keyboard after it was collapsed, for example by DONE.
		editText.setOnClickListener(object : View.OnClickListener {
			override fun onClick(v: View) {
				if (!isExpanded) {
					toggle()
				}
			}
		})
	}

	private fun createController(type: KeyboardType, inputConnection: InputConnection): KeyboardController {
		var controller: InputKeyboardController ?= null
		when (type) {
			KeyboardType.HEX -> {
				controller = InputKeyboardController(inputConnection)
			}
			else -> {
				controller = InputKeyboardController(inputConnection)
			}
		}
		return controller
	}

	/**
	 * Re-adds the current field's panel and re-scrolls whenever the layout-ready hook runs.
	 */
	override fun onLayoutReady() {
		rebuildKeyboardPanel()
		scrollToFocusedEditText()
	}

}
