/*
 * Injects a CastHelper into a ScanConstantKeyFragment for dagger: injectMembers takes one value
 * from the held provider and passes it to the static helper, which writes it into the fragment's
 * intentUtils field.
 */
package ru.quadenex.videocomfort.gap.screens.key.add;

import ru.quadenex.core.extensions.CastHelper;

public final class ScanConstantKeyFragment_MembersInjector implements dagger.MembersInjector<ScanConstantKeyFragment> {
    private final javax.inject.Provider<CastHelper> coreExtensionProvider;

    public ScanConstantKeyFragment_MembersInjector(javax.inject.Provider<CastHelper> coreExtensionProvider) {
        this.coreExtensionProvider = coreExtensionProvider;
    }

    @Override
    public void injectMembers(ScanConstantKeyFragment instance) {
        // Provider.get() is called on every injection, so whether fragments share one CastHelper
        // depends on the provider's scoping.
        injectCoreExtension(instance, coreExtensionProvider.get());
    }

    /**
     * Assigns the field directly, so intentUtils must stay non-private on the fragment.
     */
    public static void injectCoreExtension(ScanConstantKeyFragment scanConstantKeyFragment, CastHelper castHelper) {
        scanConstantKeyFragment.intentUtils = castHelper;
    }
}
