/*
 * Builds a vertical, right-aligned column of TextViews, one per KeyType, and reports taps on them
 * through a callback.
 */
package ru.quadenex.dmh.app.wiget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import ru.quadenex.core.utils.ViewUtils
import ru.quadenex.dmh.data.repository.models.KeyType
import unnamed.LayoutResources

class KeysListView @JvmOverloads constructor(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs) {

    init {
        orientation = VERTICAL
    }

    fun setKeys(keys: List<KeyType>, listener: (KeyType) -> Unit) {
        // Clearing first means each call replaces the previous list instead of appending to it.
        removeAllViews()

        keys.forEachIndexed { i, k ->
            val textView = inflate(context, LayoutResources.key_view, null) as TextView
            val params = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
            // Only the first row has no top margin. Each later row gets 16 dp above it, which is
            // 32 px at density 2.
            val spaceDp = if (i > 0) 16 else 0
            params.setMargins(0, ViewUtils.dpToPx(spaceDp), 0, 0)
            params.gravity = Gravity.END
            textView.layoutParams = params
            textView.text = k.code
            textView.tag = k

            // The KeyType is read back from the tag, so the tag set above must stay a KeyType or
            // this cast fails.
            textView.setOnClickListener { listener.invoke(it.tag as KeyType) }
            addView(textView)
        }
    }
}
