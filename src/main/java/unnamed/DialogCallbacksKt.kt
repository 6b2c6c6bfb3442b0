/*
 * Lets several dismiss or show callbacks be stacked on MaterialDialog's internal listener lists,
 * which the suppressed visibility checks make reachable. Each add reinstalls a platform listener
 * that runs the whole list in insertion order.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import com.afollestad.materialdialogs.MaterialDialog

fun MaterialDialog.addDismissCallback(callback: (MaterialDialog) -> Unit): MaterialDialog {
    dismissListeners.add(callback)
    setOnDismissListener {
        invokeCallbacks(dismissListeners, this)
    }
    return this
}

fun MaterialDialog.addShowCallback(callback: (MaterialDialog) -> Unit): MaterialDialog {
    showListeners.add(callback)
    // If the dialog is already showing, every show callback, including earlier ones, runs again
    // right away.
    if (isShowing) {
        invokeCallbacks(showListeners, this)
    }
    setOnShowListener {
        invokeCallbacks(showListeners, this)
    }
    return this
}

fun invokeCallbacks(list: List<(MaterialDialog) -> Unit>, dialog: MaterialDialog) {
    list.forEach {
        it(dialog)
    }
}
