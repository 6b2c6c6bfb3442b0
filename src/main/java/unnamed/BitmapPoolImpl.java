/*
 * Acts as a Glide bitmap pool that keeps nothing: it reports a maximum size of 0, recycles
 * returned bitmaps at once and allocates a new bitmap for every request.
 */
package unnamed;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

public class BitmapPoolImpl implements BitmapPool {
    @Override
    public long getMaxSize() {
        return 0;
    }

    @Override
    public void setSizeMultiplier(float sizeMultiplier) {

    }

    @Override
    public void put(Bitmap bitmap) {
        // Once a bitmap is handed to the pool it is recycled, so the caller must not draw or read
        // it afterwards.
        bitmap.recycle();
    }

    @Override
    @NonNull
    public Bitmap get(int i, int i1, Bitmap.Config config) {
        return getDirty(i, i1, config);
    }

    @Override
    public void clearMemory() {

    }

    @Override
    public void trimMemory(int level) {

    }

    @Override
    @NonNull
    public Bitmap getDirty(int i, int i1, Bitmap.Config config) {
        return Bitmap.createBitmap(i, i1, config);
    }
}
