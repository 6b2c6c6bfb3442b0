package ru.quadenex.videocomfort.wizard;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Where the wizard description ("api.json") and the files it names are kept: the app's assets
 * (AssetStorage) or the app-private "wizard" directory (FileStorage). Both keep every file flat,
 * under its plain file name.
 */
public abstract class WizardStorage {
    abstract void clear();

    @NonNull
    abstract InputStream openInput(@NonNull String path) throws IOException;

    @NonNull
    abstract OutputStream openOutput(@NonNull String path) throws IOException;

    /**
     * The URL that image loaders and views can open the file at.
     */
    @NonNull
    abstract String getUrl(@NonNull String path);

    /**
     * The last segment of the path: "./img/box.png" and "box.png" both give "box.png".
     */
    @NonNull
    static String toFileName(@NonNull String path) {
        return path.substring(path.lastIndexOf('/') + 1);
    }
}
