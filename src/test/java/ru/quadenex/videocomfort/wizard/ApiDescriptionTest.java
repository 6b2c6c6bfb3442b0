/*
 * Loads the wizard description bundled in assets through ApiDescription and AssetStorage. It walks
 * its steps the way the wizard fragments do, with go() and choose(). go() looks up an event's
 * target in the selected model's current state and makes that target the current state. The tests
 * follow each model range's paths, check that a breadth-first walk reaches exactly the expected
 * set of steps, and check that version comparison is numeric per segment.
 */
package ru.quadenex.videocomfort.wizard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.Deque;
import java.util.HashSet;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The bundled assets/api.json drives the wizard (W1-W7): its ranges lead from the first step to "watching". */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class) // App is still parked
public class ApiDescriptionTest {
    private ApiDescription api;

    @Before
    public void load() {
        api = ApiDescription.load(new AssetStorage(RuntimeEnvironment.getApplication()));
    }

    /** Follows an event of the current state, as WizardFragment.processAction and navigateToStep do. */
    private void go(String event, String step) {
        // The target is looked up before anything changes, so a wrong event fails here with the
        // expected and actual step names.
        String target = api.getSelectedModel().getModelState().findTransitionTarget(event);
        assertEquals(step, target);
        // "watching" ends the wizard, so there is no state to select for it.
        if (!"watching".equals(target)) {
            api.selectModelForState(target);
            assertEquals(step, api.getSelectedModel().getModelState().getName());
        }
    }

    private void choose(int range) {
        ApiDescription.ModelRange model = api.getModelRanges().get(range);
        api.setSelectedModel(model);
        // A range starts from its own initial state, not from the state the previous range was in.
        api.selectModelForState(model.getInitialState());
    }

    @Test
    public void wifiRange() {
        // Without a choice, the loaded description selects the Wi-Fi range at its "start" state.
        assertEquals("start", api.getSelectedModel().getModelState().getName());
        assertEquals("file:///android_asset/box_wifi.png", api.getSelectedModel().getImageUrl());
        go("next", "wf-step1");
        go("next", "wf-step2");
        go("next", "wf-step3");
        go("next", "wf-step4");
        go("cam_error", "wf-error-cam-said");
        go("retry", "wf-step2");
        go("next", "wf-step3");
        go("next", "wf-step4");
        go("next", "search-qr");
        go("error", "wf-error");
        go("reset", "reset");
        go("next", "wf-step1");
        // Jumps straight to search-qr to follow its "connected" branch, since the walk above left
        // it through "error".
        api.selectModelForState("search-qr");
        go("connected", "success");
        go("done", "watching");
    }

    @Test
    public void wiredRange() {
        choose(1);
        assertEquals("wf-eth-choose-type", api.getSelectedModel().getModelState().getName());
        WizardNode cable = null;
        for (WizardNode node : api.getSelectedModel().getModelState().getContent()) {
            // The button whose step is "cable" carries its step as the event name passed to go()
            // below.
            if ("button".equals(node.getKind()) && "cable".equals(node.getStep())) cable = node;
        }
        go(cable.getStep(), "wf-already-connected");
        go("next", "serial");
        go("next", "search-serial");
        go("error", "serial-error");
        go("next", "search-serial");
        go("exists", "already-have");
        go("done", "watching");
        // Returns to search-serial to take the "connected" branch instead of "exists".
        api.selectModelForState("search-serial");
        go("connected", "success");
    }

    @Test
    public void rtspRange() {
        choose(2);
        assertTrue(api.getSelectedModel().isRtspCamera());
        go("check", "check-rtsp");
        go("error", "start-rtsp");
        go("check", "check-rtsp");
        go("connected", "success-rtsp");
        go("done", "watching");
    }

    @Test
    public void resetPicksTheRangeOfTheCameraModel() {
        // Selecting a camera model puts the wizard on "reset". The range chosen by the model
        // decides where "next" leads: the wired choice for vc-e100, and the Wi-Fi first step for
        // an unknown model.
        api.selectModel("vc-e100");
        assertEquals("reset", api.getSelectedModel().getModelState().getName());
        go("next", "wf-eth-choose-type");
        api.selectModel("unknown model");
        go("next", "wf-step1");
    }

    @Test
    public void everyStepIsReached() throws Exception {
        Set<String> reached = new HashSet<>();
        // Breadth-first walk seeded with both entry points, "start" for adding a camera and
        // "reset" for resetting one.
        Deque<String> queue = new ArrayDeque<>(Arrays.asList("start", "reset"));
        while (!queue.isEmpty()) {
            String step = queue.poll();
            // reached.add returns false for a step already seen, so each step is expanded once.
            // "watching" is recorded but not expanded because it has no state.
            if (!reached.add(step) || step.equals("watching")) continue;
            api.selectModelForState(step);
            ApiDescription.ModelState state = api.getSelectedModel().getModelState();
            JSONArray transitions = state.getArray("transitions");
            for (int i = 0; i < transitions.length(); i++) queue.add(transitions.getJSONObject(i).getString("to"));
            // From choose-cam the user picks a model, which leads to each range's initial state,
            // so those are queued in addition to the listed transitions.
            if (step.equals("choose-cam")) {
                for (ApiDescription.ModelRange range : api.getModelRanges()) queue.add(range.getInitialState());
            }
        }
        assertEquals(new HashSet<>(Arrays.asList("start", "choose-cam", "wf-step1", "wf-step2", "wf-step3",
                "wf-step4", "search-qr", "wf-eth-choose-type", "wf-already-connected", "serial", "search-serial",
                "serial-error", "start-rtsp", "check-rtsp", "success", "success-rtsp", "reset", "already-have",
                "wf-error", "wf-error-cam-said", "watching")), reached);
    }

    @Test
    public void higherVersionWinsInMavenOrder() throws Exception {
        WizardStorage storage = new AssetStorage(RuntimeEnvironment.getApplication());
        ApiDescription newer = new ApiDescription(storage, new JSONObject("{\"version\":\"1.10\"}"));
        // Comparison is per numeric segment: 10 > 9 in the second segment makes 1.10 newer, where
        // a plain string comparison would put "1.9" first.
        assertTrue(newer.compareTo(new ApiDescription(storage, new JSONObject("{\"version\":\"1.9\"}"))) > 0);
        // A description with no version counts as older than the bundled one.
        assertTrue(api.compareTo(new ApiDescription(storage, new JSONObject("{}"))) > 0);
    }
}
