package unnamed;

import dagger.Module;

/**
 * The video screen: each screen's injector in the AndroidInjector map, its view models in
 * ViewModelFactory's map, and the implementations behind its interfaces.
 */
@Module
public abstract class VideoScreensModule {
}
