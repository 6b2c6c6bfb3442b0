package io.swagger.server;

import java.util.List;
import java.util.Map;

/**
 * An error answer (4xx/5xx) of the VC server: its HTTP code and body.
 */
public class ApiException extends Exception {

  private final int code;
  private final String responseBody;

  public ApiException(int code, Map<String, List<String>> responseHeaders, String responseBody) {
    super("HTTP " + code);
    this.code = code;
    this.responseBody = responseBody;
  }

  public int getCode() {
    return code;
  }

  public String getResponseBody() {
    return responseBody;
  }
}
