/*
 * Tests the detector-settings view models (overview, motion detection, line crossing) against a
 * hand-written service double with inline Rx schedulers. The double returns whatever settings
 * observable a test assigns. It records the preset or direction of the last motion or line save in
 * one shared field. For the overview, the test collects every published state and inspects the
 * last one of the wanted type, because loading states are published around each request. Both
 * success and error paths are covered: the effects, routes and retry states that follow a failed
 * load, and the values sent on save.
 */
package ru.quadenex.videocomfort.screens.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.bumptech.glide.load.model.GlideUrl;
import com.google.gson.Gson;

import io.reactivex.Observable;
import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import io.swagger.server.network.models.CoordinatesType;
import io.swagger.server.network.models.LineCrossingTriggerSettingsType;
import io.swagger.server.network.models.MotionRegionType;
import io.swagger.server.network.models.PirTriggerSettingsType;
import io.swagger.server.network.models.SoundTriggerSettingsType;
import io.swagger.server.network.models.body.UserCamerasMotionTriggersParamsType;
import io.swagger.server.network.models.body.UserCamerasMotionTriggersParamsType.ModeEnum;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import ru.quadenex.videocomfort.base.mvi.BaseMviViewModel;
import ru.quadenex.videocomfort.data.network.VcApiException;
import ru.quadenex.videocomfort.factory.settings.sensor.SensorSettingsFactory;
import ru.quadenex.videocomfort.network.Preset;
import ru.quadenex.videocomfort.screens.settings.line.crossing.LineCrossingViewModel;
import ru.quadenex.videocomfort.screens.settings.motion.detection.MotionDetectionViewModel;
import ru.quadenex.videocomfort.screens.settings.sensor.SensorSettingsViewModel;
import ru.quadenex.videocomfort.screens.settings.sensor.SensorsEffect;
import ru.quadenex.videocomfort.screens.settings.sensor.SensorsState;
import unnamed.CameraRepository;
import unnamed.SensorSettingsService;

/** C33-C35: detector settings as the view models read and save them. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class) // App is still parked
public class DetectorSettingsTest {

    /**
     * Returns the same local URL for any camera, size, kind and time, so screens that want a
     * screenshot get an address without a real lookup.
     */
    private static final CameraRepository SCREENSHOTS = (uid, size, kind, time) -> new GlideUrl("http://127.0.0.1/s.jpg");

    /** Answers getSensorSettings with settings (or error) and records the last motion/line save. */
    private static class Service implements SensorSettingsService {
        /**
         * This is returned unchanged for every `getSensorSettings` call, whatever the uid or
         * setting set. Each test must assign it before loading, or the view model gets null.
         */
        Observable<SensorSettings> settings;
        /**
         * It starts as "-" so that a recorded null is distinguishable from no save at all. Motion
         * saves store their preset here and line saves store their direction.
         */
        String savedPreset = "-";
        /**
         * By default every line-crossing save fails with an error, which lets a test check that
         * the screen leaves anyway.
         */
        Observable<LineCrossingTriggerSettingsType> lineAnswer = Observable.error(new RuntimeException());

        @Override
        public Observable<SensorSettings> getSensorSettings(String uid, Set<? extends SensorSettingsFactory.Setting> s) {
            return settings;
        }

        @Override
        public Observable<LineCrossingTriggerSettingsType> updateLineCrossingTrigger(String uid, boolean on, int sensitivity,
                CoordinatesType start, CoordinatesType end, String direction) {
            // The direction goes into the same field as the motion preset, so a test reads
            // whichever save ran last.
            savedPreset = direction;
            return lineAnswer;
        }

        @Override
        public Observable<SoundTriggerSettingsType> updateSoundTrigger(String uid, boolean on, int threshold) {
            // Sound and PIR saves never emit or complete, so no test here can observe their
            // outcome.
            return Observable.never();
        }

        @Override
        public Observable<PirTriggerSettingsType> updatePirTrigger(String uid, boolean on) {
            return Observable.never();
        }

        @Override
        public Observable<UserCamerasMotionTriggersParamsType> updateMotionTriggers(String uid, boolean on, String preset,
                List<MotionRegionType> regions) {
            // The save echoes back the parameters it received with mode ALWAYS_ON, which is what a
            // successful server answer looks like to the view model.
            savedPreset = preset;
            return Observable.just(new UserCamerasMotionTriggersParamsType(ModeEnum.ALWAYS_ON, preset, regions, null));
        }
    }

    /**
     * JUnit builds a new test instance per method, so each test gets its own service and recorded
     * state.
     */
    private final Service service = new Service();

    @Before
    public void sameThread() {
        // Inline schedulers let a load or save finish inside the call that starts it, so
        // assertions can follow directly.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
    }

    @After
    public void reset() {
        // This puts the default schedulers back after each test.
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    /** Every state the view model publishes; loading states come around each request. */
    private static <S> List<S> states(BaseMviViewModel<S, ?> viewModel) {
        List<S> states = new ArrayList<>();
        // The observer is attached before loading starts, so the loading states and the final
        // content are both captured in order.
        viewModel.getState().observeForever(states::add);
        return states;
    }

    private static <T> T last(List<?> states, Class<T> type) {
        Object found = null;
        // This keeps overwriting the match, so the result is the latest state of the type. If none
        // matches, `found` stays null and `cast(null)` returns null.
        for (Object state : states) if (type.isInstance(state)) found = state;
        return type.cast(found);
    }

    private static SensorSettingsService.SensorSettings motionOnly(String preset, List<MotionRegionType> regions) {
        // The line, sound and PIR settings are null. The motion trigger uses the given preset and
        // regions, and the list holds a single preset with key "eco".
        return new SensorSettingsService.SensorSettings(null, null, null,
                new UserCamerasMotionTriggersParamsType(ModeEnum.ALWAYS_ON, preset, regions, null),
                Collections.singletonList(new Preset("eco", "Эконом", false, true)));
    }

    @Test
    public void overviewShowsWhatTheCameraHas() {
        // The camera has line crossing on (sensitivity 3), sound off (threshold 40), no PIR block,
        // and motion on with preset "eco" and no regions.
        service.settings = Observable.just(new SensorSettingsService.SensorSettings(
                new LineCrossingTriggerSettingsType(LineCrossingTriggerSettingsType.ModeEnum.ALWAYS_ON, null, 3, null, null, null),
                new SoundTriggerSettingsType(SoundTriggerSettingsType.ModeEnum.ALWAYS_OFF, null, 40), null,
                motionOnly("eco", Collections.emptyList()).getMotionTriggerParams(), Collections.emptyList()));
        SensorSettingsViewModel viewModel = new SensorSettingsViewModel(service);
        List<SensorsState> states = states(viewModel);
        // Called with the camera uid, this starts the load. The content state arrives after the
        // loading states.
        viewModel.decrementLoading("cam1");

        SensorsState.Content content = last(states, SensorsState.Content.class);
        assertTrue(content.isLineCrossingDetectionVisible() && content.isLineCrossingDetectionEnabled());
        assertTrue(content.isSoundTriggerSettingsVisible() && !content.isSoundTriggerSettingsChecked());
        // The sound threshold of 40 is shown as the day sensitivity progress.
        assertEquals(Integer.valueOf(40), content.getSoundDaySensitivityProgress());
        // A null PIR block hides that row, and the ALWAYS_ON motion mode shows as checked.
        assertTrue(!content.isPassiveInfraredVisible() && content.isMotionDetectionChecked());
        // An empty region list counts as not configured.
        assertTrue(!content.isMotionDetectionRegionsConfigured());
        assertEquals("eco", content.getMotionDetectionPresetName());
    }

    @Test
    public void serverErrorLeavesTheOverviewOtherErrorsOfferRetry() {
        // A `VcApiException` yields the info-message effect and a route back, so the screen leaves
        // instead of offering a retry.
        service.settings = Observable.error(new VcApiException("no", new RuntimeException(), null, null));
        SensorSettingsViewModel viewModel = new SensorSettingsViewModel(service);
        List<SensorsState> states = states(viewModel);
        viewModel.decrementLoading("cam1");
        assertSame(SensorsEffect.InfoMessageEffect.INSTANCE, viewModel.getActions().getValue());
        assertSame(BaseMviViewModel.Route.NavigateBack.INSTANCE, viewModel.getRoutes().getValue());

        // Reloading on the same view model with a plain exception publishes `Retry(true)`. The
        // check relies on the state's equality, not identity.
        service.settings = Observable.error(new RuntimeException("offline"));
        viewModel.decrementLoading("cam1");
        assertEquals(new SensorsState.Retry(true), last(states, SensorsState.Retry.class));
    }

    @Test
    public void priorityRegionsAreSavedWithoutGeneralPreset() {
        // A mutable list holding one region from (0.1, 0.1) to (0.5, 0.5), with the first color
        // and preset "eco", is sent unchanged in both saves.
        List<MotionRegionType> regions = new ArrayList<>(Collections.singletonList(new MotionRegionType(
                new CoordinatesType(0.1, 0.1), new CoordinatesType(0.5, 0.5), MotionRegionType.ColorEnum.values()[0], "eco")));
        // The stored motion preset is null, so the view model has no saved general preset to fall
        // back on.
        service.settings = Observable.just(motionOnly(null, regions));
        MotionDetectionViewModel viewModel = new MotionDetectionViewModel(service, SCREENSHOTS, new Gson());
        viewModel.resetState();
        viewModel.decrementLoading("cam1");

        // With priority regions on, the save sends a null preset, which replaces the "-" in the
        // double.
        viewModel.updateContent(true, regions);
        viewModel.saveMotionRegions(regions);
        assertNull(service.savedPreset);

        // Without priority the middle enabled preset is sent, since none is stored.
        viewModel.updateContent(false, regions);
        viewModel.saveMotionRegions(regions);
        assertEquals("eco", service.savedPreset);
        // The successful save of the second call ends with a route back.
        assertSame(BaseMviViewModel.Route.NavigateBack.INSTANCE, viewModel.getRoutes().getValue());
    }

    @Test
    public void lineCrossingSaveFallsBackToTheDefaultDirectionAndLeavesEvenOnFailure() {
        // Only line crossing is present, with mode ALWAYS_ON and sensitivity 5. Every other part
        // is null.
        service.settings = Observable.just(new SensorSettingsService.SensorSettings(
                new LineCrossingTriggerSettingsType(LineCrossingTriggerSettingsType.ModeEnum.ALWAYS_ON, null, 5, null, null, null),
                null, null, null, null));
        LineCrossingViewModel viewModel = new LineCrossingViewModel(service, SCREENSHOTS);
        viewModel.resetState();
        viewModel.decrementLoading("cam1");

        // The line runs across the middle, from (0, 0.5) to (1, 0.5), with direction "ANY". The
        // save still fails through the default `lineAnswer` error.
        viewModel.save(new CoordinatesType(0.0, 0.5), new CoordinatesType(1.0, 0.5), "ANY");
        // The direction reached the service even though its answer was an error, and the route
        // afterwards is still back.
        assertEquals("ANY", service.savedPreset);
        assertSame(BaseMviViewModel.Route.NavigateBack.INSTANCE, viewModel.getRoutes().getValue());
    }
}
