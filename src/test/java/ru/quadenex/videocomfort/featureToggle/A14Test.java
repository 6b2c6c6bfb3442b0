/*
 * With the default toggles, a recorder camera's player, opened through C4Test for the camera
 * "Гостиная" in group "Дом", shows both the recorder and the cloud input buttons.
 */
package ru.quadenex.videocomfort.featureToggle;

import static org.junit.Assert.assertEquals;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ru.quadenex.videocomfort.R;
import ru.quadenex.videocomfort.activity.main.JobTest;
import ru.quadenex.videocomfort.screens.video.C4Test;
import ru.quadenex.videocomfort.screens.video.VideoFragment;

/** A14: with the default toggles (RECORDER on), a recorder camera's player offers cloud and recorder input. */
@RunWith(RobolectricTestRunner.class)
public class A14Test extends JobTest {

    @Test
    public void recorderToggleOnByDefaultShowsTheInputButtons() throws Exception {
        View video = C4Test.openVideo("Дом", "Гостиная").requireView();
        assertEquals(View.VISIBLE, video.findViewById(R.id.btn_recorder).getVisibility());
        assertEquals(View.VISIBLE, video.findViewById(R.id.btn_cloud).getVisibility());
    }
}
