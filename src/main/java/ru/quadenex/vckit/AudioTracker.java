/*
 * Wraps an Android AudioTrack in streaming mode for 16-bit PCM. The caller sets channel count,
 * sample rate and timebase, then calls start() to create the track with a buffer of at least 100
 * ms, play() to begin output, and write() to push data. flush() drops queued audio and resumes,
 * and stop() releases the track. If creation fails, mTrack stays null and the other methods do
 * nothing.
 */
package ru.quadenex.vckit;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.util.Log;

class AudioTracker
{
    private final static int AUDIO_FORMAT = AudioFormat.ENCODING_PCM_16BIT;
    private final static int BUFFER_MIN_MS = 100;
    private final static String TAG = "AudioTracker";
    private int mBufferSize;
    private int mChannelCount;
    /**
     * Bytes per sample, 2 for 16-bit PCM, used to convert the byte buffer size into time.
     */
    private final int mSampleSize = (AUDIO_FORMAT == AudioFormat.ENCODING_PCM_16BIT) ? 2 : 1;
    private int mSampleRate;
    /**
     * Time units per second used by getBufferDuration().
     */
    private int mTimebase;
    private AudioTrack mTrack;

    /**
     * Pauses first, since AudioTrack.flush() only discards data while paused or stopped, then
     * resumes so later writes play.
     */
    public synchronized void flush()
    {
        if (mTrack != null)
        {
            mTrack.pause();
            mTrack.flush();
            mTrack.play(); // resume playback after flush
        }
    }

    /**
     * Converts the buffer's bytes to frames, then to timebase units. For example, 19456 bytes at 2
     * bytes, 2 channels, 48000 Hz with timebase 1000000 gives 101333. It needs start() to have run
     * and nonzero channel count and rate.
     */
    public long getBufferDuration()
    {
        return (long)mBufferSize * mTimebase / mSampleSize / mChannelCount / mSampleRate;
    }

    public void pause()
    {
        if (mTrack != null)
            mTrack.pause();
    }

    public void play()
    {
        if (mTrack != null)
            mTrack.play();
    }

    public void setChannelCount(int value)
    {
        mChannelCount = value;
    }

    public void setSampleRate(int value)
    {
        mSampleRate = value;
    }

    public void setTimebase(int value)
    {
        mTimebase = value;
    }

    public synchronized void start()
    {
        if (mTrack == null)
            try
            {
                int channelConfig = AudioFormat.CHANNEL_OUT_MONO;
                // Channel counts other than 2, 4, 6 or 8 get the mono layout, while mChannelCount
                // is still used in the byte math.
                switch (mChannelCount)
                {
                    case 2:
                        channelConfig = AudioFormat.CHANNEL_OUT_STEREO;
                        break;
                    case 4:
                        channelConfig = AudioFormat.CHANNEL_OUT_QUAD;
                        break;
                    case 6:
                        channelConfig = AudioFormat.CHANNEL_OUT_5POINT1;
                        break;
                    case 8:
                        channelConfig = AudioFormat.CHANNEL_OUT_7POINT1;
                        break;
                }
                mBufferSize = AudioTrack.getMinBufferSize(mSampleRate, channelConfig, AUDIO_FORMAT);
                if (mBufferSize > 0)
                {
                    // A minimum buffer shorter than 100 ms is raised to 100 ms, rounded up to a
                    // multiple of 1024. At 48000 Hz stereo that is 19200 bytes, rounded to 19456.
                    if ((int)(1000L * mBufferSize / mSampleSize / mChannelCount / mSampleRate) < BUFFER_MIN_MS)
                    {
                        mBufferSize = (int)(mSampleSize * (long)BUFFER_MIN_MS * mChannelCount * mSampleRate / 1000L);
                        int block = 1024;
                        int reminder = mBufferSize % block;
                        if (reminder != 0)
                            mBufferSize += block - reminder;
                    }
                    mTrack = new AudioTrack(AudioManager.STREAM_MUSIC, mSampleRate, channelConfig, AUDIO_FORMAT, mBufferSize, AudioTrack.MODE_STREAM);
                    int state = mTrack.getState();
                    // A track that failed to initialize is released and dropped, so mTrack stays
                    // null.
                    if (state != AudioTrack.STATE_INITIALIZED)
                    {
                        mTrack.release();
                        mTrack = null;
                        String.format("Error initializing AudioTrack.getState() result = %d", state);
                    }
                }
                else
                if (mBufferSize != AudioTrack.ERROR_BAD_VALUE && mBufferSize != AudioTrack.ERROR)
                    String.format("Unknown error in AudioTrack.getMinBufferSize() result = %d", mBufferSize);
            }
            catch (Exception e)
            {
                Log.e(TAG, "Error creating AudioTrack", e);
            }
    }

    /**
     * Pause and flush discard pending audio before stop, so stop does not wait for it to play out.
     */
    public synchronized void stop()
    {
        if (mTrack != null)
        {
            mTrack.pause();
            mTrack.flush();
            mTrack.stop();
            mTrack.release();
            mTrack = null;
        }
    }

    public synchronized void write(byte[] buffer, int offset, int length)
    {
        // A partial write advances offset and length and tries again until the whole range is
        // accepted; a zero or error result drops the rest instead of retrying.
        while (mTrack != null && length > 0)
        {
            int size = mTrack.write(buffer, offset, length);
            if (size > 0)
            {
                offset += size;
                length -= size;
            }
            else
            if (size != AudioTrack.ERROR_INVALID_OPERATION && size != AudioTrack.ERROR_BAD_VALUE && size < 0)
                String.format("AudioTrack.write() returns unknown error %d", size);
            if (size <= 0)
                break;
        }
    }

    /**
     * init has no Java body; the native library providing it must be loaded before it is called.
     */
    protected static class Native
    {
        public native static void init();
    }
}
