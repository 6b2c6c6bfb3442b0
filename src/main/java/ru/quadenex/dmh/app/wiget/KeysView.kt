/*
 * Shows three key counters plus an empty placeholder in a horizontal layout that is inflated from
 * a resource. init captures each label's original text color. updateCounts sets the numbers and
 * hides zero counters, falling back to the placeholder. setSearchMode switches every label to a
 * search gray or back to the captured colors. View lookups go through a lazily built id-to-view
 * cache.
 */
package ru.quadenex.dmh.app.wiget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import ru.quadenex.core.extensions.applyTextColor
import ru.quadenex.core.utils.ViewUtils
import unnamed.ColorResources
import unnamed.LayoutResources
import unnamed.ViewIds

class KeysView @JvmOverloads constructor(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs) {

    /**
     * init overwrites these four defaults with the text colors read from the inflated labels.
     * After construction they hold resolved color values, which setSearchMode passes straight to
     * applyTextColor.
     */
    @ColorRes
    var keyInactiveColor: Int = ColorResources.key_inactive

    @ColorRes
    var keyActiveColor: Int = ColorResources.key_active

    @ColorRes
    var keyGreyColor: Int = ColorResources.key_gray

    @ColorRes
    var keyEmptyColor: Int = ColorResources.key_gray

    /**
     * Created on first lookup. It maps view ids to views so that repeated updates skip
     * findViewById.
     */
    private var viewCache: HashMap<Int, View>? = null

    init {
        val inflater = LayoutInflater.from(context)
        // The labels become children of this view. Inflation must come before any findCachedView
        // call, including the color reads below.
        inflater.inflate(LayoutResources.keys_view, this, true)

        orientation = HORIZONTAL
        // Colors are captured before any setSearchMode call, so leaving search mode restores the
        // layout's original colors.
        keyInactiveColor = (findCachedView(ViewIds.keyInActiveTextView) as TextView).currentTextColor
        keyActiveColor = (findCachedView(ViewIds.keyActiveTextView) as TextView).currentTextColor
        keyGreyColor = (findCachedView(ViewIds.keyGreyTextView) as TextView).currentTextColor
        keyEmptyColor = (findCachedView(ViewIds.emptyKeyTextView) as TextView).currentTextColor
    }

    /**
     * cardsCount goes to the inactive label, keysCount to the active label and expiredCount to the
     * gray label.
     */
    fun updateCounts(keysCount: Int, cardsCount: Int, expiredCount: Int) {

        //устанавливаем числа
        (findCachedView(ViewIds.keyInActiveTextView) as TextView).text = cardsCount.toString()
        (findCachedView(ViewIds.keyActiveTextView) as TextView).text = keysCount.toString()
        (findCachedView(ViewIds.keyGreyTextView) as TextView).text = expiredCount.toString()

        //скрываем нулевые числа, если все нулевые - показываем пустое значение
        val isEmptyCardsCount = cardsCount > 0
        // Each flag is true when its count is above zero, which shows that label. A count of zero
        // or below hides it with GONE.
        val isEmptyKeys = keysCount > 0
        val isEmptyExpired = expiredCount > 0
        ViewUtils.setVisible(isEmptyCardsCount, findCachedView(ViewIds.keyInActiveTextView) as TextView)
        ViewUtils.setVisible(isEmptyKeys, findCachedView(ViewIds.keyActiveTextView) as TextView)
        ViewUtils.setVisible(isEmptyExpired, findCachedView(ViewIds.keyGreyTextView) as TextView)
        // The placeholder appears only when no count is positive. For example, (0, 0, 0) shows
        // just the placeholder, while (3, 0, 1) shows the active and gray labels and hides it.
        ViewUtils.setVisible(!isEmptyCardsCount && !isEmptyKeys && !isEmptyExpired, findCachedView(ViewIds.emptyKeyTextView) as TextView)
    }

    /**
     * Search mode resolves search_gray freshly through the context on each call. Leaving search
     * mode reuses the colors stored in the fields.
     */
    fun setSearchMode(searchMode: Boolean) {

        if (searchMode) {
            (findCachedView(ViewIds.keyInActiveTextView) as TextView).applyTextColor(ContextCompat.getColor(getContext(), ColorResources.search_gray))
            (findCachedView(ViewIds.keyActiveTextView) as TextView).applyTextColor(ContextCompat.getColor(getContext(), ColorResources.search_gray))
            (findCachedView(ViewIds.emptyKeyTextView) as TextView).applyTextColor(ContextCompat.getColor(getContext(), ColorResources.search_gray))
            (findCachedView(ViewIds.keyGreyTextView) as TextView).applyTextColor(ContextCompat.getColor(getContext(), ColorResources.search_gray))

        } else {
            (findCachedView(ViewIds.keyInActiveTextView) as TextView).applyTextColor(keyInactiveColor)
            (findCachedView(ViewIds.keyActiveTextView) as TextView).applyTextColor(keyActiveColor)
            (findCachedView(ViewIds.keyGreyTextView) as TextView).applyTextColor(keyGreyColor)
            (findCachedView(ViewIds.emptyKeyTextView) as TextView).applyTextColor(keyEmptyColor)
        }
    }

    /**
     * The view is found once per id and then served from the cache. A view that is later removed
     * from the hierarchy would still be returned.
     */
    private fun findCachedView(id: Int): View {

        if (viewCache == null) {
            viewCache = HashMap()
        }

        val cachedView = viewCache?.get(id)
        return if (cachedView != null) {
            cachedView
        } else {
            // The !! throws if the id is not present in the inflated layout, so every id used here
            // must exist in keys_view.
            val view = findViewById<View>(id)!!
            viewCache?.put(id, view)
            view
        }
    }
}
