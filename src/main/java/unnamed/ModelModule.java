/*
 * Dagger module that supplies one TriggerSettings per application-scoped component, built with its
 * no-argument constructor on first request.
 */
package unnamed;

import dagger.Module;
import dagger.Provides;

import org.jetbrains.annotations.NotNull;

import ru.quadenex.core.di.scope.ApplicationScope;
import ru.quadenex.videocomfort.model.TriggerSettings;

@Module
public final class ModelModule {
    @Provides
    @NotNull
    @ApplicationScope
    public final TriggerSettings provideModel() {
        return new TriggerSettings();
    }
}
