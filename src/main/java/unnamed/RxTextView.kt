package unnamed

import android.text.Editable
import android.text.TextWatcher
import android.widget.TextView
import io.reactivex.Observable

/** Text changes of a view as a stream; the current text is emitted first on subscribe. */
object RxTextView {
    @JvmStatic
    fun textChangeEvents(view: TextView): Observable<TextViewTextChangeEvent> = Observable.create { emitter ->
        val watcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                emitter.onNext(TextViewTextChangeEvent(view, s, start, before, count))
            }
            override fun afterTextChanged(s: Editable?) {}
        }
        emitter.onNext(TextViewTextChangeEvent(view, view.text, 0, 0, 0))
        view.addTextChangedListener(watcher)
        emitter.setCancellable { view.removeTextChangedListener(watcher) }
    }
}

/** One change of a text view's text. */
class TextViewTextChangeEvent(val view: TextView, private val text: CharSequence, val start: Int, val before: Int, val count: Int) {
    fun getText(): CharSequence = text
}
