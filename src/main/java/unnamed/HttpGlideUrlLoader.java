package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.HttpUrlFetcher;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelCache;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

import java.io.InputStream;

/**
 * A ModelLoader that fetches an {@link java.io.InputStream} for {@link GlideUrl}s using an
 * {@link HttpUrlFetcher}.
 */
public class HttpGlideUrlLoader implements ModelLoader<GlideUrl, InputStream> {

    /**
     * Timeout passed to the fetcher.
     *
     * <p> Default: 2500. </p>
     */
    public static final Option<Integer> TIMEOUT =
            Option.memory(
                    "com.bumptech.glide.load.model.stream.HttpGlideUrlLoader.Timeout",
                    2500);

    public static class Factory implements Loader3<GlideUrl, InputStream> {
        /**
         * One cache per Factory, shared by every loader it builds, so equal models from different
         * loaders resolve to the same cached instance.
         */
        private final ModelCache<GlideUrl, GlideUrl> cache =
                new ModelCache<>(500L);

        @Override
        @NonNull
        public ModelLoader<GlideUrl, InputStream> buildLoadData(MultiModelLoaderFactory registry) {
            return new HttpGlideUrlLoader(cache);
        }

        @Override
        public void clear() {
            // Do nothing.
        }
    }

    @Nullable
    private final ModelCache<GlideUrl, GlideUrl> cache;

    public HttpGlideUrlLoader(@Nullable ModelCache<GlideUrl, GlideUrl> modelCache) {
        this.cache = modelCache;
    }

    @Override
    public LoadData<InputStream> buildLoadData(@NonNull GlideUrl model, int width, int height,
                                               @NonNull Options options) {
        // Reuse an equal cached model if there is one, otherwise cache this one.
        GlideUrl glideUrl = model;
        if (cache != null) {
            // Width and height are always 0 here, so the lookup depends only on the model, never
            // on the requested size.
            glideUrl = cache.get(model, 0, 0);
            if (glideUrl == null) {
                cache.put(model, 0, 0, model);
                glideUrl = model;
            }
        }
        // When the caller set no timeout, the option's default of 2500 is used.
        int timeout = options.get(TIMEOUT);
        return new LoadData<>(glideUrl, new HttpUrlFetcher(glideUrl, timeout));
    }

    @Override
    public boolean handles(@NonNull GlideUrl model) {
        // Every GlideUrl is accepted; there is no per-model filtering.
        return true;
    }


}
