/*
 * Drives the positive rating screen with no injected dependencies. Both of its actions end by
 * leaving the screen, one directly and one after launching the app's store page.
 */
package ru.quadenex.videocomfort.screens.rating.positive

import android.content.Context
import android.content.Intent
import android.net.Uri
import javax.inject.Inject
import ru.quadenex.videocomfort.base.mvi.BaseMviViewModel
import ru.quadenex.videocomfort.utility.SubstringUtils

class RatingPositiveViewModel @Inject constructor(

) : BaseMviViewModel<RatingPositiveHolder, RatingPositiveViewModel.Event>() {

    override fun initialState(): RatingPositiveHolder = RatingPositiveHolder()

    fun close() {
        navigateBack()
    }

    /**
     * Loading-count changes need no reaction on this screen.
     */
    override fun onLoadingCountChanged(count: Int) {
    }

    fun openStore(context: Context) {
        // The store id is the application package name passed through
        // SubstringUtils.substringBefore with ".debug".
        val packageName = SubstringUtils.substringBefore(context.applicationContext.packageName, ".debug")
        val packageManager = context.applicationContext.packageManager
        val uri = Uri.parse("market://details?id=$packageName")
        // to check if there is any app to do this intent:
        var goToMarket = Intent(Intent.ACTION_VIEW, uri)
        // The market: scheme needs an installed store app. When no activity resolves it, the same
        // id is opened as an https store page, which a browser can handle.
        if (goToMarket.resolveActivity(packageManager) == null) {
            val webUri = Uri.parse("https://play.google.com/store/apps/details?id=$packageName")
            goToMarket = Intent(Intent.ACTION_VIEW, webUri)
        }
        // These flags keep the store out of this app's history and launch it as a separate task
        // and document.
        goToMarket.addFlags(
            Intent.FLAG_ACTIVITY_NO_HISTORY or Intent.FLAG_ACTIVITY_MULTIPLE_TASK or
                Intent.FLAG_ACTIVITY_NEW_DOCUMENT
        )
        context.startActivity(goToMarket)
        // The screen is left right after the launch, so it is already gone when the user returns
        // from the store.
        navigateBack()
    }

    abstract class Event private constructor()
}
