/*
 * Attaches an OAuth bearer token to requests that have no Authorization header, fetching a token
 * through the Oltu client and token request builder on first use. On a 401 or 403 it refreshes the
 * token once and replays the request; the retry flag stops any further loop. refreshAccessToken
 * compares against the token the failing request sent, so concurrent callers that fail with the
 * same stale token cause only one fetch. An optional listener receives each newly fetched token.
 */
package io.swagger.dmh.auth;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import org.apache.oltu.oauth2.client.OAuthClient;
import org.apache.oltu.oauth2.client.request.OAuthBearerClientRequest;
import org.apache.oltu.oauth2.client.request.OAuthClientRequest;
import org.apache.oltu.oauth2.client.response.OAuthJSONAccessTokenResponse;
import org.apache.oltu.oauth2.common.exception.OAuthProblemException;
import org.apache.oltu.oauth2.common.exception.OAuthSystemException;
import org.apache.oltu.oauth2.common.token.BasicOAuthToken;

public class OAuth implements Interceptor {

  /**
   * Called with the full token object from the token endpoint after each successful fetch.
   */
  public interface AccessTokenListener {
    public void notify(BasicOAuthToken token);
  }

  /**
   * Shared between threads; reads and writes go through the synchronized accessors below.
   */
  private volatile String accessToken;
  private OAuthClient oAuthClient;

  private OAuthClientRequest.TokenRequestBuilder tokenRequestBuilder;
  
  private AccessTokenListener accessTokenListener;

  /**
   * retry is true on the first pass and false on the replay, so each request gets at most one
   * refresh-and-retry.
   */
  private Response interceptWithRetry(Chain chain, boolean retry) throws IOException {
    Request request = chain.request();

    // If the request already have an authorization (eg. Basic auth), do nothing
    if (request.header("Authorization") != null) {
      return chain.proceed(request);
    }

    // If first time, get the token
    if (getAccessToken() == null) {
      refreshAccessToken(null);
    }

    if (getAccessToken() != null) {
      // Build OAuth request
      Request.Builder requestBuilder = request.newBuilder();
      // The token is captured here so the later refresh compares against the value this request
      // actually sent, even if another thread changes the field in the meantime.
      String accessToken = new String(getAccessToken());
      OAuthClientRequest oAuthRequest;
      try {
        oAuthRequest = new OAuthBearerClientRequest(request.url().toString())
                .setAccessToken(accessToken)
                .buildHeaderMessage();
      } catch (OAuthSystemException e) {
        throw new IOException(e);
      }
      
      // Process header parameters
      for (Map.Entry<String, String> header : oAuthRequest.getHeaders().entrySet()) {
        requestBuilder.addHeader(header.getKey(), header.getValue());
      }

      // Process query parameters
      requestBuilder.url(oAuthRequest.getLocationUri());
      
      Response response = chain.proceed(requestBuilder.build());
      // Example: a request sent with token A gets a 403, refreshAccessToken(A) fetches B and
      // returns true, the 403 body is closed, and the request is replayed once with B.
      if (response != null && (response.code() == HttpURLConnection.HTTP_UNAUTHORIZED || response.code() == HttpURLConnection.HTTP_FORBIDDEN) && retry) {

        try {
          // When the refresh reports no change, the original 401 or 403 response is returned to
          // the caller as is.
          if (refreshAccessToken(accessToken)) {
              response.body().close();
              return interceptWithRetry(chain, false);  
          }

        } catch (Exception e) {
          // The failed response's body is closed before the exception propagates, so its
          // connection is released.
          response.body().close();
          throw e;
        }
      }
      return response;
    }

    // No token could be obtained, proceed without authorization
    return chain.proceed(chain.request());
  }

  /**
   * Fetches a new token unless another caller already replaced expectedAccessToken.
   *
   * @return whether the current token differs from expectedAccessToken
   */
  public synchronized boolean refreshAccessToken(String expectedAccessToken) throws IOException {
    // A fetch happens only when there is no token or the current one is still the caller's stale
    // token. If another thread has already swapped it, the fetch is skipped.
    if (getAccessToken() == null || getAccessToken().equals(expectedAccessToken)) {
      try {
        OAuthJSONAccessTokenResponse accessTokenResponse = oAuthClient.accessToken(tokenRequestBuilder.buildBodyMessage());
        if (accessTokenResponse != null && accessTokenResponse.getAccessToken() != null) {
            setAccessToken(accessTokenResponse.getAccessToken());
            if (accessTokenListener != null) {
              BasicOAuthToken token = (BasicOAuthToken)accessTokenResponse.getOAuthToken();
              accessTokenListener.notify(token);
            }
        } else {
          // A response without a token leaves any old token in place and reports no change.
          return false;
        }
      } catch (OAuthSystemException e) {
        throw new IOException(e);
      } catch (OAuthProblemException e) {
        throw new IOException(e);
      }
    }
    // Example: expected A and current A, the fetch returns B, so true. Current is already B, so
    // there is no fetch and the result is true. The fetch returns A again, so false and the caller
    // does not retry.
    return !getAccessToken().equals(expectedAccessToken);
  }

  @Override
  public Response intercept(Chain chain) throws IOException {
    return interceptWithRetry(chain, true);
  }

  public synchronized String getAccessToken() {
    return accessToken;
  }
  
  public synchronized void setAccessToken(String accessToken) {
    this.accessToken = accessToken;
  }
  
}
