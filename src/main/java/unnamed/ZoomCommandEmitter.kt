/*
 * Turns one zoom-panel press into a single PtzCommand and completes. LEFT_PLUS and LEFT_MINUS both
 * send progress as the third argument, while RIGHT_MINUS and RIGHT_PLUS send the ZOOMOUT and
 * ZOOMIN actions.
 */
package unnamed

import io.reactivex.FlowableEmitter
import io.reactivex.FlowableOnSubscribe
import io.swagger.server.network.models.body.UserCamerasPtzSimplePutParamsType.PtzActionEnum
import ru.quadenex.videocomfort.screens.video.ptz.PtzControlPanel.PtzListener.PtzUpdown

internal class ZoomCommandEmitter(private val updown: PtzUpdown, private val progress: Int) : FlowableOnSubscribe<PtzCommand> {

    override fun subscribe(s: FlowableEmitter<PtzCommand>) {
        when (updown) {
            PtzUpdown.LEFT_PLUS -> {
                s.onNext(PtzCommand(null, null, progress, null))
            }

            // LEFT_MINUS builds the same command as LEFT_PLUS, so the emitted value depends only
            // on progress.
            PtzUpdown.LEFT_MINUS -> s.onNext(PtzCommand(null, null, progress, null))
            PtzUpdown.RIGHT_MINUS -> {
                s.onNext(PtzCommand(PtzActionEnum.ZOOMOUT, true, null, null))
            }
            PtzUpdown.RIGHT_PLUS -> {
                s.onNext(PtzCommand(PtzActionEnum.ZOOMIN, true, null, null))
            }
        }
        s.onComplete()
    }

}
