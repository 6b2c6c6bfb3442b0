/*
 * Supplies TLS settings from the platform's default trust store and applies them to connections:
 * the trust managers and the SSLContext built from them are created on first use and cached in
 * static fields, then handed to OkHttp builders, to Ion through IonSetup, and to
 * HttpsURLConnection objects opened by openConnection.
 */
package ru.quadenex.videocomfort.network;

import androidx.annotation.NonNull;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import java.io.IOException;
import java.net.URL;
import java.net.URLConnection;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.cert.X509Certificate;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.OkHttpClient;

public class SslUtils {

    private static TrustManager[] trustManagers;

    private static SSLContext sslContext;

    public static URLConnection openUrl(@NonNull String url) throws IOException, NoSuchAlgorithmException, KeyManagementException {
        URL javaUrl = new URL(url);
        return openConnection(javaUrl);
    }

    public static HostnameVerifier getHostnameVerifier() {
        // The platform's default verifier, shared by every client configured here.
        return HttpsURLConnection.getDefaultHostnameVerifier();
    }

    public static SSLContext getSslContext() throws KeyManagementException, NoSuchAlgorithmException {
        if (sslContext == null) {
            sslContext = SSLContext.getInstance("TLS");
            // Null key managers mean no client certificate is offered; the trust managers come
            // from getTrustManagers, so both caches end up filled.
            sslContext.init(null, getTrustManagers(), new SecureRandom());
        }
        return sslContext;
    }

    public static TrustManager[] getTrustManagers() {
        if (trustManagers == null) {
            try {
                TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
                // A null KeyStore makes the factory use the system's installed CA certificates.
                factory.init((KeyStore) null);
                trustManagers = factory.getTrustManagers();
            } catch (NoSuchAlgorithmException | KeyStoreException e) {
                // Checked errors become IllegalStateException, and the cache stays null so a later
                // call tries again.
                throw new IllegalStateException(e);
            }
        }
        return trustManagers;
    }

    private static X509TrustManager getX509TrustManager() {
        // OkHttp needs an X509TrustManager alongside the socket factory; the first one found is
        // used.
        for (TrustManager manager : getTrustManagers()) {
            if (manager instanceof X509TrustManager) {
                return (X509TrustManager) manager;
            }
        }
        throw new IllegalStateException("No X509TrustManager available");
    }

    public static void setUnsafeOkHttpClient(OkHttpClient.Builder builder) {
        try {
            builder.sslSocketFactory(getSslContext().getSocketFactory(), getX509TrustManager());
            builder.hostnameVerifier(getHostnameVerifier());
        } catch (Exception e) {
            // Wraps the checked exceptions so callers configuring a builder need not catch them.
            throw new RuntimeException(e);
        }
    }

    public static URLConnection openConnection(@NonNull URL javaUrl) throws IOException, NoSuchAlgorithmException, KeyManagementException {
        // instrument returns a Firebase Performance Monitoring wrapper, and the HTTPS check below
        // is made on that wrapper.
        URLConnection connection = (URLConnection)FirebasePerfUrlConnection.instrument(javaUrl.openConnection());

        // Plain HTTP connections are returned without TLS settings.
        if (connection instanceof HttpsURLConnection) {
            HttpsURLConnection httpsUrlConnection = (HttpsURLConnection)connection;

            // Create an ssl socket factory with the default trust managers
            SSLSocketFactory sslSocketFactory = getSslContext().getSocketFactory();

            httpsUrlConnection.setSSLSocketFactory(sslSocketFactory);

            httpsUrlConnection.setHostnameVerifier(getHostnameVerifier());
        }
        return connection;
    }

}
