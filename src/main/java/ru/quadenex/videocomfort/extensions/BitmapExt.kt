/*
 * Encodes a bitmap as JPEG at quality 100 into an in-memory byte array.
 */
package ru.quadenex.videocomfort.extensions

import android.graphics.Bitmap
import java.io.ByteArrayOutputStream

fun Bitmap.toJpegBytes(): ByteArray {
    val stream = ByteArrayOutputStream()
    return stream.use {
        compress(Bitmap.CompressFormat.JPEG, 100, stream)
        stream.toByteArray()
    }
}
