package ru.quadenex.videocomfort.wizard;

import dagger.b;

import ru.quadenex.videocomfort.model.SelectedCamera;

/**
 * Each method assigns one field of the fragment directly. Those fields must therefore stay visible
 * within this package.
 */
public final class WizardFragmentInjector implements b<WizardFragment> {
    public static void injectConfig(WizardFragment fragment, ApiDescription apiDescription) {
        fragment.wizardComponent=apiDescription;
    }

    public static void injectSession(WizardFragment fragment, WizardSession session) {
        fragment.wizardSettings=session;
    }

    public static void injectPreferences(WizardFragment fragment, SelectedCamera selectedCamera) {
        fragment.cameraHolder=selectedCamera;
    }
}
