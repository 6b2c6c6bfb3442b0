package ru.quadenex.videocomfort.screens.video.ptz;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import ru.quadenex.videocomfort.ViewIds;

/** C10: the PTZ pad sends a direction on a short tap's release, and on a long press only while moving. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class) // App is still parked
public class DirectionalViewTest {

    @Test
    public void C10_tapAndHoldSendDirections() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        DirectionalView pad = new DirectionalView(activity);
        List<DirectionalView.OnDirectionListener.PtzDirection> sent = new ArrayList<>();
        pad.setListener(sent::add);
        View up = pad.findViewById(ViewIds.upImageView);
        View center = pad.findViewById(ViewIds.centerImageView);

        touch(up, MotionEvent.ACTION_DOWN, 0);
        touch(up, MotionEvent.ACTION_UP, 100);          // short tap: sent on release
        touch(center, MotionEvent.ACTION_DOWN, 0);
        touch(center, MotionEvent.ACTION_MOVE, 200);    // too early for a hold
        touch(center, MotionEvent.ACTION_MOVE, 700);    // holding: sent while moving
        touch(center, MotionEvent.ACTION_UP, 900);      // a long press is not sent again on release

        assertEquals(2, sent.size());
        assertEquals(DirectionalView.OnDirectionListener.PtzDirection.UP, sent.get(0));
        assertEquals(DirectionalView.OnDirectionListener.PtzDirection.CENTER, sent.get(1));
    }

    private static void touch(View v, int action, long after) {
        v.dispatchTouchEvent(MotionEvent.obtain(1000, 1000 + after, action, 1, 1, 0));
    }
}
