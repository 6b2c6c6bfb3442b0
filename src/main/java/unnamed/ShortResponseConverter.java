/*
 * Retrofit converter that reads the whole response body as a string and parses it with
 * Short.valueOf. Text that is not numeric, is out of range, or is padded with whitespace throws
 * NumberFormatException.
 */
package unnamed;

import java.io.IOException;

import okhttp3.ResponseBody;
import retrofit2.Converter;

final class ShortResponseConverter implements Converter<ResponseBody, Short> {

    static final ShortResponseConverter INSTANCE = new ShortResponseConverter();

    @Override public Short convert(ResponseBody value) throws IOException {
        return Short.valueOf(value.string());
    }
}
