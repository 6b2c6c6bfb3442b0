/*
 * Adds an HTTP Basic Authorization header, built from username and password, to requests that do
 * not already carry one.
 */
package io.swagger.dmh.auth;

import java.io.IOException;

import okhttp3.Credentials;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class HttpBasicAuth implements Interceptor {
  private String username;
  private String password;

  @Override
  public Response intercept(Chain chain) throws IOException {
    Request request = chain.request();
    // An Authorization header already present wins, so this never adds a second one.
    if (request.header("Authorization") != null) {
      return chain.proceed(request);
    }

    String credentials = Credentials.basic(username, password);
    request = request.newBuilder()
      .addHeader("Authorization", credentials)
      .build();
    return chain.proceed(request);
  }
}
