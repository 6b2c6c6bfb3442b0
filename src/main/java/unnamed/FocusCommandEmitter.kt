/*
 * Emits a single PtzCommand whose last argument is -1 for "focus_out" and 1 for "focus_in" or any
 * other action, then completes.
 */
package unnamed

import io.reactivex.FlowableEmitter
import io.reactivex.FlowableOnSubscribe

internal class FocusCommandEmitter(private val action: String) : FlowableOnSubscribe<PtzCommand> {

    override fun subscribe(s: FlowableEmitter<PtzCommand>) {
        when(action) {
            "focus_in" -> s.onNext(PtzCommand(null,true,null,1))
            "focus_out" -> s.onNext(PtzCommand(null,true,null,-1))
            else -> s.onNext(PtzCommand(null,true,null,1))
        }

        s.onComplete()
    }
}
