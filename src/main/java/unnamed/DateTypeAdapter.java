/*
 * Gson adapter that maps Date to and from a JSON number, with subclasses choosing the unit through
 * toTimestamp and fromTimestamp. JSON null reads as null, and a null Date writes as JSON null.
 * When acceptNegative is false, negative values also become null in both directions.
 */
package unnamed;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.Date;

abstract class DateTypeAdapter extends TypeAdapter<Date> {

    private final boolean acceptNegative;

    public DateTypeAdapter(boolean acceptNegative) {
        this.acceptNegative = acceptNegative;
    }

    @Override
    public final Date read(JsonReader reader) throws IOException {
        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull();
            return null;
        }
        final long time = reader.nextLong();
        // Example: with acceptNegative false, -1 reads as null, yet nextLong has already consumed
        // the token, so the reader stays aligned.
        if (time < 0 && !acceptNegative) {
            return null;
        }
        return fromTimestamp(time);
    }

    @Override
    public final void write(JsonWriter writer, Date date) throws IOException {
        // The negative test uses getTime milliseconds, not the subclass's timestamp value.
        if (date == null || (date.getTime() < 0 && !acceptNegative)) {
            writer.nullValue();
        } else {
            writer.value(toTimestamp(date));
        }
    }

    protected abstract long toTimestamp(Date date);

    protected abstract Date fromTimestamp(long ts);

}
