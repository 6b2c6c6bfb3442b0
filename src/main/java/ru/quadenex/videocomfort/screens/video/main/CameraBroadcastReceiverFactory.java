/*
 * Dagger factory that creates a new CameraBroadcastReceiver on every get call from the
 * SessionState its provider supplies.
 */
package ru.quadenex.videocomfort.screens.video.main;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.quadenex.videocomfort.model.SessionState;

/**
 * Фабрика для производства класса CameraBroadcastReceiver.
 */
public final class CameraBroadcastReceiverFactory implements Factory<CameraBroadcastReceiver> {

    private final Provider<SessionState> serverConfigProvider;

    public CameraBroadcastReceiverFactory(Provider<SessionState> serverConfigProvider) {
        this.serverConfigProvider = serverConfigProvider;
    }

    public static CameraBroadcastReceiverFactory create(Provider<SessionState> serverConfigProvider) {
        return new CameraBroadcastReceiverFactory(serverConfigProvider);
    }

    @Override
    public CameraBroadcastReceiver get() {
        // The provider is queried on each call, so each receiver gets whatever SessionState the
        // provider yields at that moment.
        return new CameraBroadcastReceiver(serverConfigProvider.get());
    }
}
