package unnamed;

/**
 * The app's settings store; SettingsStoreFactory builds a new one on every get().
 */
public final class SettingsStore {
}
