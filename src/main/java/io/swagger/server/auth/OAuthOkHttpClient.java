/*
 * Lets the Oltu OAuth client send its requests through OkHttp. execute turns an OAuthClientRequest
 * into an OkHttp request and runs it synchronously through the Firebase Performance wrapper. It
 * then hands the raw body, content type, status and headers to Oltu's factory to build the
 * requested response type. Both constructors only set the OkHttp client used, and shutdown does
 * nothing, so that client's lifecycle stays with whoever created it.
 */
package io.swagger.server.auth;

import com.google.firebase.perf.network.FirebasePerfOkHttpClient;

import java.io.IOException;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.apache.oltu.oauth2.client.HttpClient;
import org.apache.oltu.oauth2.client.request.OAuthClientRequest;
import org.apache.oltu.oauth2.client.response.OAuthClientResponse;
import org.apache.oltu.oauth2.client.response.OAuthClientResponseFactory;
import org.apache.oltu.oauth2.common.exception.OAuthProblemException;
import org.apache.oltu.oauth2.common.exception.OAuthSystemException;

public class OAuthOkHttpClient implements HttpClient {

    private OkHttpClient client;

    public OAuthOkHttpClient() {
        this.client = new OkHttpClient();
    }

    @Override
    public <T extends OAuthClientResponse> T execute(OAuthClientRequest request, Map<String, String> headers,
                                                     String requestMethod, Class<T> responseClass)
            throws OAuthSystemException, OAuthProblemException {

        // Default body type, replaced when the caller passes a Content-Type header.
        MediaType mediaType = MediaType.parse("application/json");

        Request.Builder requestBuilder = new Request.Builder();
        requestBuilder.url(request.getLocationUri());

        if (headers != null) {
            for (Map.Entry<String, String> h : headers.entrySet()) {
                // Content-Type is matched case-insensitively and sets the body's media type
                // instead of being added as a plain header, so it is not sent twice.
                if (h.getKey().equalsIgnoreCase("Content-Type")) {
                    mediaType = MediaType.parse(h.getValue());
                } else {
                    requestBuilder.addHeader(h.getKey(), h.getValue());
                }
            }
        }

        // A request with no body is sent with no body, whatever the media type.
        RequestBody body = (request.getBody() != null ? RequestBody.create(mediaType, request.getBody()) : null);
        requestBuilder.method(requestMethod, body);

        Response response;
        try {
            response = FirebasePerfOkHttpClient.execute(this.client.newCall(requestBuilder.build()));
            return OAuthClientResponseFactory.createCustomResponse(
                response.body().string(),
                response.body().contentType().toString(),
                response.code(),
                response.headers().toMultimap(),
                responseClass
            );
        } catch (IOException e) {
            // I/O failures surface as OAuthSystemException, the checked type Oltu callers expect.
            throw new OAuthSystemException(e);
        }
    }

    public OAuthOkHttpClient(OkHttpClient client) {
        this.client = client;
    }

    @Override
    public void shutdown() {}
}
