/*
 * Lets a Kotlin lambda observe LiveData by wrapping it in an Observer.
 */
package unnamed

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

inline fun <T> LiveData<T>.observe(owner: LifecycleOwner, crossinline observer: (T ) -> Unit) {
    observe(owner, Observer { observer(it) })
}
