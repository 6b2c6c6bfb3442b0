/*
 * Retrofit converter that reads a whole response body into a String; one shared instance serves
 * all calls because it holds no state.
 */
package unnamed;

import java.io.IOException;

import okhttp3.ResponseBody;
import retrofit2.Converter;

/** Converts response body to String */
final class StringResponseConverter implements Converter<ResponseBody, String> {
  static final StringResponseConverter INSTANCE = new StringResponseConverter();

  @Override public String convert(ResponseBody value) throws IOException {
    return value.string();
  }
}
