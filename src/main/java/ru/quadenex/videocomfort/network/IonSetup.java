/*
 * Returns an Ion request builder, first fitting the default Ion client's SSL middleware with
 * SslUtils' hostname verifier, SSL context and trust managers.
 */
package ru.quadenex.videocomfort.network;

import android.content.Context;

import androidx.annotation.NonNull;

import com.koushikdutta.async.http.spdy.SpdyMiddleware;
import com.koushikdutta.ion.Ion;
import com.koushikdutta.ion.builder.Builders;
import com.koushikdutta.ion.builder.LoadBuilder;

public class IonSetup {

    private static boolean sslInitialized = false;

    public static LoadBuilder<Builders.Any.B> getIon(@NonNull Context context) {
        // The static flag makes the setup run once per process; any exception is swallowed and
        // leaves the flag false, so the next call tries again while this one still returns a
        // builder.
        if (!sslInitialized) {
            try {
                Ion ion = Ion.getDefault(context);

                SpdyMiddleware sslMiddleware = ion.getHttpClient().getSSLSocketMiddleware();
                sslMiddleware.setHostnameVerifier(SslUtils.getHostnameVerifier());
                sslMiddleware.setSSLContext(SslUtils.getSslContext());
                sslMiddleware.setTrustManagers(SslUtils.getTrustManagers());
                sslInitialized = true;
            } catch (Exception ex) {
            }
        }

        // the default Ion instance uses the SSL middleware configured above
        return Ion.with(context);
    }
}
