package unnamed;

import unnamed.Factory;
import dagger.internal.Preconditions;

public final class OkHttpClientFactory3 implements Factory<okhttp3.v> {
    private final NetworkModule module;

    public OkHttpClientFactory3(NetworkModule module) {
        this.module = module;
    }

    @Override
    public okhttp3.v get() {
        return provideOkHttpClient(module);
    }

    public static OkHttpClientFactory3 create(NetworkModule module) {
        return new OkHttpClientFactory3(module);
    }

    public static okhttp3.v provideOkHttpClient(NetworkModule instance) {
        // Throws a NullPointerException carrying this message if the module returns null, because
        // the binding is declared non-nullable.
        return Preconditions.checkNotNull(instance.provideOkHttpClient(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
