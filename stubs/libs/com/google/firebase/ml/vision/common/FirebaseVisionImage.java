// Stand-in for the unserved Firebase ML Vision library: only the members this app calls.
package com.google.firebase.ml.vision.common;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.media.Image;

import com.google.zxing.LuminanceSource;
import com.google.zxing.PlanarYUVLuminanceSource;

import java.nio.ByteBuffer;

/**
 * An image for the detectors. The luminance is copied out of the frame at once (the camera may
 * reuse its buffers) and turned upright by the given rotation, so decoding later sees the picture
 * as the user does.
 */
public final class FirebaseVisionImage {

    private final byte[] luminance;
    private final int width;
    private final int height;

    private FirebaseVisionImage(byte[] luminance, int width, int height) {
        this.luminance = luminance;
        this.width = width;
        this.height = height;
    }

    /**
     * @param rotation one of {@code Surface.ROTATION_0..ROTATION_270}: how far the frame must be
     *                 turned clockwise to be upright.
     */
    public static FirebaseVisionImage fromMediaImage(Image image, int rotation) {
        if (rotation < 0 || rotation > 3) {
            throw new IllegalArgumentException("Invalid rotation: " + rotation);
        }
        int width = image.getWidth();
        int height = image.getHeight();
        byte[] luma;
        int format = image.getFormat();
        if (format == ImageFormat.YUV_420_888 || format == ImageFormat.NV21 || format == ImageFormat.YV12) {
            luma = copyLuminancePlane(image.getPlanes()[0], width, height);
        } else if (format == ImageFormat.JPEG) {
            ByteBuffer buffer = image.getPlanes()[0].getBuffer().duplicate();
            byte[] jpeg = new byte[buffer.remaining()];
            buffer.get(jpeg);
            Bitmap bitmap = BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length);
            if (bitmap == null) {
                throw new IllegalArgumentException("Undecodable JPEG image");
            }
            width = bitmap.getWidth();
            height = bitmap.getHeight();
            luma = luminanceOf(bitmap);
        } else {
            throw new IllegalArgumentException("Only YUV and JPEG images are supported, not format " + format);
        }
        return rotated(luma, width, height, rotation);
    }

    /** For the detectors in the sibling packages: the upright luminance as zxing reads it. */
    public LuminanceSource getLuminanceSource() {
        return new PlanarYUVLuminanceSource(luminance, width, height, 0, 0, width, height, false);
    }

    private static byte[] copyLuminancePlane(Image.Plane plane, int width, int height) {
        ByteBuffer buffer = plane.getBuffer();
        int rowStride = plane.getRowStride();
        int pixelStride = plane.getPixelStride();
        byte[] out = new byte[width * height];
        for (int y = 0; y < height; y++) {
            int rowStart = y * rowStride;
            for (int x = 0; x < width; x++) {
                out[y * width + x] = buffer.get(rowStart + x * pixelStride);
            }
        }
        return out;
    }

    private static byte[] luminanceOf(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        byte[] out = new byte[pixels.length];
        for (int i = 0; i < pixels.length; i++) {
            int p = pixels[i];
            int r = (p >> 16) & 0xff;
            int g = (p >> 8) & 0xff;
            int b = p & 0xff;
            out[i] = (byte) ((r + 2 * g + b) / 4);
        }
        return out;
    }

    /** Turns the picture clockwise by {@code rotation} quarter turns. */
    private static FirebaseVisionImage rotated(byte[] src, int width, int height, int rotation) {
        if (rotation == 0) {
            return new FirebaseVisionImage(src, width, height);
        }
        int outWidth = rotation == 2 ? width : height;
        int outHeight = rotation == 2 ? height : width;
        byte[] out = new byte[src.length];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int nx;
                int ny;
                if (rotation == 1) {
                    nx = height - 1 - y;
                    ny = x;
                } else if (rotation == 2) {
                    nx = width - 1 - x;
                    ny = height - 1 - y;
                } else {
                    nx = y;
                    ny = width - 1 - x;
                }
                out[ny * outWidth + nx] = src[y * width + x];
            }
        }
        return new FirebaseVisionImage(out, outWidth, outHeight);
    }
}
