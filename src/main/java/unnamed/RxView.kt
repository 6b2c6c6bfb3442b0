package unnamed

import android.view.View
import io.reactivex.Observable

/** Clicks of a view as a stream; the listener is removed when the subscription ends. */
object RxView {
    @JvmStatic
    fun clicks(view: View): Observable<Unit> = view.clicks()
}

fun View.clicks(): Observable<Unit> = Observable.create { emitter ->
    setOnClickListener { emitter.onNext(Unit) }
    emitter.setCancellable { setOnClickListener(null) }
}
