package ru.quadenex.videocomfort.broadcast;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.annotation.NonNull;

import io.reactivex.Observable;

import javax.inject.Inject;

import ru.quadenex.videocomfort.utility.NetworkStateMonitor;

/**
 * Whether the device is online, now and as it changes.
 */
public class NetworkConnectionHelper {

    private final Context context;

    @Inject
    public NetworkConnectionHelper(@NonNull Context context) {
        this.context = context;
    }

    public boolean isConnected() {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = manager != null ? manager.getActiveNetworkInfo() : null;
        return networkInfo != null && networkInfo.isConnected();
    }

    /**
     * Emits the connection state on every change, starting with the current one; the receiver is
     * registered while subscribed.
     */
    @NonNull
    public Observable<Boolean> observeConnection() {
        return Observable.create(emitter -> {
            NetworkStateMonitor monitor = new NetworkStateMonitor(context) {
                @Override
                public void onConnectivityChanged(boolean connected) {
                    emitter.onNext(connected);
                }
            };
            monitor.register();
            emitter.setCancellable(monitor::unregister);
        });
    }
}
