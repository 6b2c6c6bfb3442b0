package ru.quadenex.videocomfort.wizard;

import android.content.Context;

import androidx.annotation.NonNull;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class AssetStorage extends WizardStorage {
    @NonNull
    private final Context context;

    public AssetStorage(@NonNull Context context) {
        this.context = context;
    }

    /**
     * Packaged assets cannot be deleted, so there is nothing to do.
     */
    @Override
    void clear() {
    }

    @Override
    @NonNull
    InputStream openInput(@NonNull String path) throws IOException {
        return context.getAssets().open(WizardStorage.toFileName(path));
    }

    /**
     * Assets cannot be written. ApiDescription.save catches and swallows this unchecked exception.
     */
    @Override
    @NonNull
    OutputStream openOutput(@NonNull String path) throws FileNotFoundException {
        throw new RuntimeException("Unsupported operation");
    }

    @Override
    @NonNull
    String getUrl(@NonNull String path) {
        return "file:///android_asset/" + WizardStorage.toFileName(path);
    }
}
