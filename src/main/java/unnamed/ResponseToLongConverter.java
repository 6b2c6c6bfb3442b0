/*
 * Retrofit converter that reads an HTTP response body as text and parses it as a decimal Long.
 */
package unnamed;

import java.io.IOException;

import okhttp3.ResponseBody;
import retrofit2.Converter;

final class ResponseToLongConverter implements Converter<ResponseBody, Long> {
    static final ResponseToLongConverter INSTANCE = new ResponseToLongConverter();

    @Override
    public Long convert(ResponseBody value) throws IOException {
        // Surrounding whitespace or non-numeric text throws NumberFormatException.
        return Long.valueOf(value.string());
    }
}
