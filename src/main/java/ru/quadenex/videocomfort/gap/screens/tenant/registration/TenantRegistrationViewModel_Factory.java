/*
 * Builds TenantRegistrationViewModel instances for the dependency-injection framework from six
 * providers, one per constructor argument. Each get() call asks every provider for a value at that
 * moment and passes the values in a fixed order. Whether those values are shared between view
 * models is decided by the providers, not here. create is a static shortcut to the constructor
 * with the same parameter order.
 */
package ru.quadenex.videocomfort.gap.screens.tenant.registration;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.quadenex.videocomfort.utility.EmailValidator;
import ru.quadenex.videocomfort.utility.ResourceProvider;

import unnamed.FlatRepository;
import unnamed.HouseRepository;
import unnamed.TenantRepository;

public final class TenantRegistrationViewModel_Factory implements Factory<TenantRegistrationViewModel> {
  /**
   * Providers are kept unresolved, so no repository, Gson or validator is obtained until get()
   * runs.
   */
  private final Provider<FlatRepository> flatRepositoryProvider;

  private final Provider<TenantRepository> tenantRepositoryProvider;

  private final Provider<ResourceProvider> resourceProviderProvider;

  private final Provider<HouseRepository> houseRepositoryProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<EmailValidator> emailValidatorProvider;

  public TenantRegistrationViewModel_Factory(Provider<FlatRepository> flatRepositoryProvider,
      Provider<TenantRepository> tenantRepositoryProvider, Provider<ResourceProvider> resourceProviderProvider,
      Provider<HouseRepository> houseRepositoryProvider, Provider<Gson> gsonProvider,
      Provider<EmailValidator> emailValidatorProvider) {
    this.flatRepositoryProvider = flatRepositoryProvider;
    this.tenantRepositoryProvider = tenantRepositoryProvider;
    this.resourceProviderProvider = resourceProviderProvider;
    this.houseRepositoryProvider = houseRepositoryProvider;
    this.gsonProvider = gsonProvider;
    this.emailValidatorProvider = emailValidatorProvider;
  }

  @Override
  public TenantRegistrationViewModel get() {
    // Positional arguments must follow the view model constructor's parameter order, since several
    // of them would be mixed up only if their types happened to match. Every call returns a new
    // view model instance.
    return new TenantRegistrationViewModel(flatRepositoryProvider.get(), tenantRepositoryProvider.get(), resourceProviderProvider.get(), houseRepositoryProvider.get(), gsonProvider.get(), emailValidatorProvider.get());
  }

  public static TenantRegistrationViewModel_Factory create(Provider<FlatRepository> flatRepositoryProvider,
      Provider<TenantRepository> tenantRepositoryProvider, Provider<ResourceProvider> resourceProviderProvider,
      Provider<HouseRepository> houseRepositoryProvider, Provider<Gson> gsonProvider,
      Provider<EmailValidator> emailValidatorProvider) {
    // Same wiring as the constructor; it exists so callers can build the factory through a static
    // method.
    return new TenantRegistrationViewModel_Factory(flatRepositoryProvider, tenantRepositoryProvider, resourceProviderProvider, houseRepositoryProvider, gsonProvider, emailValidatorProvider);
  }
}
