package unnamed;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

public class BitmapPoolImpl implements BitmapPool {
    @Override
    public void recycleBitmap(Bitmap bitmap) {
        bitmap.recycle();
    }

    @Override
    @NonNull
    public Bitmap getBitmap(int i, int i1, Bitmap.Config config) {
        return allocate(i, i1, config);
    }

    @Override
    public void clearMemory() {

    }

    @Override
    public void trimMemory(int level) {

    }

    @Override
    @NonNull
    public Bitmap allocate(int i, int i1, Bitmap.Config config) {
        return Bitmap.createBitmap(i, i1, config);
    }
}
