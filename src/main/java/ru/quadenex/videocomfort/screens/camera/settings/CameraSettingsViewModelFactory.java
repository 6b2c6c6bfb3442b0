/*
 * Supplies CameraSettingsViewModel instances to Dagger from four providers: CameraApi2,
 * CameraInteractor, EventRepository and FragmentsSource. Each get call pulls one value from every
 * provider and hands them to the view model's constructor in that fixed order. Match by type
 * rather than by field name when changing the wiring, and change both sides together if the
 * parameter order changes.
 */
package ru.quadenex.videocomfort.screens.camera.settings;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.quadenex.videocomfort.domain.interactor.camera.CameraInteractor;

import unnamed.CameraApi2;
import unnamed.EventRepository;
import unnamed.FragmentsSource;

public final class CameraSettingsViewModelFactory implements Factory<CameraSettingsViewModel> {
  private final Provider<CameraApi2> repositoryProvider;

  private final Provider<CameraInteractor> interactorProvider;

  private final Provider<EventRepository> storageProvider;

  private final Provider<FragmentsSource> eventsProvider;

  public CameraSettingsViewModelFactory(Provider<CameraApi2> repositoryProvider,
      Provider<CameraInteractor> interactorProvider, Provider<EventRepository> storageProvider,
      Provider<FragmentsSource> eventsProvider) {
    this.repositoryProvider = repositoryProvider;
    this.interactorProvider = interactorProvider;
    this.storageProvider = storageProvider;
    this.eventsProvider = eventsProvider;
  }

  public static CameraSettingsViewModelFactory create(Provider<CameraApi2> repositoryProvider,
      Provider<CameraInteractor> interactorProvider, Provider<EventRepository> storageProvider,
      Provider<FragmentsSource> eventsProvider) {
    return new CameraSettingsViewModelFactory(repositoryProvider, interactorProvider, storageProvider, eventsProvider);
  }

  @Override
  public CameraSettingsViewModel get() {
    // Builds a new view model on every call; whether the dependencies are shared between calls
    // depends on the providers.
    return new CameraSettingsViewModel(repositoryProvider.get(), interactorProvider.get(), storageProvider.get(), eventsProvider.get());
  }
}
