/*
 * Supplies a header map for requests, with DEFAULT built once when the interface is initialised.
 */
package unnamed;

import com.bumptech.glide.load.model.LazyHeaders;

import java.util.Collections;
import java.util.Map;

/**
 * Provides headers for requests.
 */
public interface HeadersProvider {
  HeadersProvider DEFAULT = createDefaultHeaders();

  Map<String, String> getHeaders();

  static HeadersProvider createDefaultHeaders() {
    new HeadersProvider() {
      @Override
      public Map<String, String> getHeaders() {
        return Collections.emptyMap();
      }
    };
    // DEFAULT reports the getHeaders of one LazyHeaders built with the builder's default settings.
    return new LazyHeaders.Builder().build()::getHeaders;
  }
}
