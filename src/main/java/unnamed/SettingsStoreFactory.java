/*
 * Dagger factory with no dependencies: create returns one shared factory, while each get builds a
 * new SettingsStore.
 */
package unnamed;

import dagger.internal.Factory;

public final class SettingsStoreFactory implements Factory<SettingsStore> {
    private static final SettingsStoreFactory INSTANCE = new SettingsStoreFactory();

    @Override
    public SettingsStore get() {
        return new SettingsStore();
    }

    public static SettingsStoreFactory create() {
        return INSTANCE;
    }
}
