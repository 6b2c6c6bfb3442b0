/*
 * Abstract base for a decoder that runs on its own thread and feeds a MediaCodec from an Items
 * queue, while subclasses supply the codec, its setup, queue-size accounting and log output.
 * Producers take a free Item from the pool with poll, fill it, and hand it over with enqueue. An
 * Item carrying the flush flag first sends every queued non-config item back to the pool. start
 * fills the pool, resets the counters and launches the thread on this Runnable. tick records the
 * play window and wakes the thread, and stop interrupts, wakes and joins it. Errors and
 * decoded-frame counts go to native code through the mPtr handle.
 */
package ru.quadenex.vckit;

import android.annotation.TargetApi;
import android.media.MediaCodec;
import android.os.Build;
import android.util.Log;

import java.io.IOException;

@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
abstract class Decoder implements Runnable {

    /**
     * Flags private to this kit use bits 30 and 29, well above the low three bits that
     * BUFFER_FLAG_MASK_MEDIA_CODEC keeps. NOT_IN_POOL marks an Item that must not go back into the
     * pool.
     */
    public static final int BUFFER_FLAG_FLUSH = 1073741824;
    public static final int BUFFER_FLAG_MASK_MEDIA_CODEC = 0x07;
    public static final int BUFFER_FLAG_NOT_IN_POOL = 536870912;

    /**
     * Plain int with no lock. It is changed only through incBuffersInDecoder and
     * decBuffersInDecoder, and start sets it back to 0.
     */
    private int mBuffersInDecoder;
    private byte[] mDecoderConfig;
    private String mMimeType;
    /**
     * Native handle passed to every Native call. The constructor guarantees it is nonzero.
     */
    private final long mPtr;
    private Thread mThread;
    private int mTimebase;

    /**
     * These are volatile because the producer, the decoder thread and tick callers read and write
     * them on different threads. start resets all four to 0.
     */
    protected volatile long mDecoded;
    protected volatile long mPlayFrom;
    protected volatile long mPlayTo;
    protected volatile long mRendered;

    protected final MediaCodec.BufferInfo mBufferInfo = new MediaCodec.BufferInfo();
    protected final Items mInput = new Items();

    public Decoder(final long ptr) {

        super();

        mPtr = ptr;

        // A zero handle is refused here, so no Native call ever receives 0.
        if (mPtr == 0) {

            throw new RuntimeException("Error creating object");

        }

    }

    public void decBuffersInDecoder() {

        --mBuffersInDecoder;

    }

    /**
     * Returns false when the queue refuses the item or anything is thrown. Throwables are
     * swallowed, so a caller learns of failure only from the result.
     */
    public boolean enqueue(final Item item) {

        boolean enqueued = false;

        try {

            if ((item.flags & BUFFER_FLAG_FLUSH) != 0) {

                // Each non-config item flushed back to the pool is matched by one decQueueSize
                // call, so the subclass's queue count stays in step. Config items stay queued.
                int count = mInput.flush();

                if (Logger.showDebug()) {

                    log(Log.DEBUG, "Input flush", item.pts);

                }

                while (count-- > 0) {

                    decQueueSize();

                }

            }

            // When offerQueue refuses the item, it puts the item into the pool itself.
            enqueued = mInput.offerQueue(item);

            if (enqueued) {

                if (Logger.showDebug()) {

                    log(Log.DEBUG, "Input data", item.pts);

                }

            } else {

                if (Logger.showError()) {

                    log(Log.ERROR, "Input failed", item.pts);

                }

            }

        } catch (final Throwable t) {
        }

        return enqueued;

    }

    public void error(final int type, final int code) {

        Native.error(mPtr, type, code);

    }

    /**
     * The native side is told first, and only then is the value published to the decoder thread.
     */
    public void frameDecoded(final long decoded) {

        Native.frameDecoded(mPtr, decoded);

        mDecoded = decoded;

    }

    public int getBuffersInDecoder() {

        return mBuffersInDecoder;

    }

    public byte[] getDecoderConfig() {

        return mDecoderConfig;

    }

    public String getMimeType() {

        return mMimeType;

    }

    protected long getPtr() {

        return mPtr;

    }

    public int getTimebase() {

        return mTimebase;

    }

    public void incBuffersInDecoder() {

        ++mBuffersInDecoder;

    }

    /**
     * Reuses a pooled Item when one is free. If the pool is empty, a flush request still gets a
     * new Item flagged NOT_IN_POOL, so it is dropped rather than pooled later. A normal request
     * gets null, which means the input is full.
     */
    public Item poll(final int size, final long pts, final boolean flush) {

        Item item = null;

        try {

            item = mInput.pollPool();

            if (item != null) {

                item.set(size, pts, (flush ? BUFFER_FLAG_FLUSH : 0));

            } else {

                if (flush) {

                    item = new Item(size, pts, (BUFFER_FLAG_FLUSH | BUFFER_FLAG_NOT_IN_POOL));

                } else {

                    if (Logger.showDebug()) {

                        log(Log.DEBUG, "Input is full", pts);

                    }

                }

            }

        } catch (final Throwable t) {
        }

        return item;

    }

    public void setDecoderConfig(final byte[] config) {

        mDecoderConfig = config;

    }

    public void setMimeType(final String mime) {

        mMimeType = mime;

    }

    public void setTimebase(final int timebase) {

        mTimebase = timebase;

    }

    /**
     * Synchronized so that two concurrent calls cannot both see a null mThread and start two
     * threads. Calling it while the thread is running does nothing.
     */
    public synchronized void start() {

        if (mThread == null) {

            // The pool is rebuilt with getInputSize free Items before the thread exists, so the
            // thread never sees a half-built pool.
            mInput.init(getInputSize());

            mBuffersInDecoder = 0;
            mDecoded = 0;
            mPlayFrom = 0;
            mPlayTo = 0;
            mRendered = 0;

            mThread = new Thread(this);

            mThread.start();

        }

    }

    /**
     * Interrupting alone does not wake a thread blocked on the mInput monitor, so signal is sent
     * too. The join runs outside the lock, so this monitor is not held while waiting. An interrupt
     * of the caller does not cut the join short; it is restored once the thread has ended.
     */
    public void stop() {

        Thread thread;

        synchronized (this) {

            thread = mThread;

            if (thread != null) {

                thread.interrupt();

                mInput.signal();

            }

        }

        if (thread != null) {

            boolean interrupted = false;

            while (thread.isAlive()) {

                try {

                    thread.join();

                } catch (final InterruptedException e) {

                    interrupted = true;

                }

            }

            synchronized (this) {

                // mThread is cleared only if a start between the unlock and here has not already
                // replaced it with a new thread.
                if (mThread == thread) {

                    mThread = null;

                }

            }

            if (interrupted) {

                Thread.currentThread().interrupt();

            }

        }

    }

    /**
     * The window changes when to is 0 or differs from the stored end. For example, tick(100, 200)
     * followed by tick(150, 200) keeps mPlayFrom at 100. The result lets the caller see how far
     * rendering has got.
     */
    public long tick(final long from, final long to) {

        if (Logger.showDebug()) {

            log(Log.DEBUG, "Tick", from, to);

        }

        if ((to == 0x00) || (to != mPlayTo)) {

            mPlayFrom = from;
            mPlayTo = to;

        }

        // Wakes the decoder thread if it is waiting on the Items monitor, so it sees the new
        // window.
        mInput.signal();

        return mRendered;

    }

    public abstract void configure();

    public abstract MediaCodec createMediaCodec() throws IOException;

    public abstract void decQueueSize();

    public abstract int getInputSize();

    public abstract void incQueueSize();

    public abstract void log(int level, String message, long pts);

    public abstract void log(int level, String message, long from, long to);

    /**
     * Calls into the native library, keyed by the mPtr handle.
     */
    static class Native {

        public static native void error(long ptr, int type, int code);

        public static native void frameDecoded(long ptr, long frame);

        public static native void init();
    }

}
