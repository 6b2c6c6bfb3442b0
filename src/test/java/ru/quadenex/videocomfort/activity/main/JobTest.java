package ru.quadenex.videocomfort.activity.main;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.server.StandInServer;

/** A job test's start and end: the stand-in server and the device, then the app its sign-in started closed. */
@RunWith(RobolectricTestRunner.class)
public abstract class JobTest {

    protected final StandInServer server = new StandInServer();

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
}
