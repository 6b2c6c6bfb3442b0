/*
 * Decodes compressed audio through an Android MediaCodec on the calling thread and plays the
 * resulting PCM on a second Tracker thread. The constructor reads stream parameters from JSON.
 * run() creates and starts the codec and queues the decoder config item. It then loops: it moves
 * input items from the inherited mInput queue into codec input buffers, drains codec output into
 * mOutput, and waits briefly when neither side made progress. Tracker takes items from mOutput
 * that fit the inherited play window (mPlayFrom..mPlayTo) and writes them to an AudioTrack; tick()
 * wakes it. A flush marker on an input item flushes the codec, and the first later output carries
 * the marker so Tracker flushes the AudioTrack too.
 */
package ru.quadenex.vckit;

import android.annotation.TargetApi;
import android.media.MediaCodec;
import android.media.MediaFormat;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.ArrayDeque;

import org.json.JSONException;
import org.json.JSONObject;

@TargetApi(16)
abstract class AudioDecoder extends Decoder
{
    /**
     * Applied to item.flags before queueInputBuffer, so the 0x20000000 bit that configure() sets
     * on its item never reaches the codec, while the marker bit and the low codec flag bits pass
     * through.
     */
    private final static int BUFFER_FLAG_MASK = 0x40000007; // flush marker and codec flags passed to the decoder
    private final static int DEFAULT_CHANNEL_COUNT = 2; // stereo
    private final static int DEFAULT_SAMLE_RATE = 48000; // Hz
    /**
     * Returned by getInputSize(), sizing the inherited input item pool.
     */
    private final static int INPUT_QUEUE_SIZE = 60;
    /**
     * Prefix marking a decoderConfig string whose remainder is Base64; strings without it are
     * ignored.
     */
    private final static String JSON_BINARY_SIGNATURE = "binary-dataXXX:";
    private final static String JSON_CHANNEL_COUNT = "channels";
    private final static String JSON_DECODER_CONFIG = "decoderConfig";
    private final static String JSON_SAMPLE_FORMAT = "sampleFormat";
    private final static String JSON_SAMPLE_RATE = "sampleRate";
    private final static String JSON_TAG = "tag";
    private final static int OUTPUT_QUEUE_SIZE = 30;
    private final static long TIMEOUT_DEQUEUE_US = 0; // don't wait output for available in dequeue
    private final static long TIMEOUT_ENQUEUE_US = 0; // don't wait input stub for available in dequeue
    private final static long TIMEOUT_WAIT_MS = 5; // time to wait when no data to avoid endless loop
    private final static String THIS_CLASS = Logger.getTag(AudioDecoder.class);

    /**
     * These four fields are filled only by the constructor's JSON parsing or the public setters;
     * with an empty or unparsable config they all stay 0.
     */
    private int mChannelCount;
    private int mSampleFormat;
    private int mSampleRate;
    private int mTag;

    private final Items mOutput = new Items(); // decoded output queue played by the tracker

    /**
     * Each JSON key is read in its own try block, so a missing or non-integer key affects only
     * that field: channels falls back to 2, sampleRate to 48000, and sampleFormat and tag stay 0.
     */
    protected AudioDecoder(long ctx, String config)
    {
        super(ctx);
        if (!TextUtils.isEmpty(config))
        {
            try
            {
                JSONObject obj = new JSONObject(config);
                try { setChannelCount(obj.getInt(JSON_CHANNEL_COUNT)); } catch (JSONException e) { setChannelCount(DEFAULT_CHANNEL_COUNT); }
                try
                {
                    String str = obj.getString(JSON_DECODER_CONFIG);
                    // For example, "binary-dataXXX:" followed by Base64 text yields the decoded
                    // bytes; an empty decoded result sets no config.
                    if (!TextUtils.isEmpty(str) && str.startsWith(JSON_BINARY_SIGNATURE))
                    {
                        byte[] bytes = Base64.decode(str.substring(JSON_BINARY_SIGNATURE.length()), Base64.DEFAULT);
                        if (bytes != null && bytes.length > 0)
                            setDecoderConfig(bytes);
                    }
                }
                catch (JSONException e) {}
                try { setSampleFormat(obj.getInt(JSON_SAMPLE_FORMAT)); } catch (JSONException e) {}
                try { setSampleRate(obj.getInt(JSON_SAMPLE_RATE)); } catch (JSONException e) { setSampleRate(DEFAULT_SAMLE_RATE); }
                try { setTag(obj.getInt(JSON_TAG)); } catch (JSONException e) {} // no need to raise exception if some fields are not presented
            }
            catch (JSONException e)
            {
                if (Logger.showError()) String.format("Could not create JSON object from: %s", config);
            }
        }
    }

    /**
     * Queues the codec-specific data as an ordinary input item with BUFFER_FLAG_CODEC_CONFIG set,
     * retrying enqueue until it accepts. run() calls this after codec.start(), so the config item
     * reaches the codec ahead of the first media item.
     */
    @Override
    public void configure()
    {
        byte[] config = getDecoderConfig();
        if (config != null && config.length > 0)
            while (!enqueue(new Item(config, 0, config.length, 0, 0x20000000 | MediaCodec.BUFFER_FLAG_CODEC_CONFIG))) { }
    }

    /**
     * The format is built from the current MIME type, sample rate and channel count, so the
     * setters must run before this. Configure flags of 0 with no surface or crypto set the codec
     * up as a plain decoder; the caller must still start it.
     */
    @Override
    public MediaCodec createMediaCodec() throws IOException
    {
        if (Logger.showVerbose())
            String.format("Create MediaCodec MimeType=%s, SampleRate=%d, ChannelCount=%d", getMimeType(), getSampleRate(), getChannelCount());
        MediaFormat format = MediaFormat.createAudioFormat(getMimeType(), getSampleRate(), getChannelCount());
        MediaCodec codec = MediaCodec.createDecoderByType(getMimeType());
        codec.configure(format, null, null, 0);
        return codec;
    }

    public int getChannelCount() { return mChannelCount; }
    public int getSampleFormat() { return mSampleFormat; }
    public int getSampleRate() { return mSampleRate; }
    public int getTag() { return mTag; }

    /**
     * Appends to each message the play window, the decoded and rendered timestamps, and the input
     * and output queue/pool sizes.
     */
    @Override // this class for log purpose has to override master class log method
    public void log(int priority, String msg, long bufTime)
    {
        Log.println(priority, THIS_CLASS, String.format("%s pts=%,d play=%,d-%,d decoded=%,d rendered=%,d input=%d/%d output=%d/%d", msg,
                bufTime, mPlayFrom, mPlayTo, mDecoded, mRendered, mInput.getQueueSize(), mInput.getPoolSize(), mOutput.getQueueSize(), mOutput.getPoolSize()));
    }

    @Override
    public void run()
    {
        Thread dummy = null;
        Thread thread = null;
        MediaCodec codec = null;
        try
        {
            // Audio thread priority lets the decode loop keep up with playback.
            android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_AUDIO);
            thread = Thread.currentThread();
            codec = createMediaCodec();
            codec.start();
            configure();

            // Index-based buffer arrays; the output array is refetched when the codec reports
            // INFO_OUTPUT_BUFFERS_CHANGED.
            ByteBuffer[] inputArray = codec.getInputBuffers();
            ByteBuffer[] outputArray = codec.getOutputBuffers();
            ByteBuffer inputBuffer;
            ByteBuffer outputBuffer;

            // Holds an input item across loop passes while its bytes are only partly copied into
            // codec buffers.
            Item item = null;
            // Initialized before the Tracker thread starts so the tracker never sees an
            // uninitialized queue.
            mOutput.init(OUTPUT_QUEUE_SIZE);
            int index;
            // pts of the last flush marker sent to the codec. The first decoded output at or past
            // it carries the marker to the Tracker; Long.MIN_VALUE means none is pending.
            long sync = Long.MIN_VALUE;
            boolean hasOutput = false; // something was decoded since the last flush
            dummy = new Thread(new Tracker());
            dummy.start();

            while (!thread.isInterrupted())
            {
                // enqueue input
                boolean nothingToEnqueue = true;
                // A new item is taken only once the previous one is fully sent, which keeps the
                // input order.
                if (item == null)
                {
                    item = mInput.pollQueue();
                    if (item != null)
                    {
                        if ((item.flags & 0x40000000) != 0) // flush marker
                        {
                            // With nothing decoded since the last flush, the codec holds no output
                            // to discard, so the flush is skipped. Otherwise sync records the
                            // marker pts, and the in-decoder count is drained to zero, because
                            // flush drops every buffer still pending. decQueueSize is empty in
                            // this class, so only that count changes.
                            if (hasOutput)
                            {
                                if (Logger.showDebug()) log(Log.DEBUG, "Decoder flush", item.pts);
                                sync = item.pts;
                                codec.flush();
                                while (getBuffersInDecoder() > 0)
                                {
                                    decBuffersInDecoder();
                                    decQueueSize();
                                }
                                hasOutput = false;
                            }
                            else
                                if (Logger.showDebug()) log(Log.DEBUG, "Decoder flush skipped", item.pts);
                        }
                        // A zero-length item, such as a bare flush marker, goes back to the pool
                        // without reaching the codec.
                        if (item.length == 0)
                        {
                            mInput.offerPool(item);
                            item = null;
                        }
                        nothingToEnqueue = false;
                    }
                }
                if (item != null)
                {
                    // Fills as many free codec input buffers as the item needs, each chunk
                    // carrying the same pts and masked flags. For example, a 10000-byte item with
                    // 4096-byte buffers goes in as 4096, 4096 and 1808 bytes. When no buffer is
                    // free, the rest waits for the next pass.
                    while (!thread.isInterrupted())
                    {
                        index = codec.dequeueInputBuffer(TIMEOUT_ENQUEUE_US);
                        if (index < 0)
                            break; // -1, no empty buffers
                        inputBuffer = inputArray[index];
                        ((Buffer) inputBuffer).clear();
                        int size = item.length;
                        if (size > inputBuffer.remaining())
                            size = inputBuffer.remaining();
                        inputBuffer.put(item.data, item.offset, size);
                        item.offset += size;
                        item.length -= size;
                        codec.queueInputBuffer(index, 0, inputBuffer.position(), item.pts, item.flags & BUFFER_FLAG_MASK);
                        if (item.length == 0)
                        {
                            if (Logger.showDebug()) log(Log.DEBUG, "Decoder enqueue", item.pts);
                            // Config items produce no output buffer, so only media items are
                            // counted as pending in the decoder; each dequeued output decrements
                            // the count.
                            if ((item.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) == 0)
                                incBuffersInDecoder();
                            mInput.offerPool(item);
                            item = null;
                            nothingToEnqueue = false;
                            break;
                        }
                        nothingToEnqueue = false;
                    }
                }

                // dequeue output
                boolean nothingToDequeue = true;
                Item output = null;
                // Dequeues only while the output pool has a free item, so decoding stalls when the
                // tracker falls behind and the pool runs dry.
                while (!thread.isInterrupted())
                {
                    if (output == null)
                        output = mOutput.pollPool();
                    if (output == null)
                        break;
                    index = codec.dequeueOutputBuffer(mBufferInfo, TIMEOUT_DEQUEUE_US);
                    if (index >= 0)
                    {
                        if (Logger.showDebug()) log(Log.DEBUG, "Decoder dequeue", mBufferInfo.presentationTimeUs);
                        output.set(mBufferInfo.size, mBufferInfo.presentationTimeUs, mBufferInfo.flags);
                        // The first output at or past the flush pts gets the marker bit, telling
                        // Tracker to flush the AudioTrack before writing it. For example, with
                        // sync=5000, an output at 4800 passes unmarked and the one at 5000 is
                        // marked.
                        if (sync != Long.MIN_VALUE && output.pts >= sync)
                        {
                            output.flags |= 0x40000000;
                            sync = Long.MIN_VALUE;
                        }
                        outputBuffer = outputArray[index];
                        outputBuffer.get(output.data);
                        ((Buffer) outputBuffer).clear();
                        codec.releaseOutputBuffer(index, false);
                        decBuffersInDecoder();
                        frameDecoded(output.pts);
                        mOutput.offerQueue(output);
                        output = null;
                        nothingToDequeue = false;
                        hasOutput = true;
                    }
                    else
                    if (index == MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED)
                        outputArray = codec.getOutputBuffers();
                    else
                    if (index != MediaCodec.INFO_OUTPUT_FORMAT_CHANGED)
                        break;
                }
                // A pool item taken but not filled is returned so the pool does not shrink.
                if (output != null)
                    mOutput.offerPool(output);

                // wait
                if (nothingToEnqueue && nothingToDequeue)
                    synchronized (mInput) { mInput.wait(TIMEOUT_WAIT_MS); }
            }
        }
        catch (InterruptedException e)
        {
            // Restores the interrupt status that InterruptedException cleared, so the finally
            // block sees the stop request.
            Thread.currentThread().interrupt();
        }
        catch (Throwable e)
        {
            Logger.showError();
            error(200, -4097);
        }
        finally
        {
            // To stop the tracker: interrupt it and signal mOutput to end a pending wait. The own
            // interrupt flag is cleared first so join() is not cut short, then restored
            // afterwards.
            if (dummy != null)
            {
                dummy.interrupt();
                mOutput.signal();
                boolean interrupted = Thread.interrupted();
                try { dummy.join(); } catch (InterruptedException e) { interrupted = true; }
                if (interrupted)
                    Thread.currentThread().interrupt();
            }
            // Queues are cleared and the codec is released only after the tracker has exited,
            // because the tracker still reads mOutput.
            mInput.clear();
            mOutput.clear();
            if (codec != null)
                try { codec.release(); } catch (Throwable e) { Logger.showError(); }
        }
    }

    public void setChannelCount(int value) { mChannelCount = value; }
    public void setSampleFormat(int value) { mSampleFormat = value; }
    public void setSampleRate(int value) { mSampleRate = value; }
    public void setTag(int value) { mTag = value; }

    /**
     * After the base tick, mOutput is signaled so the waiting Tracker rechecks the play window at
     * once instead of after its timeout.
     */
    @Override
    public long tick(long ctx, long time)
    {
        long pts = super.tick(ctx, time);
        mOutput.signal();
        return pts;
    }

    /**
     * An inner class, so it reads the outer decoder's fields and queues while owning its own
     * AudioTrack state.
     */
    private class Tracker extends AudioTracker implements Runnable
    {
        @Override
        public void run()
        {
            boolean flush = false;
            Thread thread = Thread.currentThread();
            try
            {
                // getChannelCount and getSampleRate are not members of AudioTracker, so they
                // resolve to the outer decoder's values, while the setters resolve to
                // AudioTracker's own.
                setChannelCount(getChannelCount());
                setSampleRate(getSampleRate());
                setTimebase(getTimebase());
                start();
                play();
                while (!thread.isInterrupted())
                {
                    // The play window is read once per pass, so one pass works with a consistent
                    // begin and end.
                    long begin = mPlayFrom;
                    long end = mPlayTo;
                    Item current = null;
                    synchronized (mOutput)
                    {
                        ArrayDeque<Item> queue = mOutput.getQueue();
                        // With no window end, items older than begin are only dropped from the
                        // head; nothing plays and the thread waits.
                        if (end == 0)
                        {
                            Item next;
                            while ((next = mOutput.peekQueue()) != null && next.pts < begin)
                            {
                                if (Logger.showDebug()) log(Log.DEBUG, "Drop", next.pts);
                                mOutput.pollQueue();
                                decQueueSize();
                                mOutput.offerPool(next);
                            }
                        }
                        else
                        {
                            // Items up to one AudioTrack buffer past end may play, e.g.
                            // end=1000000 with a buffer duration of 100000 gives a limit of
                            // 1100000.
                            long limit = end;
                            if (limit != 0)
                                limit += getBufferDuration();
                            for (Item item: queue)
                            {
                                // A flush marker at or before end arms the AudioTrack flush and
                                // caps the limit at end. A marker beyond end stops the scan so
                                // pre-flush audio is not mixed with what follows.
                                if ((item.flags & 0x40000000) != 0)
                                {
                                    if (item.pts <= end)
                                    {
                                        flush = true;
                                        limit = end;
                                    }
                                    else
                                        break;
                                }
                                // The earliest late item is kept as a fallback; the first
                                // in-window item replaces it. For example, with begin=1000 and
                                // limit=1500, queued pts 800, 900, 1100 play 1100 and drop the
                                // other two, while 800, 2000 play 800.
                                if (item.pts < begin)
                                {
                                    if (current == null)
                                        current = item;
                                }
                                else
                                {
                                    if (item.pts >= begin && item.pts <= limit)
                                        current = item;
                                    break;
                                }
                            }
                        }
                    }
                    if (current != null)
                    {
                        Item item;
                        // Everything queued ahead of the chosen item is returned to the pool as
                        // dropped.
                        while ((item = mOutput.pollQueue()) != current)
                        {
                            if (Logger.showDebug()) log(Log.DEBUG, "Drop", item.pts);
                            decQueueSize();
                            mOutput.offerPool(item);
                        }
                        if (flush)
                        {
                            if (Logger.showDebug()) log(Log.DEBUG, "Flush", current.pts);
                            flush = false;
                            flush();
                        }
                        if (Logger.showDebug()) log(Log.DEBUG, "Play", current.pts);
                        mRendered = current.pts;
                        // Returns once the whole buffer is written, or early if the track
                        // reports an error.
                        write(current.data, current.offset, current.length);
                        decQueueSize();
                        mOutput.offerPool(current);
                    }
                    else
                        synchronized (mOutput) { mOutput.wait(TIMEOUT_WAIT_MS); }
                }
            }
            catch (InterruptedException e) // normal stop
            { }
            catch (Exception e)
            {
                Logger.showError();
                error(200, -4098);
            }
            finally
            {
                // Releases the AudioTrack however the loop ends.
                stop();
            }
        }
    }

    /**
     * Empty overrides turn the base class's queue-size counting into no-ops for this decoder.
     */
    @Override
    public void decQueueSize() {}
    @Override
    public int getInputSize() { return INPUT_QUEUE_SIZE; }
    @Override
    public void incQueueSize() {}

    /**
     * Same output as the pts variant, with a begin-end range in place of a single pts.
     */
    @Override // this class for log purpose has to override master class log method
    public void log(int priority, String msg, long begin, long end)
    {
        Log.println(priority, THIS_CLASS, String.format("%s %,d-%,d play=%,d-%,d decoded=%,d rendered=%,d input=%d/%d output=%d/%d", msg,
                begin, end, mPlayFrom, mPlayTo, mDecoded, mRendered, mInput.getQueueSize(), mInput.getPoolSize(), mOutput.getQueueSize(), mOutput.getPoolSize()));
    }
}
