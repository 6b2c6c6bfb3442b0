package io.swagger.server;

import java.util.Arrays;
import java.util.List;

/**
 * Query values that hold a list. Retrofit writes a query value with toString().
 */
public class CollectionFormats {

  /**
   * A list sent as one comma-separated value, e.g. "a,b,c".
   */
  public static class CSVParams {

    protected List<String> params;

    public CSVParams(List<String> params) {
      this.params = params;
    }

    public CSVParams(String... params) {
      this.params = Arrays.asList(params);
    }

    @Override
    public String toString() {
      return params == null ? "" : String.join(",", params);
    }
  }
}
