/*
 * Adds an API key to each request that passes through this interceptor, as a query parameter or a
 * header, depending on the location given at construction. intercept reads the key from a mutable
 * field set by setApiKey, so it uses whatever was set last; until then the key is null. Any
 * location other than "query" or "header" sends the request on unchanged.
 */
package io.swagger.server.auth;

import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class ApiKeyAuth implements Interceptor  {

  private final String location;
  private final String paramName;

  private String apiKey;


  public ApiKeyAuth(String location, String paramName) {
      this.location = location;
      this.paramName = paramName;
  }

  public String getApiKey() {
    return apiKey;
  }

  public String getLocation() {
    return location;
  }

  public String getParamName() {
    return paramName;
  }

  @Override
  public Response intercept(Interceptor.Chain chain)
  throws IOException {
      Request request = chain.request();
      String newParamValue = apiKey;

      // Appends to any existing query instead of replacing it: query "a=1", name "key", value
      // "abc" gives "a=1&key=abc"; with no query the result is just "key=abc".
      if ("query".equals(location)) {
          String newQuery = request.url().uri().getQuery();
          String paramNameEquals = paramName + "=";

          if (newQuery != null) {
              newQuery += "&" + paramNameEquals + newParamValue;
          } else {
              newQuery = paramNameEquals + newParamValue;
          }

          URI newUri;
          try {
              newUri = new URI(request.url().uri().getScheme(),
                                  request.url().uri().getAuthority(),
                                  request.url().uri().getPath(),
                                  newQuery,
                                  request.url().uri().getFragment());
          } catch (URISyntaxException e) {
              // Wrapped so the failure fits the IOException that intercept may throw.
              throw new IOException(e);
          }

          Request.Builder builder = request.newBuilder();

          // toURL can throw MalformedURLException, which is itself an IOException and so leaves
          // intercept as one.
          builder.url(newUri.toURL());
          request = builder.build();
      } else if ("header".equals(location)) {
          Request.Builder builder = request.newBuilder();
          // addHeader keeps any header of the same name already on the request and adds another
          // beside it.
          builder.addHeader(paramName, apiKey);
          request = builder.build();
      }

      return chain.proceed(request);
  }

  public void setApiKey(String apiKey) {
    this.apiKey = apiKey;
  }
}
