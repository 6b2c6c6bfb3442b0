/*
 * Hands back one ByteBuffer again and again, resetting its read position to zero on each load; the
 * nested Factory wraps a buffer in a new rewinder and reports ByteBuffer as its type.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public class ByteBufferRewinder implements Loader2<ByteBuffer> {
    private final ByteBuffer buffer;

    public ByteBufferRewinder(ByteBuffer buffer) {
        this.buffer = buffer;
    }

    /**
     * Only the position is reset, so the limit and contents stay as they were, and the same buffer
     * object is returned on every call.
     */
    @Override
    @NonNull
    public ByteBuffer load() {
        ((Buffer) buffer).position(0);
        return buffer;
    }

    @Override
    public void release() {
        // Do nothing.
    }

    public static class Factory implements Loader2.LoaderFactory<ByteBuffer> {

        @Override
        @NonNull
        public Loader2<ByteBuffer> create(ByteBuffer data) {
            return new ByteBufferRewinder(data);
        }

        @Override
        @NonNull
        public Class<ByteBuffer> getType() {
            return ByteBuffer.class;
        }
    }
}
