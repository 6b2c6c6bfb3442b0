package io.swagger.dmh;

import java.util.List;

/**
 * Collection parameters of the DMH APIs. Retrofit writes a query parameter with toString().
 */
public class CollectionFormats {

    /** Comma-separated values, e.g. [1, 2] as "1,2". */
    public static class CSVParams {
        protected List<String> params;

        public CSVParams(List<String> params) {
            this.params = params;
        }

        public List<String> getParams() {
            return params;
        }

        @Override
        public String toString() {
            return String.join(",", params);
        }
    }
}
