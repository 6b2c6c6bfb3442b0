/*
 * Wraps an Intent whose action is fixed at construction and delivers it in-process through
 * LocalBroadcastManager, using the context from App's injector.
 */
package ru.quadenex.videocomfort.broadcast;

import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import ru.quadenex.videocomfort.App;

public class Broadcast extends Intent {

    protected Broadcast(@NonNull String action) {
        super(action);
    }

    public void send() {
        LocalBroadcastManager.getInstance(App.getInjector().getContext()).sendBroadcast(this);
    }
}
