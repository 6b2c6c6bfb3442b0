/*
 * Each emitter is wrapped in a Flowable and read with blockingSingle, which fails unless exactly
 * one item arrives before completion. So every check here also proves an emitter sends one command
 * and completes.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.swagger.server.network.models.body.UserCamerasPtzSimplePutParamsType.PtzActionEnum;

import org.junit.Test;

import ru.quadenex.videocomfort.screens.video.ptz.PtzControlPanel.PtzListener.PtzUpdown;

/** C10: focus and zoom controls turn into one PTZ command each. */
public class PtzCommandEmittersTest {

    private static PtzCommand first(io.reactivex.FlowableOnSubscribe<PtzCommand> emitter) {
        // BUFFER only picks how items wait for a slow consumer; with one item it changes nothing.
        return Flowable.create(emitter, BackpressureStrategy.BUFFER).blockingSingle();
    }

    @Test
    public void C10_focusAndZoomCommands() {
        // "focus_out" gives a focus value of -1 and "focus_in" gives 1.
        assertEquals(Integer.valueOf(-1), first(new FocusCommandEmitter("focus_out")).getFocusValue());
        assertEquals(Integer.valueOf(1), first(new FocusCommandEmitter("focus_in")).getFocusValue());
        // The right control's plus and minus give zoom in and zoom out; the speed 3 is passed
        // along.
        assertEquals(PtzActionEnum.ZOOMIN, first(new ZoomCommandEmitter(PtzUpdown.RIGHT_PLUS, 3)).getPtzAction());
        assertEquals(PtzActionEnum.ZOOMOUT, first(new ZoomCommandEmitter(PtzUpdown.RIGHT_MINUS, 3)).getPtzAction());
        PtzCommand speed = first(new ZoomCommandEmitter(PtzUpdown.LEFT_MINUS, 7)); // the left control sets the speed
        // The left control gives no PTZ action, only the speed it carries, 7.
        assertNull(speed.getPtzAction());
        assertEquals(Integer.valueOf(7), speed.getSpeed());
    }
}
