package ru.quadenex.videocomfort.featureToggle;

import static org.junit.Assert.assertEquals;

import android.view.View;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ru.quadenex.videocomfort.R;
import ru.quadenex.videocomfort.activity.main.A3Test;
import ru.quadenex.videocomfort.activity.main.A1Test;
import ru.quadenex.videocomfort.screens.video.C4Test;
import ru.quadenex.videocomfort.screens.video.VideoFragment;
import standin.server.StandInServer;

/** A14: with the default toggles (RECORDER on), a recorder camera's player offers cloud and recorder input. */
@RunWith(RobolectricTestRunner.class)
public class A14Test {

    private final StandInServer server = new StandInServer();

    @Before
    public void setUp() throws Exception {
        server.start(18080);
        A1Test.prepareDevice();
    }

    @After
    public void tearDown() throws Exception {
        A3Test.closeApp();
        server.shutdown();
    }

    @Test
    public void recorderToggleOnByDefaultShowsTheInputButtons() throws Exception {
        View video = C4Test.openVideo("Дом", "Гостиная").requireView();
        assertEquals(View.VISIBLE, video.findViewById(R.id.btn_recorder).getVisibility());
        assertEquals(View.VISIBLE, video.findViewById(R.id.btn_cloud).getVisibility());
    }
}
