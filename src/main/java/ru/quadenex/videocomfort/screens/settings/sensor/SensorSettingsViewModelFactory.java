/*
 * Dagger factory that builds a SensorSettingsViewModel from a settings service provider. Each
 * get() asks the provider once and constructs a new view model. create() is a static alternative
 * to the constructor.
 */
package ru.quadenex.videocomfort.screens.settings.sensor;

import dagger.internal.Factory;

import javax.inject.Provider;

import unnamed.SensorSettingsService;

public final class SensorSettingsViewModelFactory implements Factory<SensorSettingsViewModel> {
  private final Provider<SensorSettingsService> settingsProvider;

  public SensorSettingsViewModelFactory(
      Provider<SensorSettingsService> settingsProvider) {
    this.settingsProvider = settingsProvider;
  }

  public static SensorSettingsViewModelFactory create(
      Provider<SensorSettingsService> settingsProvider) {
    return new SensorSettingsViewModelFactory(settingsProvider);
  }

  @Override
  public SensorSettingsViewModel get() {
    return new SensorSettingsViewModel(settingsProvider.get());
  }
}
