package unnamed;

import android.content.res.AssetManager;
import android.util.Log;

import androidx.annotation.NonNull;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.data.DataFetcher;

import java.io.IOException;

/**
 * Opens one asset synchronously in loadData and keeps it until cleanup closes it.
 */
public abstract class AssetPathFetcher<T> implements DataFetcher<T> {
    private final AssetManager assetManager;
    private final String assetPath;
    private T data;

    public AssetPathFetcher(AssetManager assetManager, String assetPath) {
        this.assetManager = assetManager;
        this.assetPath = assetPath;
    }

    /**
     * Opens the asset.
     *
     * @param assetManager The AssetManager to use to load the data.
     * @param assetPath The path of the asset.
     * @return the loaded data.
     */
    protected abstract T openAsset(AssetManager assetManager, String assetPath) throws IOException;

    /**
     * Closes data previously returned by {@link #openAsset(AssetManager, String)}.
     *
     * @param data The data to close.
     */
    protected abstract void closeAsset(T data) throws IOException;

    @Override
    public void loadData(@NonNull Priority priority, @NonNull DataCallback<? super T> callback) {
        try {
            // Kept in the field so cleanup can close it later.
            data = openAsset(assetManager, assetPath);
        } catch (IOException e) {
            Log.isLoggable("AssetPathFetcher", Log.DEBUG);
            // On failure, data keeps its previous value and onDataReady is not called.
            callback.onLoadFailed(e);
            return;
        }

        callback.onDataReady(data);
    }

    @Override
    public void cleanup() {
        // Nothing is open if loading failed before anything was returned.
        if (data == null) {
            return;
        }
        try {
            // Close failures are swallowed, so cleanup never throws.
            closeAsset(data);
        } catch (IOException e) {
            // Ignored.
        }
    }

    /**
     * Opening finishes inside loadData, so nothing is left to cancel.
     */
    @Override
    public void cancel() {
        // Do nothing.
    }

    @NonNull
    @Override
    public DataSource getDataSource() {
        return DataSource.LOCAL;
    }
}
