/*
 * A RelativeLayout base that clears its children on every size change and schedules the subclass's
 * onLayoutReady 50 ms later, so a burst of resizes ends in one call.
 */
package ru.quadenex.dmh.app.wiget.keyboard

import android.content.Context
import android.os.Handler
import android.util.AttributeSet
import android.widget.RelativeLayout
import androidx.annotation.CallSuper

abstract class ResizableRelativeLayout(context: Context, attrs: AttributeSet) : RelativeLayout(context, attrs) {

	/**
	 * Created without a looper, so it posts to the thread that constructs the view.
	 */
	private val rebuildHandler = Handler()

	protected abstract fun onLayoutReady()

	fun dpToPx(dp: Int): Int {
		return KeyboardUtils.dpToPx(getContext(), dp)
	}

	/**
	 * The laid-out height, or defaultDp while the layout has not been measured yet.
	 */
	fun calculateHeight(defaultDp: Int): Int {
		return if (height > 0) height else dpToPx(defaultDp)
	}

	@CallSuper
	fun rebuildAfterResize() {
		removeAllViews()
		// Dropping the pending callback means only the last of several quick resizes triggers a
		// rebuild.
		rebuildHandler.removeCallbacksAndMessages(null)
		rebuildHandler.postDelayed(object : Runnable {
			override fun run() {
				onLayoutReady()
			}
		}, 50)
	}

	override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
		super.onSizeChanged(w, h, oldw, oldh)
		rebuildAfterResize()
	}

}
