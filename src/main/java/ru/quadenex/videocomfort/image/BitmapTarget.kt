/*
 * Glide target that forwards each loaded bitmap to an RxJava emitter's onNext, which lets
 * ImageLoader.loadBitmap expose a Glide load as an Observable.
 */
package ru.quadenex.videocomfort.image

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import io.reactivex.ObservableEmitter
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

class BitmapTarget(
    private val emitter: ObservableEmitter<Bitmap>
) : CustomTarget<Bitmap>() {

    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        emitter.onNext(resource)
    }

    override fun onLoadCleared(error: Drawable?) {

    }
}
