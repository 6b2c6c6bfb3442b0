/*
 * Adapts Oltu's HttpClient interface to OkHttp, so OAuth token requests run as OkHttp calls
 * wrapped by Firebase Performance. execute turns an Oltu request into an OkHttp request and sends
 * it synchronously. It then passes the raw body, content type, status and headers to Oltu's
 * response factory, which parses them into the requested response class.
 */
package io.swagger.dmh.auth;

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
    /**
     * Created in the constructor and used by every execute call.
     */
    private OkHttpClient httpClient;

    public OAuthOkHttpClient() {
        this.httpClient = new OkHttpClient();
    }

    @Override
    public void shutdown() {
    }

    @Override
    public <T extends OAuthClientResponse> T execute(OAuthClientRequest request,
      Map<String, String> headers, String requestMethod,
      Class<T> responseClass) throws OAuthSystemException,
      OAuthProblemException {

        // Body media type used unless the caller's headers carry a Content-Type.
        MediaType mediaType = MediaType.parse("application/json");
        Request.Builder bldr = new Request.Builder();

        bldr.url(request.getLocationUri());
        if (headers != null) {
            for (Map.Entry<String, String> header :  headers.entrySet()) {
                // Content-Type is matched case-insensitively and becomes the body's media type
                // instead of a header, because OkHttp takes the content type from the RequestBody.
                if(header.getKey().equalsIgnoreCase("Content-Type")) {
                    mediaType = MediaType.parse(header.getValue());
                } else {
                    bldr.addHeader(header.getKey(), header.getValue());
                }
            }
        }

        // A request without a body is sent with a null body, which OkHttp accepts only for methods
        // that permit no body, such as GET.
        bldr.method(
                requestMethod,
                (request.getBody() != null?
                 RequestBody.create(mediaType, request.getBody()): null)
              );

        Response response;
        try {
            response = FirebasePerfOkHttpClient.execute(this.httpClient.newCall(bldr.build()));
            return OAuthClientResponseFactory.createCustomResponse(
                                                response.body().string(),
                                                response.body().contentType().toString(),
                                                response.code(),
                                                response.headers().toMultimap(),
                                                responseClass);

        }
        catch (IOException e) {
            // Network failures become OAuthSystemException, which OAuth.refreshAccessToken in turn
            // rethrows as IOException.
            throw new OAuthSystemException(e);
        }

    }
}
