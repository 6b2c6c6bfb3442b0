/*
 * Application-scoped entry point for Glide loads of GlideUrl models. One method loads a drawable
 * straight into an ImageView; the other wraps a bitmap load in an Observable.
 */
package ru.quadenex.videocomfort.image

import android.content.Context
import android.graphics.Bitmap
import android.widget.ImageView
import com.bumptech.glide.request.RequestOptions
import io.reactivex.Observable
import javax.inject.Inject
import ru.quadenex.core.di.scope.ApplicationScope
import com.bumptech.glide.load.model.GlideUrl

@ApplicationScope
class ImageLoader @Inject constructor(
    private val context: Context
) {

    fun loadInto(
        model: GlideUrl,
        target: ImageView,
        options: RequestOptions
    ) {
        GlideProvider.getGlide(context)
            .loadAsDrawable(model)
            .apply(options)
            .into(target)
    }

    /**
     * Each subscription starts its own Glide request, and the bitmap reaches subscribers through
     * BitmapTarget's onNext.
     */
    fun loadBitmap(
        model: GlideUrl,
        options: RequestOptions
    ): Observable<Bitmap> = Observable.create { emitter ->
        GlideProvider.getGlide(context)
            .asBitmap()
            .load(model)
            .apply(options)
            .into(BitmapTarget(emitter))
    }
}
