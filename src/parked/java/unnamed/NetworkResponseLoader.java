package unnamed;

import android.text.TextUtils;

import com.koushikdutta.ion.ResponseServedFrom;

public class NetworkResponseLoader extends IonLoaderBase {
    @Override
    public Loader<com.koushikdutta.async.i> load(final com.koushikdutta.ion.j ion,
            final com.koushikdutta.async.http.c request,
            final LoadCallback<com.koushikdutta.ion.u.a> callback) {
        // Only schemes starting with "http" are handled. Any other returns null and starts no
        // request.
        String scheme = request.i().getScheme();

        // only handle http and https
        if (!scheme.startsWith("http"))
            return null;

        return (Loader<com.koushikdutta.async.i>) (Loader) ion.d()
                .a(request, new FutureCallback() {

                    @Override
                    public void onCompleted(Exception e, com.koushikdutta.async.http.d result) {
                        // These defaults describe a failed call: no result, length -1, and the
                        // network as source.
                        ResponseServedFrom servedFrom = ResponseServedFrom.LOADED_FROM_NETWORK;
                        long contentLength = -1;
                        com.koushikdutta.ion.h ionResult = null;
                        com.koushikdutta.async.http.c actualRequest = null;
                        if (result != null) {
                            actualRequest = result.j();
                            ionResult = new com.koushikdutta.ion.h(result.k(), result.message(), result.l());
                            contentLength = com.koushikdutta.async.http.l.a(ionResult.a());

                            // A missing or unknown header value keeps the network default, since
                            // TextUtils.equals accepts null.
                            String cache = result.l().b("X-Served-From");
                            if (TextUtils.equals(cache, "cache"))
                                servedFrom = ResponseServedFrom.LOADED_FROM_CACHE;
                            else if (TextUtils.equals(cache, "conditional-cache"))
                                servedFrom = ResponseServedFrom.LOADED_FROM_CONDITIONAL_CACHE;
                        }

                        // The callback runs once on success and on failure alike. e carries any
                        // error, and result may be null.
                        callback.onResult(e, new com.koushikdutta.ion.u.a(result, contentLength, servedFrom, ionResult, actualRequest));
                    }
                });
    }
}
