/*
 * Checks the coordinate math of two screenshot editors on a view laid out at 200 by 100 pixels.
 * Region setters take pixel positions and store fractions of the view, with y counted upward from
 * the bottom. snapToLine keeps a dragged line end inside the view.
 */
package ru.quadenex.videocomfort.camerasettings.widget;

import static org.junit.Assert.assertEquals;

import android.graphics.PointF;
import android.view.View;

import io.swagger.server.network.models.CoordinatesType;
import io.swagger.server.network.models.MotionRegionType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Region values are fractions of the view with y upward (C34); a dragged line end stays inside (C35). */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class) // App is still parked
public class RegionEditorsTest {

    /**
     * Gives the view a width of 200 and a height of 100, so pixel-to-fraction conversions have a
     * size to divide by. Returns the same view so creation and layout fit on one line.
     */
    private static <T extends View> T laidOut(T view) {
        view.layout(0, 0, 200, 100);
        return view;
    }

    @Test
    public void motionRegionCornersMapToFractionsWithYUp() {
        MotionDetectionScreenshot view = laidOut(new MotionDetectionScreenshot(RuntimeEnvironment.getApplication()));
        MotionRegionType region = new MotionRegionType(new CoordinatesType(0.5, 0.0), new CoordinatesType(1.0, 1.0), null, null);
        // 25 px down from the top of a 100 px view is a y fraction of 1 - 25/100 = 0.75.
        view.setRegionTop(region, 25f);
        view.setRegionRight(region, 300f); // outside the view: clamped to the edge
        assertEquals(0.75, region.getTopRight().getY(), 1e-6);
        // 300 px is clamped to the 200 px width, giving an x fraction of 200/200 = 1.0.
        assertEquals(1.0, region.getTopRight().getX(), 1e-6);
        // The region's left x of 0.5 times the 200 px width gives 100 px.
        assertEquals(100f, view.regionLeft(region), 1e-3);
    }

    @Test
    public void lineEndDraggedOutsideIsClampedAndFlipped() {
        LineCrossingScreenshot view = laidOut(new LineCrossingScreenshot(RuntimeEnvironment.getApplication()));
        PointF begin = new PointF(0.1f, 0.5f);
        PointF end = new PointF(0.9f, 0.5f);
        view.setBegin(begin);
        view.setEnd(end);
        // Puts the pointer 40 px left of and above the view's top-left corner.
        view.pointerCoords.x = -40;
        view.pointerCoords.y = -40;
        // The dragged begin point is clamped to the view: x to 0, and y to the top edge, which
        // with y upward is the fraction 1 - 0/100 = 1.
        view.snapToLine(begin, end);
        assertEquals(0f, begin.x, 1e-6);
        assertEquals(1f, begin.y, 1e-6);
    }
}
