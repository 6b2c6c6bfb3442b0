/*
 * Creates ViewModels by looking up the requested class in an injected map of providers, so each
 * registered ViewModel type is built by its own provider.
 */
package ru.quadenex.videocomfort.di;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import java.util.Map;

import javax.inject.Inject;
import javax.inject.Provider;

import org.jetbrains.annotations.NotNull;

import ru.quadenex.core.di.scope.ApplicationScope;

@ApplicationScope
public final class ViewModelFactory implements ViewModelProvider.Factory {

    @NotNull
    private final Map<Class<? extends ViewModel>, Provider<ViewModel>> providers;

    @Inject
    public ViewModelFactory(@NotNull Map<Class<? extends ViewModel>,
            Provider<ViewModel>> providers) {
        this.providers = providers;
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends ViewModel> T create(@NotNull final Class<T> modelClass) {
        // The lookup is by exact class, so a subclass not registered as a key is not found; a
        // missing key and a provider returning null both end in the IllegalStateException below.
        Provider<ViewModel> provider = providers.get(modelClass);
        if (provider != null) {
            ViewModel viewModel = provider.get();
            if (viewModel != null) {
                return (T) viewModel;
            }
        }
        throw new IllegalStateException("Unknown viewModel class: " + modelClass);
    }
}
