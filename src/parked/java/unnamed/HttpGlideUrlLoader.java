package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Options;

import java.io.InputStream;

/**
 * A ModelLoader that fetches an {@link java.io.InputStream} for {@link GlideUrlModel}s using an
 * {@link HttpFetcher}.
 */
public class HttpGlideUrlLoader implements ModelLoader<GlideUrlModel, InputStream> {

    /**
     * Timeout passed to the fetcher.
     *
     * <p> Default: 2500. </p>
     */
    public static final Option<Integer> TIMEOUT =
            Option.memory(
                    "com.bumptech.glide.load.model.stream.HttpGlideUrlLoader.Timeout",
                    2500);

    public static class Factory implements Loader3<GlideUrlModel, InputStream> {
        /**
         * One cache per Factory, shared by every loader it builds, so equal models from different
         * loaders resolve to the same cached instance.
         */
        private final ModelCache<GlideUrlModel, GlideUrlModel> cache =
                new ModelCache<>(500L);

        @Override
        @NonNull
        public ModelLoader<GlideUrlModel, InputStream> buildLoadData(LoaderRegistry registry) {
            return new HttpGlideUrlLoader(cache);
        }

        @Override
        public void clear() {
            // Do nothing.
        }
    }

    @Nullable
    private final ModelCache<GlideUrlModel, GlideUrlModel> cache;

    public HttpGlideUrlLoader(@Nullable ModelCache<GlideUrlModel, GlideUrlModel> modelCache) {
        this.cache = modelCache;
    }

    @Override
    public LoadData<InputStream> buildLoadData(@NonNull GlideUrlModel model, int width, int height,
                                               @NonNull Options options) {
        // Reuse an equal cached model if there is one, otherwise cache this one.
        GlideUrlModel glideUrl = model;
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
        return new LoadData<>(glideUrl, new HttpFetcher(glideUrl, timeout));
    }

    @Override
    public boolean handles(@NonNull GlideUrlModel model) {
        // Every GlideUrlModel is accepted; there is no per-model filtering.
        return true;
    }


}
