package ru.quadenex.videocomfort.gap.screens.key.add;

import ru.quadenex.core.extensions.CastHelper;

public final class ScanConstantKeyFragment_MembersInjector implements dagger.MembersInjector<ScanConstantKeyFragment> {
    /**
     * Assigns the field directly, so intentUtils must stay non-private on the fragment.
     */
    public static void injectCoreExtension(ScanConstantKeyFragment scanConstantKeyFragment, CastHelper castHelper) {
        scanConstantKeyFragment.intentUtils = castHelper;
    }
}
