package unnamed;

import dagger.Module;

/**
 * The add-a-camera wizard: each screen's injector in the AndroidInjector map, its view models in
 * ViewModelFactory's map, and the implementations behind its interfaces.
 */
@Module
public abstract class WizardScreensModule {
}
