/*
 * Records mono 16-bit PCM from the microphone at 16 kHz, raises its level with a soft-clipping
 * gain, encodes it to AAC LC with MediaCodec, and passes each encoded frame, prefixed with a
 * 7-byte ADTS header, to a Listener. start() reports onStart, opens and starts the AudioRecord
 * with echo cancellation and noise suppression where available, then configures and starts the
 * encoder. On API 21 and later the encoder pulls input and pushes output through asynchronous
 * callbacks; on older versions a background thread runs the same steps in a polling loop. stop()
 * only releases the recorder: the next input read returns nothing, an end-of-stream buffer is
 * queued, and when the encoder emits it, restartStream releases the encoder and reports onStopping
 * and onStopped. Presentation times come from a running microsecond counter advanced by the number
 * of PCM bytes fed in.
 */
package unnamed;

import android.annotation.TargetApi;
import android.media.AudioRecord;
import android.media.MediaCodec;
import android.media.MediaCrypto;
import android.media.MediaFormat;
import android.media.audiofx.AcousticEchoCanceler;
import android.media.audiofx.NoiseSuppressor;
import android.os.Build;
import android.view.Surface;

import androidx.annotation.NonNull;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public class AacRecorder {
    // ADTS sampling frequency table; index 8 is 16 kHz
    private static final int[] SAMPLE_RATES = new int[]{96000, 88200, 64000, 48000, 44100, 32000, 24000, 22050, 16000, 12000, 11025, 8000, 7350};
    /**
     * Shared by the AudioRecord, the encoder format and the timestamp maths, while writeAdtsHeader
     * hardcodes frequency index 8, so a different rate needs that index changed to match.
     */
    private static final int SAMPLE_RATE = SAMPLE_RATES[8];
    private MediaCodec encoder;
    private AudioRecord recorder;

    private AacRecorder.Listener listener;
    /**
     * Set by stop(), cleared by start() and restartStream; startRecorder checks it so a stop
     * arriving after start() cleared it still releases the recorder that was just started.
     */
    private boolean stopRequested;
    /**
     * Set once the asynchronous path has queued end-of-stream, so later input callbacks leave
     * their buffers untouched; start() resets it.
     */
    private boolean inputFinished;
    private AcousticEchoCanceler echoCanceler;
    private NoiseSuppressor noiseSuppressor;
    /**
     * Presentation time in microseconds of the next PCM buffer to be queued, advanced only by
     * advanceTimestamp.
     */
    private long timestampUs = 0L;

    public static int getBitrate() {
        return 64000;
    }

    AacRecorder(AacRecorder.Listener listener) {
        this.listener = listener;
    }

    /**
     * Returns null when no AAC encoder can be created, in which case setupEncoder leaves encoder
     * null and skips configuration.
     */
    private MediaCodec createEncoder() {
        try {
            return MediaCodec.createEncoderByType("audio/mp4a-latm");
        } catch (Exception e) {
            return null;
        }
    }

    private MediaFormat createFormat() {
        MediaFormat format = MediaFormat.createAudioFormat("audio/mp4a-latm", SAMPLE_RATE, getChannelCount());
        // Profile 2 is AAC LC, the same object type writeAdtsHeader encodes, so the stream and its
        // headers agree.
        format.setInteger("aac-profile", 2);
        format.setInteger("bitrate", getBitrate());
        format.setInteger("sample-rate", SAMPLE_RATE);
        format.setInteger("channel-mask", 16);
        return format;
    }

    /**
     * Matches the encoder's MIME type by hash code and then by equals; on a match the case falls
     * through into the default branch, whose inner switch maps index 0 to "AAC" and anything else
     * to "UNKNOWN".
     */
    @NonNull
    public static String getCodecName() {
        byte codecIndex = -1;
        switch("audio/mp4a-latm".hashCode()) {
            case -53558318:
                if ("audio/mp4a-latm".equals("audio/mp4a-latm")) {
                    codecIndex = 0;
                }
            default:
                switch(codecIndex) {
                    case 0:
                        return "AAC";
                    default:
                        return "UNKNOWN";
                }
        }
    }

    private long getTimestampUs() {
        return this.timestampUs;
    }

    public static int getChannelCount() {
        return 1;
    }

    public static int getSampleRate() {
        return SAMPLE_RATE;
    }

    private void setupEncoder() {
        this.encoder = this.createEncoder();
        if (this.encoder != null) {
            // The callback has to be installed before configure() for MediaCodec to run in
            // asynchronous mode; without it, startEncoder's polling loop drives the codec instead.
            if (Build.VERSION.SDK_INT >= 21) {
                this.setEncoderCallback();
            }

            MediaFormat format = this.createFormat();
            // Flag 1 is MediaCodec.CONFIGURE_FLAG_ENCODE, which makes the codec an encoder.
            this.encoder.configure(format, (Surface) null, (MediaCrypto) null, 1);
        }
    }

    private void setupRecorder() {
        int inputSource = 1;
        int channelConfig = 16;
        int encoding = 2;
        // Source 1 is the microphone, config 16 is mono input and encoding 2 is 16-bit PCM; the
        // buffer size 16000 × 2 × 2 = 64000 bytes holds two seconds of this audio.
        recorder = new AudioRecord(inputSource, SAMPLE_RATE, channelConfig, encoding, SAMPLE_RATE * 2 * 2);

        // Both effects attach to the recorder's audio session and create() can return null, so
        // each is enabled only when an instance was actually obtained.
        if (AcousticEchoCanceler.isAvailable()) {
            echoCanceler = AcousticEchoCanceler.create(recorder.getAudioSessionId());
            if (echoCanceler != null) {
                echoCanceler.setEnabled(true);
            }
        } else {
            echoCanceler = null;
        }

        if (NoiseSuppressor.isAvailable()) {
            noiseSuppressor = NoiseSuppressor.create(recorder.getAudioSessionId());
            if (this.noiseSuppressor != null) {
                this.noiseSuppressor.setEnabled(true);
            }
        } else {
            noiseSuppressor = null;
        }

    }

    /**
     * Recording state 1 is RECORDSTATE_STOPPED, and a null recorder also counts as stopped, so
     * after stop() releases it the input path sees zero bytes and ends the stream.
     */
    private boolean isRecorderStopped() {
        return this.recorder == null || this.recorder.getRecordingState() == 1;
    }

    /**
     * Runs when the encoder emits end-of-stream or reports an error; it releases the encoder
     * between the onStopping and onStopped notifications and clears stopRequested. Listener calls
     * are made under this object's lock, the same lock emitFrame uses for onFrame.
     */
    private void restartStream() {
        synchronized (this) {
            if (this.listener != null) {
                this.listener.onStopping();
            }
        }

        this.releaseEncoder();
        this.stopRequested = false;
        synchronized (this) {
            if (this.listener != null) {
                this.listener.onStopped();
            }

        }
    }

    @TargetApi(21)
    private void setEncoderCallback() {
        this.encoder.setCallback(new MediaCodec.Callback() {
            @Override
            public void onInputBufferAvailable(@NonNull MediaCodec codec, int index) {
                if (!inputFinished) {
                    ByteBuffer buffer = codec.getInputBuffer(index);
                    if (buffer == null) {
                        return;
                    }

                    ((Buffer) buffer).clear();
                    // The preceding clear() sets position 0 and limit to capacity, so readPcm
                    // reads up to a full buffer and writes it from the start.
                    int bytesRead = readPcm(buffer);
                    // Taken before advanceTimestamp, so each buffer is stamped with the time of
                    // its first sample.
                    long pts = getTimestampUs();
                    // A negative count is a read error; zero with a stopped recorder means stop()
                    // has run. Either way one empty buffer with flag 4 (end of stream) is queued;
                    // zero bytes from a running recorder queues an empty data buffer instead.
                    if (bytesRead < 0 || bytesRead == 0 && isRecorderStopped()) {
                        if (!inputFinished) {
                            inputFinished = true;
                            codec.queueInputBuffer(index, 0, 0, pts, 4);
                        }
                    } else {
                        advanceTimestamp(bytesRead);
                        codec.queueInputBuffer(index, 0, bytesRead, pts, 0);
                    }

                }
            }

            @Override
            public void onOutputBufferAvailable(@NonNull MediaCodec codec, int index, @NonNull MediaCodec.BufferInfo info) {
                // Flag 2 marks codec-config data; it is not forwarded because each frame's ADTS
                // header carries the stream configuration.
                boolean configFlag = (info.flags & 2) != 0;
                if (!configFlag && info.size > 0) {
                    ByteBuffer buffer = codec.getOutputBuffer(index);
                    if (buffer != null) {
                        emitFrame(buffer, info.offset, info.size);
                        ((Buffer) buffer).clear();
                    }
                }

                // Every output buffer is returned to the codec, config buffers included; flag 4
                // marks the end-of-stream buffer that ends this recording.
                codec.releaseOutputBuffer(index, false);
                if ((info.flags & 4) != 0) {
                    restartStream();
                }
            }

            @Override
            public void onError(@NonNull MediaCodec codec, @NonNull MediaCodec.CodecException e) {
                // A codec error ends the recording the same way end-of-stream does.
                restartStream();
            }

            @Override
            public void onOutputFormatChanged(@NonNull MediaCodec codec, @NonNull MediaFormat format) {
            }
        });
    }

    /**
     * Below API 21 no callback was installed, so a new thread runs the synchronous loop; any
     * exception ends that thread without notifying the listener.
     */
    private void startEncoder() {
        this.encoder.start();
        if (Build.VERSION.SDK_INT < 21) {
            (new Thread(() -> {
                try {
                    this.runEncodeLoop();
                } catch (Exception ignored) {
                }

            })).start();
        }

    }

    private void startRecorder() {
        // State 0 is STATE_UNINITIALIZED; the recorder is released instead of started, so
        // isRecorderStopped() becomes true and the first input read ends the stream.
        if (this.recorder.getState() == 0) {
            this.releaseRecorder();
        } else {
            this.recorder.startRecording();
        }

        if (this.stopRequested) {
            this.releaseRecorder();
        }

    }

    /**
     * Nulls the field so a repeated call does nothing; it runs from restartStream on the codec
     * callback or loop thread.
     */
    private void releaseEncoder() {
        if (this.encoder != null) {
            this.encoder.stop();
            this.encoder.release();
            this.encoder = null;
        }

    }

    /**
     * Besides the recorder, also releases the echo canceler and noise suppressor tied to its audio
     * session.
     */
    private void releaseRecorder() {
        if (this.recorder != null) {
            // stop throws on a recorder that failed to initialize.
            if (this.recorder.getState() == AudioRecord.STATE_INITIALIZED) {
                this.recorder.stop();
            }
            this.recorder.release();
            this.recorder = null;
        }

        if (this.echoCanceler != null) {
            this.echoCanceler.release();
            this.echoCanceler = null;
        }

        if (this.noiseSuppressor != null) {
            this.noiseSuppressor.release();
            this.noiseSuppressor = null;
        }

    }

    // Synchronous encoding loop; keeps draining output until the end-of-stream buffer comes out
    @TargetApi(19)
    private void runEncodeLoop() {
        // Pre-API-21 buffer arrays indexed by the values dequeue returns; the output array can
        // change and is refreshed below.
        ByteBuffer[] inputBuffers = this.encoder.getInputBuffers();
        ByteBuffer[] outputBuffers = this.encoder.getOutputBuffers();
        boolean inputDone = false;

        while (true) {
            if (!inputDone) {
                // A zero timeout returns at once when no input buffer is free, so output keeps
                // being drained on every pass.
                int inputIndex = this.encoder.dequeueInputBuffer(0L);
                if (inputIndex >= 0) {
                    ByteBuffer buffer = inputBuffers[inputIndex];
                    ((Buffer) buffer).clear();
                    int bytesRead = this.readPcm(buffer);
                    long pts = this.getTimestampUs();
                    // Same rule as the asynchronous path: data goes in unless the read failed or
                    // returned nothing from a stopped recorder, in which case end-of-stream is
                    // queued once.
                    if (bytesRead >= 0 && (bytesRead != 0 || !this.isRecorderStopped())) {
                        this.advanceTimestamp(bytesRead);
                        this.encoder.queueInputBuffer(inputIndex, 0, bytesRead, pts, 0);
                    } else {
                        this.encoder.queueInputBuffer(inputIndex, 0, 0, pts, 4);
                        inputDone = true;
                    }
                }
            }

            MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
            // Waits up to 100000 µs (100 ms) for an encoded buffer before looping back to feed
            // more input.
            int outputIndex = this.encoder.dequeueOutputBuffer(info, 100000L);
            if (outputIndex >= 0) {
                boolean hasData = (info.flags & 2) == 0 && info.size > 0;
                if (hasData) {
                    ByteBuffer buffer = outputBuffers[outputIndex];
                    this.emitFrame(buffer, info.offset, info.size);
                    ((Buffer) buffer).clear();
                }

                this.encoder.releaseOutputBuffer(outputIndex, false);
                if ((info.flags & 4) != 0) {
                    this.restartStream();
                    return;
                }
            } else if (outputIndex == -3) {
                // -3 is INFO_OUTPUT_BUFFERS_CHANGED, so the array is fetched again; other negative
                // results simply go round the loop.
                outputBuffers = this.encoder.getOutputBuffers();
            }
        }

    }

    /**
     * The recorder is set up and started before the encoder, so the encoder's first input request
     * finds recording already running.
     */
    public void start() {
        this.stopRequested = false;
        this.inputFinished = false;
        synchronized (this) {
            if (this.listener != null) {
                this.listener.onStart();
            }

        }

        this.setupRecorder();
        this.startRecorder();
        this.setupEncoder();
        this.startEncoder();
    }

    /**
     * Leaves the encoder running: it finishes on its own once input sees the released recorder and
     * queues end-of-stream.
     */
    public void stop() {
        this.stopRequested = true;
        this.releaseRecorder();
    }

    /**
     * Converts bytes to samples (2 bytes each) and samples to microseconds at 16 kHz; for example
     * 2048 bytes → 1024 samples → 1024 / 16000 s = 64000 µs.
     */
    private void advanceTimestamp(int bytesRead) {
        float bytesPerSample = 2.0F;
        int sampleRate = SAMPLE_RATE;
        this.timestampUs += (long) ((double) bytesRead / bytesPerSample / sampleRate * 1000000.0);
    }

    // Reads 16-bit PCM and amplifies each sample with soft clipping
    private int readPcm(ByteBuffer buffer) {
        // Returns 0 without reading when the recorder is stopped; otherwise reads up to
        // buffer.limit() bytes into a temporary array, passes through a zero or negative count
        // unchanged, and returns the byte count it wrote into the buffer.
        int maxBuffer = 0;
        if (!this.isRecorderStopped()) {
            maxBuffer = buffer.limit();

            double gain = 1.3;
            byte[] data = new byte[maxBuffer];
            int bytesRead = this.recorder.read(data, 0, data.length);
            if (bytesRead <= 0) {
                return bytesRead;
            }
            int index = 0;

            while(index < bytesRead) {
                // Rebuilds one little-endian sample: the low byte is masked to unsigned, and the
                // shifted high byte keeps its sign.
                int sample = data[index] & 255;
                sample |= data[index + 1] << 8;
                short shortSample = (short)sample;
                short clipped = softClip(shortSample, gain);
                // Writes the processed sample back in the same little-endian order before the
                // array is copied into the codec buffer.
                data[index] = (byte)(clipped & 255);
                data[index + 1] = (byte)(clipped >> 8 & 255);
                index += 2;
            }

            buffer.put(data, 0, bytesRead);
            return bytesRead;

        }
        return maxBuffer;
    }

    /**
     * Narrows the codec buffer to the encoded payload and copies it after a 7-byte header; the
     * header's length field counts the header too, so a 200-byte AAC frame becomes a 207-byte
     * packet.
     */
    private void emitFrame(ByteBuffer buffer, int offset, int size) {
        int headerSize = 7;
        int totalSize = headerSize + size;
        ((Buffer) buffer).position(offset);
        ((Buffer) buffer).limit(offset + size);
        byte[] frame = new byte[totalSize];
        this.writeAdtsHeader(frame, totalSize);
        buffer.get(frame, headerSize, size);
        synchronized(this) {
            if (this.listener != null) {
                this.listener.onFrame(frame);
            }

        }
    }

    // 7-byte ADTS header for AAC LC, 16 kHz, mono
    private void writeAdtsHeader(byte[] packet, int frameSize) {
        // Object type 2 minus 1 gives profile bits 01 at the top of byte 2, and frequency index 8
        // shifted by 2 adds 0x20, so byte 2 is 0x60; channel count 1 lands in byte 3 as 0x40. The
        // 13-bit frame length is split across bytes 3 to 5: for 207, 207 >> 11 = 0, (207 & 2047)
        // >> 3 = 25, and (207 & 7) << 5 = 224, which plus 31 gives 0xFF.
        byte audioObjectType = 2;
        int chanCfg = getChannelCount();
        int freqIdx = 8;
        packet[0] = -1;
        packet[1] = -7;
        int profile = audioObjectType - 1;
        packet[2] = (byte)(profile << 6);
        packet[2] = (byte)(packet[2] + (freqIdx << 2));
        packet[2] = (byte)(packet[2] + (chanCfg >> 2));
        packet[3] = (byte)((chanCfg & 3) << 6);
        packet[3] = (byte)(packet[3] + (frameSize >> 11));
        packet[4] = (byte)((frameSize & 2047) >> 3);
        packet[5] = (byte)((frameSize & 7) << 5);
        packet[5] = (byte)(packet[5] + 31);
        packet[6] = -4;
    }

    /**
     * Scales the sample to [-1, 1] with the gain, clamps it, then applies 1.5x − 0.5x³, which
     * keeps ±1 at ±1 and flattens toward the ends, so quiet audio gains about 1.3 × 1.5 = 1.95
     * while loud audio saturates smoothly. For example, 10000 → x ≈ 0.3967 → 0.5951 − 0.0312 ≈
     * 0.5639 → about 18477.
     */
    private static short softClip(short sample, double gain) {
        double amplified = (double)sample * gain / 32767.0;
        amplified = Math.max(-1.0, Math.min(1.0, amplified));
        double softClipped = 1.5 * amplified - 0.5 * amplified * amplified * amplified;
        if (softClipped > 1.0) {
            softClipped = 1.0;
        } else if (softClipped < -1.0) {
            softClipped = -1.0;
        }

        return (short)((int)(softClipped * 32767.0));
    }

    /**
     * Receives, in order, onStart, one onFrame per ADTS-framed AAC packet, then onStopping and
     * onStopped; every call is made while holding the recorder's lock.
     */
    public interface Listener {
        void onStopped();

        void onFrame(byte[] frame);

        void onStopping();

        void onStart();
    }
}
