/*
 * Retrofit converter that reads the whole response body as a string and returns its single
 * character. The shared INSTANCE holds no state.
 */
package unnamed;

import java.io.IOException;

final class CharacterConverter implements retrofit2.Converter<okhttp3.ResponseBody, Character> {
    static final CharacterConverter INSTANCE = new CharacterConverter();

    @Override
    public Character convert(okhttp3.ResponseBody value) throws IOException {
        String s = value.string();
        // Example: a body of "ab" (length 2) or an empty body throws IOException.
        if (s.length() != 1) {
            throw new IOException("Expected body of length 1 for Character conversion but was "
                    + s.length());
        }
        return s.charAt(0);
    }
}
