package ru.quadenex.vckit;

import android.annotation.TargetApi;
import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.media.MediaFormat;
import android.os.Build;
import android.util.Log;
import android.view.Surface;

import java.io.IOException;
import java.nio.ByteBuffer;

/**
 * Decodes compressed video with MediaCodec on the thread that calls run() and renders each frame
 * onto the player's Surface when its pts falls inside the play window that tick() sets.
 * Subclasses set the MIME type and shape the input (H264Decoder).
 */
@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
abstract class VideoDecoder extends Decoder {

    private static final int INPUT_QUEUE_SIZE = 30;
    private static final long TIMEOUT_DEQUEUE_US = 0;
    private static final long TIMEOUT_WAIT_MS = 5;
    private static final String THIS_CLASS = Logger.getTag(VideoDecoder.class);

    private int mHeight;
    private int mWidth;

    /**
     * The surface string is the native side's name for the output; the Surface itself is fetched
     * with Native.getSurface when the codec is created.
     */
    protected VideoDecoder(final long ptr, final String surface) {

        super(ptr);

    }

    /**
     * The first decoder, not encoder, that lists the MIME type, or null.
     */
    protected static MediaCodecInfo findDecoderInfo(final String mime) {

        for (int i = 0; i < MediaCodecList.getCodecCount(); ++i) {

            final MediaCodecInfo info = MediaCodecList.getCodecInfoAt(i);

            if (!info.isEncoder()) {

                for (final String type : info.getSupportedTypes()) {

                    if (type.equalsIgnoreCase(mime)) {

                        return info;

                    }

                }

            }

        }

        return null;

    }

    @Override
    public MediaCodec createMediaCodec() throws IOException {

        final MediaFormat format = MediaFormat.createVideoFormat(getMimeType(), mWidth, mHeight);

        final MediaCodec codec = MediaCodec.createDecoderByType(getMimeType());

        codec.configure(format, Native.getSurface(getPtr()), null, 0);

        return codec;

    }

    @Override
    public void decQueueSize() {
    }

    @Override
    public int getInputSize() {

        return INPUT_QUEUE_SIZE;

    }

    @Override
    public void incQueueSize() {
    }

    @Override
    public void log(final int level, final String message, final long pts) {

        Log.println(level, THIS_CLASS, String.format("%s pts=%,d play=%,d-%,d decoded=%,d rendered=%,d input=%d/%d", message,
                pts, mPlayFrom, mPlayTo, mDecoded, mRendered, mInput.getQueueSize(), mInput.getPoolSize()));

    }

    @Override
    public void log(final int level, final String message, final long from, final long to) {

        Log.println(level, THIS_CLASS, String.format("%s %,d-%,d play=%,d-%,d decoded=%,d rendered=%,d input=%d/%d", message,
                from, to, mPlayFrom, mPlayTo, mDecoded, mRendered, mInput.getQueueSize(), mInput.getPoolSize()));

    }

    /**
     * Each pass queues at most one input item and looks at one decoded frame. A frame before the
     * play window is dropped, one inside it is rendered, and one after it (or while the window has
     * no end) is held until a later tick moves the window. A flush item flushes the codec and so
     * drops the held frame.
     */
    @Override
    public void run() {

        final Thread thread = Thread.currentThread();

        MediaCodec codec = null;

        try {

            codec = createMediaCodec();

            codec.start();

            configure();

            final ByteBuffer[] inputArray = codec.getInputBuffers();

            Item item = null;

            int output = -1;

            while (!thread.isInterrupted()) {

                boolean idle = true;

                if (item == null) {

                    item = mInput.pollQueue();

                    if ((item != null) && ((item.flags & BUFFER_FLAG_FLUSH) != 0)) {

                        if (Logger.showDebug()) {

                            log(Log.DEBUG, "Decoder flush", item.pts);

                        }

                        codec.flush();

                        output = -1;

                        while (getBuffersInDecoder() > 0) {

                            decBuffersInDecoder();

                        }

                    }

                    // An emptied frame or a bare flush marker goes straight back to the pool.
                    if ((item != null) && (item.length == 0)) {

                        mInput.offerPool(item);

                        item = null;

                        idle = false;

                    }

                }

                if (item != null) {

                    final int index = codec.dequeueInputBuffer(TIMEOUT_DEQUEUE_US);

                    if (index >= 0) {

                        final ByteBuffer buffer = inputArray[index];

                        buffer.clear();

                        buffer.put(item.data, item.offset, item.length);

                        codec.queueInputBuffer(index, 0, item.length, item.pts, (item.flags & BUFFER_FLAG_MASK_MEDIA_CODEC));

                        // Config buffers give no output, so only frames are counted.
                        if ((item.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) == 0) {

                            incBuffersInDecoder();

                        }

                        mInput.offerPool(item);

                        item = null;

                        idle = false;

                    }

                }

                if (output < 0) {

                    output = codec.dequeueOutputBuffer(mBufferInfo, TIMEOUT_DEQUEUE_US);

                    if (output >= 0) {

                        decBuffersInDecoder();

                        frameDecoded(mBufferInfo.presentationTimeUs);

                        idle = false;

                    }

                }

                if (output >= 0) {

                    final long pts = mBufferInfo.presentationTimeUs;

                    if (pts < mPlayFrom) {

                        codec.releaseOutputBuffer(output, false);

                        output = -1;

                        idle = false;

                    } else if ((mPlayTo != 0) && (pts <= mPlayTo)) {

                        codec.releaseOutputBuffer(output, true);

                        mRendered = pts;

                        output = -1;

                        idle = false;

                    }

                }

                if (idle) {

                    synchronized (mInput) {

                        mInput.wait(TIMEOUT_WAIT_MS);

                    }

                }

            }

        } catch (final InterruptedException e) {

            Thread.currentThread().interrupt();

        } catch (final Throwable t) {

            Logger.showError();

            error(Player.Error.INTERNAL, Player.SubError.ERROR_VIDEO_DECODER);

        } finally {

            mInput.clear();

            if (codec != null) {

                try {

                    codec.release();

                } catch (final Throwable t) {

                    Logger.showError();

                }

            }

        }

    }

    /**
     * Keeps the size for the next codec and tells the native side, which reports it to the
     * Player's OnVideoSizeChangedListener.
     */
    public void videoSizeChanged(final int width, final int height) {

        mWidth = width;
        mHeight = height;

        Native.videoSizeChanged(getPtr(), width, height);

    }

    protected static class Native {

        public static native Surface getSurface(long ptr);

        public static native void videoSizeChanged(long ptr, int width, int height);

    }

}
