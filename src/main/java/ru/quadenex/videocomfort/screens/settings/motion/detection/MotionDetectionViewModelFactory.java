/*
 * Builds MotionDetectionViewModel instances for Dagger from three held providers. Each get() asks
 * every provider for a value and passes the settings service, camera repository and Gson to the
 * view model constructor in that order. Whether those dependencies are shared or new depends on
 * the providers supplied. create() is a static alternative to the constructor.
 */
package ru.quadenex.videocomfort.screens.settings.motion.detection;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

import unnamed.CameraRepository;
import unnamed.SensorSettingsService;

public final class MotionDetectionViewModelFactory implements Factory<MotionDetectionViewModel> {
  private final Provider<SensorSettingsService> settingsProvider;

  private final Provider<CameraRepository> cameraProvider;

  private final Provider<Gson> gsonProvider;

  public MotionDetectionViewModelFactory(Provider<SensorSettingsService> settingsProvider,
      Provider<CameraRepository> cameraProvider, Provider<Gson> gsonProvider) {
    this.settingsProvider = settingsProvider;
    this.cameraProvider = cameraProvider;
    this.gsonProvider = gsonProvider;
  }

  public static MotionDetectionViewModelFactory create(
      Provider<SensorSettingsService> settingsProvider, Provider<CameraRepository> cameraProvider,
      Provider<Gson> gsonProvider) {
    return new MotionDetectionViewModelFactory(settingsProvider, cameraProvider, gsonProvider);
  }

  @Override
  public MotionDetectionViewModel get() {
    // Providers are resolved here rather than at construction, and each call uses new, so every
    // get() returns a separate view model.
    return new MotionDetectionViewModel(settingsProvider.get(), cameraProvider.get(), gsonProvider.get());
  }
}
