/*
 * Rewrites incoming H.264 access units into the start-code form handed to MediaCodec. The first
 * check is whether the units carry 00 00 00 01 start codes (ANNEX_B) or 4-byte big-endian lengths
 * (AVCC). AVCC lengths are overwritten in place with start codes. In both forms, SPS and PPS units
 * are cut from the frame and queued on their own as codec config. A frame is emptied while either
 * parameter set is still unknown. Parameter sets can also come from the decoder config blob
 * through applyConfig. Each new SPS reports the video size via native width and height parsing.
 * configure clears the detected format and the stored sets.
 */
package ru.quadenex.vckit;

import android.annotation.TargetApi;
import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.os.Build;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
class H264Decoder extends VideoDecoder {

    public static final String MIME_TYPE = "video/avc";

    /**
     * A decoder with this name makes suitable return false.
     */
    private static final String OMX_GOOGLE_H264_DECODER = "OMX.google.h264.decoder";

    /**
     * Start code written in front of every NAL that reaches the codec.
     */
    private static final byte[] SIGNATURE = { 0x00, 0x00, 0x00, 0x01 };
    /**
     * In the config blob, a 16-bit big-endian SPS length sits at byte 6 and the SPS itself starts
     * at byte 8.
     */
    private static final int SPS_OFFSET = 6;

    private static final String THIS_CLASS = Logger.getTag(VideoDecoder.class);

    /**
     * Once set to ANNEX_B it stays so until configure. Any other value means every frame is
     * scanned again for its form.
     */
    private Format mFormat = Format.UNKNOWN;
    /**
     * Stored with the start code in front, which equals relies on.
     */
    private byte[] mPps;
    private byte[] mSps;

    public H264Decoder(final long ptr, final String surface) {

        super(ptr, surface);

        setMimeType(MIME_TYPE);

    }

    /**
     * Builds a start-code-prefixed copy of the slice. For example, size 3 gives a 7-byte array.
     */
    private static byte[] createNal(final byte[] data, final int offset, final int size) {

        final byte[] nal = new byte[SIGNATURE.length + size];

        System.arraycopy(SIGNATURE, 0, nal, 0, SIGNATURE.length);
        System.arraycopy(data, offset, nal, SIGNATURE.length, size);

        return nal;

    }

    /**
     * pts is 0. CODEC_CONFIG keeps the item in the queue across a flush, and NOT_IN_POOL stops it
     * from being pooled afterwards. The loop spins until the base enqueue reports success.
     */
    private void enqueueConfig(final byte[] nal) {

        final Item item = new Item(nal, 0, nal.length, 0, (MediaCodec.BUFFER_FLAG_CODEC_CONFIG | BUFFER_FLAG_NOT_IN_POOL));

        while (!super.enqueue(item)) {
        }

    }

    /**
     * Only a PPS whose bytes differ from the stored one is queued, so a repeated identical PPS is
     * not sent again.
     */
    private void enqueuePps(final byte[] data, final int offset, final int size) {

        if (!equals(mPps, data, offset, size)) {

            Logger.showVerbose();

            mPps = createNal(data, offset, size);

            enqueueConfig(mPps);

        }

    }

    /**
     * As with the PPS, but a changed SPS also triggers a video-size report.
     */
    private void enqueueSps(final byte[] data, final int offset, final int size) {

        if (!equals(mSps, data, offset, size)) {

            Logger.showVerbose();

            mSps = createNal(data, offset, size);

            enqueueConfig(mSps);

            videoSizeChanged(data, offset, size);

        }

    }

    /**
     * Compares array1 past its start code with the slice of array2. A null or different-length
     * array1 gives false, so the first set seen is always queued.
     */
    private static boolean equals(final byte[] array1, final byte[] array2, final int offset, final int size) {

        if ((array1 != null) && (array1.length == (SIGNATURE.length + size))) {

            for (int i = 0; i < size; ++i) {

                if (array1[SIGNATURE.length + i] != array2[offset + i]) {

                    return false;

                }

            }

            return true;

        }

        return false;

    }

    private static boolean inBounds(final byte[] data, final int offset, final int size) {

        // Written as size <= length - offset so that offset + size cannot overflow. Negative
        // sizes, for example -32768 read from 0x8000 as a short, fail too.
        return (offset >= 0) && (size >= 0) && (offset <= data.length) && (size <= data.length - offset);

    }

    private int findSignature(final Item item, final int offset) {

        // Returns an absolute index. A start code counts only when at least two bytes follow it
        // before item.offset + item.length.
        for (int i = offset; (SIGNATURE.length + i + 1) < (item.offset + item.length); ++i) {

            if ((item.data[i] == SIGNATURE[0]) && (item.data[i + 1] == SIGNATURE[1]) && (item.data[i + 2] == SIGNATURE[2]) && (item.data[i + 3] == SIGNATURE[3])) {

                return i;

            }

        }

        return -1;

    }

    /**
     * False both when no decoder is found for the MIME type and when the one found is the Google
     * software decoder.
     */
    public static boolean suitable() {

        final MediaCodecInfo codec = findDecoderInfo(MIME_TYPE);

        if (codec != null) {

            return !OMX_GOOGLE_H264_DECODER.equalsIgnoreCase(codec.getName());

        }

        return false;

    }

    public void applyConfig() {

        final byte[] config = getDecoderConfig();

        // Layout read after the SPS: one count byte, then that many entries, each a 16-bit
        // big-endian length followed by the PPS bytes. For example, an SPS length of 16 puts the
        // SPS at bytes 8 to 23, the count at byte 24, the first PPS length at bytes 25 and 26, and
        // its data from byte 27.
        if ((config != null) && (config.length >= SPS_OFFSET + 2)) {

            short size = ByteBuffer.wrap(config, SPS_OFFSET, 2).order(ByteOrder.BIG_ENDIAN).getShort();

            int offset = SPS_OFFSET + 2;

            if (!inBounds(config, offset, size)) {

                return;

            }

            enqueueSps(config, offset, size);

            offset += size;

            if (offset >= config.length) {

                return;

            }

            // The count byte is signed, so a value above 127 turns negative and the loop does not
            // run.
            int count = config[offset++];

            while (count-- > 0) {

                if (!inBounds(config, offset, 2)) {

                    break;

                }

                size = ByteBuffer.wrap(config, offset, 2).order(ByteOrder.BIG_ENDIAN).getShort();

                offset += 2;

                if (!inBounds(config, offset, size)) {

                    break;

                }

                enqueuePps(config, offset, size);

                offset += size;

            }

        }

    }

    @Override
    public void configure() {

        mFormat = Format.UNKNOWN;
        mPps = null;
        mSps = null;

    }

    @Override
    public boolean enqueue(final Item item) {

        // Runs on every frame until Annex B is detected. It walks the frame as 4-byte
        // length-prefixed NALs and swaps each prefix for a start code.
        if (mFormat != Format.ANNEX_B) {

            // Проверяем, имеют ли nal-ы разделители в начале nal-a, если да, то это annex b

            int i = item.offset;

            while (SIGNATURE.length + i < item.offset + item.length) {

                int size = 0x00;

                for (int j = 0; j < SIGNATURE.length; ++j) {

                    size <<= 8;

                    size |= (item.data[i + j] & 0xff);

                }

                // A prefix that reads as 1 is itself a start code, so the frame is Annex B and the
                // loop stops.
                if (size == 0x01) {

                    mFormat = Format.ANNEX_B;

                    break;

                }

                // A prefix of 0, or a negative one from a set high bit, cannot be a length.
                if (size < 0x01) {

                    break;

                }

                final int end = i + SIGNATURE.length + size;

                // end < 1 catches int overflow. A NAL running past the frame also stops the walk.
                if ((end < 1) || (end > item.offset + item.length)) {

                    break;

                }

                mFormat = Format.AVCC;

                // Заменяем сигнатуру

                System.arraycopy(SIGNATURE, 0x00, item.data, i, SIGNATURE.length);

                // Выбираем тип nal-а, если это sps или pps отправляем их в декодер как конфигурацию и
                // корректируем offset и length item изменяя тем самым фрейм для декодера

                final int type = (item.data[i + SIGNATURE.length] & 0x1f);

                // Parameter sets are sent on their own as config, then cut from the frame: the NALs
                // before them (an access unit delimiter, say) move up over them, and offset moves
                // forward and length shrinks by the NAL's full size.
                if (type == NalUnitType.SEQ_PARAMETER_SET) {

                    enqueueSps(item.data, i + SIGNATURE.length, size);

                    // For example, with an AUD at i = 0 (size 2, ending at 6) and an SPS at i = 6
                    // (size 10), the 6 AUD bytes are copied to 14 to 19. offset becomes 14, length
                    // shrinks by 14, and i then moves to 20, the next NAL.
                    System.arraycopy(item.data, item.offset, item.data, item.offset + SIGNATURE.length + size, i - item.offset);
                    item.length -= (SIGNATURE.length + size);
                    item.offset += (SIGNATURE.length + size);

                } else if (type == NalUnitType.PIC_PARAMETER_SET) {

                    enqueuePps(item.data, i + SIGNATURE.length, size);

                    System.arraycopy(item.data, item.offset, item.data, item.offset + SIGNATURE.length + size, i - item.offset);
                    item.length -= (SIGNATURE.length + size);
                    item.offset += (SIGNATURE.length + size);

                } else if ((mSps == null) || (mPps == null)) {

                    // Если не хватает конфигурации попробуем применить ее из декодер конфига

                    applyConfig();

                    // Если все еще не хватает конфигурации, то пропускаем фрейм

                    if ((mSps == null) || (mPps == null)) {

                        Logger.showVerbose();

                        // The emptied item is still passed to the base enqueue below.
                        item.length = 0;

                        break;

                    }

                }

                i += (SIGNATURE.length + size);

            }

        }

        if (mFormat == Format.ANNEX_B) {

            // Only leading AUD, SPS and PPS units are handled, and the loop stops at the first NAL
            // of any other type.
            int i = findSignature(item, item.offset);

            while (i != -1 && (SIGNATURE.length + i) < (item.offset + item.length)) {

                final int type = (item.data[i + SIGNATURE.length] & 0x1f);

                if (type == NalUnitType.ACCESS_UNIT_DELIMITER) {

                    // The delimiter is dropped by moving the frame start to the next start code.
                    // If there is none, the frame is left as it is.
                    i += SIGNATURE.length;

                    i = findSignature(item, i + 1);

                    if (i != -1) {

                        item.length -= (i - item.offset);

                        item.offset = i;

                    } else {

                        break;

                    }

                } else if (type == NalUnitType.SEQ_PARAMETER_SET) {

                    // The SPS runs from after its start code up to the next start code, and the
                    // frame start is moved past it. An SPS with no start code after it stays in
                    // the frame.
                    i += SIGNATURE.length;

                    final int offset = i;

                    i = findSignature(item, i + 1);

                    if (i != -1) {

                        item.length -= (i - item.offset);

                        item.offset = i;

                        enqueueSps(item.data, offset, i - offset);

                    } else {

                        break;

                    }

                } else if (type == NalUnitType.PIC_PARAMETER_SET) {

                    i += SIGNATURE.length;

                    final int offset = i;

                    i = findSignature(item, i + 1);

                    if (i != -1) {

                        item.length -= (i - item.offset);

                        item.offset = i;

                        enqueuePps(item.data, offset, i - offset);

                    } else {

                        break;

                    }

                } else {

                    break;

                }

            }

            // Even after the loop, a frame still lacking either parameter set is tried against the
            // config blob and otherwise emptied.
            if ((mSps == null) || (mPps == null)) {

                // Если не хватает конфигурации попробуем применить ее из декодер конфига

                applyConfig();

                // Если все еще не хватает конфигурации, то пропускаем фрейм

                if ((mSps == null) || (mPps == null)) {

                    Logger.showVerbose();

                    item.length = 0;

                }

            }

        }

        return super.enqueue(item);

    }

    /**
     * Reports the size from the blob's SPS at once. The parameter sets themselves are queued only
     * when applyConfig runs for a frame.
     */
    @Override
    public void setDecoderConfig(final byte[] config) {

        super.setDecoderConfig(config);

        if ((config != null) && (config.length >= SPS_OFFSET + 2)) {

            final short size = ByteBuffer.wrap(config, SPS_OFFSET, 2).order(ByteOrder.BIG_ENDIAN).getShort();

            if (inBounds(config, SPS_OFFSET + 2, size)) {

                videoSizeChanged(config, SPS_OFFSET + 2, size);

            }

        }

    }

    public void videoSizeChanged(final byte[] data, final int offset, final int size) {

        // The data passed in is the bare SPS slice, without a start code.
        videoSizeChanged(Native.getWidth(data, offset, size), Native.getHeight(data, offset, size));

    }

    /**
     * H.264 NAL types, taken from the low five bits of the NAL header byte.
     */
    private static final class NalUnitType {

        public static final int ACCESS_UNIT_DELIMITER = 0x09;
        public static final int PIC_PARAMETER_SET = 0x08;
        public static final int SEQ_PARAMETER_SET = 0x07;

    }

    private static enum Format {

        UNKNOWN,
        AVCC,
        ANNEX_B;

    }

    protected static class Native {

        public static native int getHeight(byte[] data, int offset, int size);

        public static native int getWidth(byte[] data, int offset, int size);

    }

}
