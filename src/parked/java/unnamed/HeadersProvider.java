package unnamed;

import java.util.Collections;
import java.util.Map;

/**
 * Provides headers for requests.
 */
public interface HeadersProvider {
  /**
   * Built once, on first use of this interface, and shared by all callers.
   */
  HeadersProvider DEFAULT = createDefaultHeaders();

  Map<String, String> getHeaders();

  static HeadersProvider createDefaultHeaders() {
    new HeadersProvider() {
      @Override
      public Map<String, String> getHeaders() {
        return Collections.emptyMap();
      }
    };
    return new HeadersBuilder.Builder().build();
  }
}
