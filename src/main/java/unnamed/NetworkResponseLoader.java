/*
 * Ion loader for http and https URIs: it sends the request through Ion's HTTP client and, once
 * connected, reports a LoaderEmitter carrying the response, its content length, its headers, the
 * request actually sent, and whether the body came from the network, the cache or a conditional
 * cache.
 */
package unnamed;

import android.text.TextUtils;

import com.koushikdutta.async.DataEmitter;
import com.koushikdutta.async.future.Future;
import com.koushikdutta.async.future.FutureCallback;
import com.koushikdutta.async.http.AsyncHttpRequest;
import com.koushikdutta.async.http.AsyncHttpResponse;
import com.koushikdutta.async.http.HttpUtil;
import com.koushikdutta.async.http.callback.HttpConnectCallback;
import com.koushikdutta.ion.HeadersResponse;
import com.koushikdutta.ion.Ion;
import com.koushikdutta.ion.Loader;
import com.koushikdutta.ion.ResponseServedFrom;
import com.koushikdutta.ion.loader.SimpleLoader;

public class NetworkResponseLoader extends SimpleLoader {
    @Override
    public Future<DataEmitter> load(final Ion ion,
            final AsyncHttpRequest request,
            final FutureCallback<Loader.LoaderEmitter> callback) {
        String scheme = request.getUri().getScheme();

        // only handle http and https
        if (!scheme.startsWith("http"))
            return null;

        // The client's future is cast through the raw Future type so it can be returned as
        // Future<DataEmitter>; the value itself is not converted.
        return (Future<DataEmitter>) (Future) ion.getHttpClient()
                .execute(request, new HttpConnectCallback() {

                    @Override
                    public void onConnectCompleted(Exception e, AsyncHttpResponse result) {
                        ResponseServedFrom servedFrom = ResponseServedFrom.LOADED_FROM_NETWORK;
                        // Defaults used when result is null: length -1, network as the source, and
                        // null headers and request.
                        long contentLength = -1;
                        HeadersResponse ionResult = null;
                        AsyncHttpRequest actualRequest = null;
                        if (result != null) {
                            actualRequest = result.getRequest();
                            ionResult = new HeadersResponse(result.code(), result.message(), result.headers());
                            contentLength = HttpUtil.contentLength(ionResult.getHeaders());

                            // X-Served-From picks the source: "cache" maps to LOADED_FROM_CACHE,
                            // "conditional-cache" to LOADED_FROM_CONDITIONAL_CACHE, and any other
                            // value, or no header, keeps network.
                            String cache = result.headers().get("X-Served-From");
                            if (TextUtils.equals(cache, "cache"))
                                servedFrom = ResponseServedFrom.LOADED_FROM_CACHE;
                            else if (TextUtils.equals(cache, "conditional-cache"))
                                servedFrom = ResponseServedFrom.LOADED_FROM_CONDITIONAL_CACHE;
                        }

                        // The callback runs on success and on failure alike; on failure it gets e
                        // together with whatever fields were filled, possibly null ones and -1.
                        callback.onCompleted(e, new Loader.LoaderEmitter(result, contentLength, servedFrom, ionResult, actualRequest));
                    }
                });
    }
}
