package unnamed

import com.afollestad.materialdialogs.MaterialDialog

/**
 * Replaces any dismiss listener set earlier.
 */
fun MaterialDialog.addDismissCallback(callback: (MaterialDialog) -> Unit): MaterialDialog {
    b().add(callback)
    setOnDismissListener {
        invokeCallbacks(b(), this)
    }
    return this
}

fun MaterialDialog.addShowCallback(callback: (MaterialDialog) -> Unit): MaterialDialog {
    d().add(callback)
    // When already showing, the whole list runs at once, so earlier callbacks run again too.
    if (isShowing) {
        invokeCallbacks(d(), this)
    }
    setOnShowListener {
        invokeCallbacks(d(), this)
    }
    return this
}

fun invokeCallbacks(list: List<(MaterialDialog) -> Unit>, dialog: MaterialDialog) {
    list.forEach {
        it(dialog)
    }
}
