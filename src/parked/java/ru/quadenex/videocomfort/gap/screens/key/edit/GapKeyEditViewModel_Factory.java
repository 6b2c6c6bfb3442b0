/*
 * A Dagger factory for GapKeyEditViewModel that holds six providers. On each get() it asks every
 * provider for a value and passes the results to a new view model. The constructor, create() and
 * get() all take the dependencies in one order: key lookup, key deletion, client, items
 * interactor, Gson and resource repository. The fields are declared in a different order, so when
 * adding a dependency, follow the parameter list rather than the field list. Nothing is cached, so
 * each view model gets whatever the providers return at that moment.
 */
package ru.quadenex.videocomfort.gap.screens.key.edit;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.quadenex.dmh.domain.interactor.ItemsInteractor;

import unnamed.Client;
import unnamed.DeleteKeyInteractor;
import unnamed.GetKeyInteractor;
import unnamed.ResourceRepository;

public final class GapKeyEditViewModel_Factory implements Factory<GapKeyEditViewModel> {
    /**
     * Declared first, but it is the fourth constructor parameter and the fourth argument in get().
     */
    private final Provider<ItemsInteractor> interactorProvider;
    private final Provider<GetKeyInteractor> getKeyInteractorProvider;
    private final Provider<Client> clientProvider;
    private final Provider<ResourceRepository> resourceRepositoryProvider;
    private final Provider<Gson> gsonProvider;
    private final Provider<DeleteKeyInteractor> deleteKeyInteractorProvider;

    /**
     * The parameters only store their providers. No provider is called until get().
     */
    public GapKeyEditViewModel_Factory(Provider<GetKeyInteractor> getKeyInteractorProvider, Provider<DeleteKeyInteractor> deleteKeyInteractorProvider, Provider<Client> clientProvider, Provider<ItemsInteractor> interactorProvider, Provider<Gson> gsonProvider, Provider<ResourceRepository> resourceRepositoryProvider) {
        this.getKeyInteractorProvider = getKeyInteractorProvider;
        this.deleteKeyInteractorProvider = deleteKeyInteractorProvider;
        this.clientProvider = clientProvider;
        this.interactorProvider = interactorProvider;
        this.gsonProvider = gsonProvider;
        this.resourceRepositoryProvider = resourceRepositoryProvider;
    }

    public static GapKeyEditViewModel_Factory create(Provider<GetKeyInteractor> getKeyInteractorProvider, Provider<DeleteKeyInteractor> deleteKeyInteractorProvider, Provider<Client> clientProvider, Provider<ItemsInteractor> interactorProvider, Provider<Gson> gsonProvider, Provider<ResourceRepository> resourceRepositoryProvider) {
        // Same argument order as the constructor, so create() and new build identical factories.
        return new GapKeyEditViewModel_Factory(getKeyInteractorProvider, deleteKeyInteractorProvider, clientProvider, interactorProvider, gsonProvider, resourceRepositoryProvider);
    }

    @Override
    public GapKeyEditViewModel get() {
        // Each provider is called once per get(), in the constructor's parameter order, and each
        // call returns a new view model.
        return new GapKeyEditViewModel(getKeyInteractorProvider.get(), deleteKeyInteractorProvider.get(), clientProvider.get(), interactorProvider.get(), gsonProvider.get(), resourceRepositoryProvider.get());
    }
}
