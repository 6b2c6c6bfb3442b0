/*
 * Contract pairing a builder for a Glide ModelLoader, given the registry's
 * MultiModelLoaderFactory, with a clear hook.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

public interface Loader3<T, Y> {

    @NonNull
    ModelLoader<T, Y> buildLoadData(@NonNull MultiModelLoaderFactory loaderRegistry);

    void clear();
}
