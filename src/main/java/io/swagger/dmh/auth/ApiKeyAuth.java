/*
 * Adds a configured name/value credential to each outgoing OkHttp request, as a query parameter
 * when location is "query" or as a header when it is "header". Any other location, including null,
 * passes the request through unchanged.
 */
package io.swagger.dmh.auth;

import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class ApiKeyAuth implements Interceptor {
  private String location;
  private String paramName;

  private String paramValue;

  @Override
  public Response intercept(Chain chain) throws IOException {
    Request request = chain.request();

    // The constant is compared first, so a null location reaches neither branch and does not
    // throw.
    if ("query".equals(location)) {
      String newQuery = request.url().uri().getQuery();
      // The pair is appended after existing parameters, so page=2 becomes
      // page=2&paramName=paramValue. With no query, the pair is the whole query.
      String paramPair = this.paramName + "=" + this.paramValue;
      if (newQuery == null) {
        newQuery = paramPair;
      } else {
        newQuery += "&" + paramPair;
      }

      URI newUri;
      try {
        // The five-argument URI constructor percent-encodes characters that are illegal in a
        // query. A malformed result is rethrown as IOException, so the call fails like a network
        // error.
        newUri = new URI(request.url().uri().getScheme(), request.url().uri().getAuthority(),
            request.url().uri().getPath(), newQuery, request.url().uri().getFragment());
      } catch (URISyntaxException e) {
        throw new IOException(e);
      }

      Request.Builder requestBuilder = request.newBuilder();
      requestBuilder.url(newUri.toURL());
      request = requestBuilder.build();
    } else if ("header".equals(location)) {
      Request.Builder requestBuilder = request.newBuilder();
      // addHeader appends rather than replaces, so an existing header with the same name is kept
      // alongside the new one.
      requestBuilder.addHeader(paramName, paramValue);
      request = requestBuilder.build();
    }

    return chain.proceed(request);
  }
}
