/*
 * Wires the three detector settings screens into Dagger. Each fragment class is mapped to its
 * subcomponent factory in the AndroidInjector map, and each view model is added to the ViewModel
 * map under its class key. Two interfaces are bound to their implementations. The subcomponents
 * listed in @Module are what let Dagger supply the factories bound below.
 */
package unnamed;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import ru.quadenex.videocomfort.data.repository.TriggerSettingsRepositoryImpl;
import ru.quadenex.videocomfort.screens.settings.line.crossing.LineCrossingFragment;
import ru.quadenex.videocomfort.screens.settings.line.crossing.LineCrossingViewModel;
import ru.quadenex.videocomfort.screens.settings.motion.detection.MotionDetectionFragment;
import ru.quadenex.videocomfort.screens.settings.motion.detection.MotionDetectionViewModel;
import ru.quadenex.videocomfort.screens.settings.sensor.SensorSettingsViewModel;
import ru.quadenex.videocomfort.screens.settings.sensor.SensorsSettingsFragment;

/**
 * The detector settings: each screen's injector in the AndroidInjector map, its view models in
 * ViewModelFactory's map, and the implementations behind its interfaces.
 */
@Module(subcomponents = {
        SensorsSettingsFragmentSubcomponent.class,
        MotionDetectionFragmentSubcomponent.class,
        LineCrossingFragmentSubcomponent.class
})
public abstract class DetectorsScreensModule {

    // AndroidInjection looks the fragment's class up in this map, so a fragment with no entry
    // cannot be injected.
    @Binds
    @IntoMap
    @ClassKey(SensorsSettingsFragment.class)
    abstract AndroidInjector.Factory<?> bindSensorsSettingsFragment(SensorsSettingsFragmentSubcomponent.Factory f);

    @Binds
    @IntoMap
    @ClassKey(MotionDetectionFragment.class)
    abstract AndroidInjector.Factory<?> bindMotionDetectionFragment(MotionDetectionFragmentSubcomponent.Factory f);

    @Binds
    @IntoMap
    @ClassKey(LineCrossingFragment.class)
    abstract AndroidInjector.Factory<?> bindLineCrossingFragment(LineCrossingFragmentSubcomponent.Factory f);

    // The key is the view model class, and a second binding under the same key fails when Dagger
    // builds the graph.
    @Binds
    @IntoMap
    @ViewModelKey(SensorSettingsViewModel.class)
    abstract ViewModel bindSensorSettingsViewModel(SensorSettingsViewModel v);

    @Binds
    @IntoMap
    @ViewModelKey(MotionDetectionViewModel.class)
    abstract ViewModel bindMotionDetectionViewModel(MotionDetectionViewModel v);

    @Binds
    @IntoMap
    @ViewModelKey(LineCrossingViewModel.class)
    abstract ViewModel bindLineCrossingViewModel(LineCrossingViewModel v);

    // Whoever asks for the interface gets the implementation, which must itself be buildable by
    // Dagger.
    @Binds
    abstract SensorSettingsService bindSensorSettingsService(SensorSettingsServiceImpl s);

    @Binds
    abstract TriggerSettingsApi bindTriggerSettingsApi(TriggerSettingsRepositoryImpl r);
}
