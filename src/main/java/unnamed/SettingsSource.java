/*
 * Declares a source that streams SettingsType values, with a flag that asks for a forced refresh.
 */
package unnamed;

import io.reactivex.Observable;
import io.swagger.server.network.models.SettingsType;

import org.jetbrains.annotations.NotNull;

public interface SettingsSource {

    @NotNull
    Observable<SettingsType> observeSettings(boolean forceRefresh);
}
