package ru.quadenex.videocomfort.image

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import io.reactivex.ObservableEmitter
import unnamed.ResourceTarget
import unnamed.ResourceTransition

class BitmapTarget(
    private val emitter: ObservableEmitter<Bitmap>
) : ResourceTarget<Bitmap>() {

    /**
     * Every bitmap Glide delivers is forwarded, but the emitter is never completed.
     */
    override fun onResourceReady(resource: Bitmap, transition: ResourceTransition<in Bitmap>?) {
        emitter.onNext(resource)
    }

    /**
     * Clearing emits nothing to subscribers.
     */
    override fun onLoadCleared(error: Drawable?) {

    }
}
