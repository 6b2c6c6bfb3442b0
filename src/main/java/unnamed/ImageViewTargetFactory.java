package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.bumptech.glide.request.target.ViewTarget;

/**
 * Factory for producing {@link ViewTarget}s that wrap {@link android.widget.ImageView}s for {@link android.graphics.Bitmap} and {@link android.graphics.drawable.Drawable} resource types.
 */
public class ImageViewTargetFactory {

    /**
     * Returns a new {@link ViewTarget} for the given {@link android.widget.ImageView} based on the given {@link Class}.
     * <p/>
     * <p>If clazz is {@link android.graphics.Bitmap} a {@link BitmapImageViewTarget} will be
     * returned, if clazz is a {@link android.graphics.drawable.Drawable} type a {@link DrawableImageViewTarget} will be returned.
     * For any other class an {@link IllegalArgumentException} is thrown.</p>
     *
     * @param view  The view to wrap.
     * @param clazz The type that the loaded resource will be transcoded to.
     * @param <Z>   The type that the loaded resource will be transcoded to.
     */
    @NonNull
    @SuppressWarnings("unchecked")
    public <Z> ViewTarget<ImageView, Z> buildTarget(@NonNull ImageView view,
                                                @NonNull Class<Z> clazz) {
        // Bitmap is matched by equality, while Drawable accepts any subtype through
        // isAssignableFrom. The unchecked casts hold because each target's resource type matches
        // clazz.
        if (Bitmap.class.equals(clazz)) {
            return (ViewTarget<ImageView, Z>) new BitmapImageViewTarget(view);
        } else if (Drawable.class.isAssignableFrom(clazz)) {
            return (ViewTarget<ImageView, Z>) new DrawableImageViewTarget(view);
        } else {
            // Any other type fails here, at build time, rather than when the resource is
            // delivered.
            throw new IllegalArgumentException("Unhandled class: " + clazz
                    + ", try .as*(Class).transcode(ResourceTranscoder)");
        }
    }
}
