/*
 * Dagger factory for LineCrossingViewModel. Each get call pulls a current SensorSettingsService
 * and CameraRepository from their providers and builds a new view model, so it caches nothing
 * itself. The static create method only wraps the two providers.
 */
package ru.quadenex.videocomfort.screens.settings.line.crossing;

import dagger.internal.Factory;

import javax.inject.Provider;

import unnamed.CameraRepository;
import unnamed.SensorSettingsService;

public final class LineCrossingViewModel_Factory implements Factory<LineCrossingViewModel> {
  private final Provider<SensorSettingsService> sensorSettingsServiceProvider;

  private final Provider<CameraRepository> cameraRepositoryProvider;

  public LineCrossingViewModel_Factory(Provider<SensorSettingsService> sensorSettingsServiceProvider,
      Provider<CameraRepository> cameraRepositoryProvider) {
    this.sensorSettingsServiceProvider = sensorSettingsServiceProvider;
    this.cameraRepositoryProvider = cameraRepositoryProvider;
  }

  @Override
  public LineCrossingViewModel get() {
    // Providers are asked at each call, not at construction, so their own scoping decides whether
    // instances are shared.
    return new LineCrossingViewModel(sensorSettingsServiceProvider.get(), cameraRepositoryProvider.get());
  }

  public static LineCrossingViewModel_Factory create(Provider<SensorSettingsService> sensorSettingsServiceProvider,
      Provider<CameraRepository> cameraRepositoryProvider) {
    return new LineCrossingViewModel_Factory(sensorSettingsServiceProvider, cameraRepositoryProvider);
  }
}
