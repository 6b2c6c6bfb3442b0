package unnamed;

import androidx.annotation.NonNull;

/**
 * T and Y are passed unchanged to the ModelLoader that buildLoadData returns.
 */
public interface Loader3<T, Y> {

    @NonNull
    ModelLoader<T, Y> buildLoadData(@NonNull LoaderRegistry loaderRegistry);

    void clear();
}
