/*
 * Feeds length-prefixed H.264 units to H264Decoder under Robolectric, with its native methods
 * shadowed as empty, and checks how enqueue rewrites an Item in place. join concatenates units,
 * and annexB turns a unit's length prefix into a start code. The test first sends the parameter
 * sets and a picture, then a frame that repeats them after a delimiter, and expects only the
 * delimiter and the picture to remain.
 */
package ru.quadenex.vckit;

import static org.junit.Assert.assertArrayEquals;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implements;

/** The video path's H.264 input: parameter sets leave a length-prefixed frame as config. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class,
        shadows = {H264DecoderTest.SizeNatives.class, H264DecoderTest.DecoderNatives.class})
public class H264DecoderTest {

    /** The natives that read the picture size and report it do nothing here. */
    @Implements(className = "ru.quadenex.vckit.H264Decoder$Native", isInAndroidSdk = false)
    public static class SizeNatives {
    }

    // VideoDecoder's natives get the same empty shadow, since Robolectric gives uncovered native
    // methods of a shadowed class empty bodies.
    @Implements(className = "ru.quadenex.vckit.VideoDecoder$Native", isInAndroidSdk = false)
    public static class DecoderNatives {
    }

    // Each array is a four-byte length followed by exactly that many bytes.
    private static final byte[] AUD = {0, 0, 0, 2, 0x09, (byte) 0xf0};
    private static final byte[] SPS = {0, 0, 0, 4, 0x67, 0x42, 0x00, 0x1e};
    private static final byte[] PPS = {0, 0, 0, 3, 0x68, (byte) 0xce, 0x3c};
    private static final byte[] IDR = {0, 0, 0, 3, 0x65, (byte) 0x88, (byte) 0x84};

    private static byte[] join(byte[]... nals) {
        byte[] all = new byte[0];
        for (byte[] nal : nals) {
            int at = all.length;
            // Grows the result by the unit's length, then copies the unit in at the old end.
            all = Arrays.copyOf(all, at + nal.length);
            System.arraycopy(nal, 0, all, at, nal.length);
        }
        return all;
    }

    private static byte[] annexB(byte[] nal) {
        byte[] copy = nal.clone();
        // Sets the last prefix byte to 1, so the four bytes become the 0 0 0 1 start code. Every
        // length here is under 256, so only that byte differs.
        copy[3] = 1;
        return copy;
    }

    @Test
    public void parameterSetsAfterADelimiterLeaveTheDelimiterAndThePicture() {
        H264Decoder decoder = new H264Decoder(1, null);
        // This first item carries the parameter sets and a picture with no delimiter, and is sent
        // before the frame under test.
        decoder.enqueue(new Item(join(SPS, PPS, IDR), 0, SPS.length + PPS.length + IDR.length, 0, 0));

        byte[] frame = join(AUD, SPS, PPS, IDR);
        Item item = new Item(frame, 0, frame.length, 0, 0);
        decoder.enqueue(item);

        // enqueue changes the item's data, offset or length, so only the range the item now spans
        // is compared.
        assertArrayEquals(join(annexB(AUD), annexB(IDR)),
                Arrays.copyOfRange(item.data, item.offset, item.offset + item.length));
    }
}
