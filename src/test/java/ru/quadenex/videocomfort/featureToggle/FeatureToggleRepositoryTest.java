/*
 * Checks FeatureToggleRepository over real PermanentPreferences in a bare Application: RECORDER is
 * on and GAP off until a choice is saved, and a saved list then decides which toggles are on.
 */
package ru.quadenex.videocomfort.featureToggle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import unnamed.PermanentPreferences;

/** A14: the toggles' default and stored states, as their readers (VideoFragment: RECORDER) see them. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FeatureToggleRepositoryTest {

    private FeatureToggleRepository repository() {
        // Each call builds a new repository over the same application preferences, so a second
        // instance reads what the first saved.
        return new FeatureToggleRepository(new PermanentPreferences(RuntimeEnvironment.getApplication()));
    }

    @Test
    public void defaultsApplyUntilSomethingIsSaved() {
        FeatureToggleRepository repository = repository();
        assertTrue(repository.isToggleEnabled(FeatureToggle.RECORDER));
        assertFalse(repository.isToggleEnabled(FeatureToggle.GAP));
        // Two toggle states are reported before anything is saved.
        assertEquals(2, repository.getToggleStates().size());
    }

    @Test
    public void savedChoiceReplacesTheDefaults() {
        // Saves through one instance and reads through a fresh one, so the choice must have been
        // persisted, not just held in memory.
        repository().saveActiveToggles(Collections.singletonList(FeatureToggle.GAP));
        FeatureToggleRepository repository = repository();
        assertTrue(repository.isToggleEnabled(FeatureToggle.GAP));
        // RECORDER is absent from the saved list, so it is off even though it is on by default.
        assertFalse(repository.isToggleEnabled(FeatureToggle.RECORDER));
    }
}
