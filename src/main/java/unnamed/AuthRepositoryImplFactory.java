/*
 * Dagger factory that builds an AuthRepositoryImpl from eight providers. It holds one provider per
 * constructor argument and asks each of them for a value only when get() runs. The static create
 * method and the constructor only store the providers. Nothing is resolved until get() is called.
 */
package unnamed;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.quadenex.dmh.data.persistence.DmhDatabase;
import ru.quadenex.videocomfort.metrics.CompositeMetrics;
import ru.quadenex.videocomfort.model.SessionState;

/**
 * The provider field names do not always match their value types, so when wiring, go by the
 * declared types. For example, appNavigatorProvider yields an AuthStore2.
 */
public final class AuthRepositoryImplFactory implements Factory<AuthRepositoryImpl> {
  private final Provider<AuthRepository> authDataSourceProvider;
  private final Provider<DeviceInfoProvider> deviceInfoProvider;
  private final Provider<AuthStore2> appNavigatorProvider;
  private final Provider<HouseIdStore> houseIdStoreProvider;
  private final Provider<DmhDatabase> databaseProvider;
  /**
   * This provider is named for metrics settings but yields a SessionState, which becomes the sixth
   * constructor argument.
   */
  private final Provider<SessionState> metricsSettingsProvider;
  private final Provider<CompositeMetrics> metricsProvider;
  private final Provider<AppSettings> appSettingsProvider;

  public AuthRepositoryImplFactory(Provider<AuthRepository> authDataSourceProvider, Provider<DeviceInfoProvider> deviceInfoProvider,
      Provider<AuthStore2> appNavigatorProvider, Provider<HouseIdStore> houseIdStoreProvider,
      Provider<DmhDatabase> databaseProvider, Provider<SessionState> metricsSettingsProvider,
      Provider<CompositeMetrics> metricsProvider, Provider<AppSettings> appSettingsProvider) {
    this.authDataSourceProvider = authDataSourceProvider;
    this.deviceInfoProvider = deviceInfoProvider;
    this.appNavigatorProvider = appNavigatorProvider;
    this.houseIdStoreProvider = houseIdStoreProvider;
    this.databaseProvider = databaseProvider;
    this.metricsSettingsProvider = metricsSettingsProvider;
    this.metricsProvider = metricsProvider;
    this.appSettingsProvider = appSettingsProvider;
  }

  @Override
  public AuthRepositoryImpl get() {
    // Every call queries all eight providers, in this exact order, and constructs a new
    // AuthRepositoryImpl. Reordering these calls would pass values to the wrong parameters
    // wherever types allow it, and would fail to compile elsewhere.
    return new AuthRepositoryImpl(authDataSourceProvider.get(), deviceInfoProvider.get(), appNavigatorProvider.get(), houseIdStoreProvider.get(), databaseProvider.get(), metricsSettingsProvider.get(), metricsProvider.get(), appSettingsProvider.get());
  }

  /**
   * Static entry point used by generated wiring. It wraps the constructor and does not touch any
   * provider.
   */
  public static AuthRepositoryImplFactory create(Provider<AuthRepository> authDataSourceProvider, Provider<DeviceInfoProvider> deviceInfoProvider,
      Provider<AuthStore2> appNavigatorProvider, Provider<HouseIdStore> houseIdStoreProvider,
      Provider<DmhDatabase> databaseProvider, Provider<SessionState> metricsSettingsProvider,
      Provider<CompositeMetrics> metricsProvider, Provider<AppSettings> appSettingsProvider) {
    return new AuthRepositoryImplFactory(authDataSourceProvider, deviceInfoProvider, appNavigatorProvider, houseIdStoreProvider, databaseProvider, metricsSettingsProvider, metricsProvider, appSettingsProvider);
  }
}
