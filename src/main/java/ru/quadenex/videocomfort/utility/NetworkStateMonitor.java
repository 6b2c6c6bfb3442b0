/*
 * Abstract connectivity watcher whose subclasses implement onConnectivityChanged. Between register
 * and unregister, every CONNECTIVITY_ACTION broadcast is reduced to a connected flag and passed to
 * that method. checkConnectivity gives an immediate check.
 */
package ru.quadenex.videocomfort.utility;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.annotation.NonNull;

public abstract class NetworkStateMonitor {
    final Context context;

    final IntentFilter intentFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
    final BroadcastReceiver networkReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Connected only if the broadcast does not report no connectivity, and its NetworkInfo
            // extra exists and is in the CONNECTED state.
            boolean connected = !intent.getBooleanExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY, false);
            if (connected) {
                NetworkInfo networkInfo = intent.getParcelableExtra(ConnectivityManager.EXTRA_NETWORK_INFO);
                connected = networkInfo != null && networkInfo.getState() == NetworkInfo.State.CONNECTED;
            }
            onConnectivityChanged(connected);
        }
    };

    public NetworkStateMonitor(@NonNull Context context) {
        this.context = context;
    }

    public abstract void onConnectivityChanged(boolean connected);

    public void checkConnectivity() {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        // Reports only the disconnected case; when a network is connected, nothing is called.
        if (networkInfo == null || !networkInfo.isConnected()) {
            onConnectivityChanged(false);
        }
    }

    public void register() {
        context.registerReceiver(networkReceiver, intentFilter);
    }

    public void unregister() {
        // Context throws IllegalArgumentException when asked to unregister a receiver that is not
        // registered, so pair this call with register.
        context.unregisterReceiver(networkReceiver);
    }
}
