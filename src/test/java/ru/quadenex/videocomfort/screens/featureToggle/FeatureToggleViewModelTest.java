/*
 * Tests the feature toggle view model over a repository backed by PermanentPreferences, with
 * colors read from the app's resources. Under the release build type, incrementLoading throws
 * IllegalStateException, yet by then the state already lists both toggles. The test then passes
 * GAP's feature name and saves, and expects both GAP and RECORDER to read as enabled.
 */
package ru.quadenex.videocomfort.screens.featureToggle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import ru.quadenex.videocomfort.featureToggle.FeatureToggle;
import ru.quadenex.videocomfort.featureToggle.FeatureToggleRepository;
import ru.quadenex.videocomfort.utility.ResourceProvider;
import unnamed.PermanentPreferences;

/** A14: the toggle screen's load fails for the release build type; a choice made on it is saved. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class FeatureToggleViewModelTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final FeatureToggleRepository repository = new FeatureToggleRepository(new PermanentPreferences(context));
    private final FeatureToggleColors colors = new FeatureToggleColors(new ResourceProvider(context));
    private final FeatureToggleViewModel viewModel =
            new FeatureToggleViewModel(repository, colors, new FeatureToggleStateMapper(colors));

    @Test
    public void loadFailsInReleaseAfterListingTheToggles() {
        viewModel.resetState();
        // assertThrows returns the thrown exception, so its message can be compared exactly; the
        // message names the build type the tests run under.
        IllegalStateException e = assertThrows(IllegalStateException.class, viewModel::incrementLoading);
        assertEquals("Wrong state for this BuildType: release", e.getMessage());
        // The item list has been filled before the throw, which is why its two entries are there
        // to count.
        assertEquals(2, viewModel.getState().getValue().getItemList().size());

        // decrementLoading is given the toggle's feature name string, not the enum value.
        viewModel.decrementLoading(FeatureToggle.GAP.getFeatureName());
        viewModel.saveEnabledFeatures();
        assertTrue(repository.isToggleEnabled(FeatureToggle.GAP));
        // RECORDER is expected to be enabled as well, even though only GAP's name was passed
        // above.
        assertTrue(repository.isToggleEnabled(FeatureToggle.RECORDER));
    }
}
