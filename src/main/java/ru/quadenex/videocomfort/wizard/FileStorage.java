/*
 * WizardStorage backed by the app-private "wizard" directory. Each path is mapped through
 * WizardStorage.toFileName to a file in that directory for reading, writing and file: URLs, and
 * clear empties the directory.
 */
package ru.quadenex.videocomfort.wizard;

import android.content.Context;

import androidx.annotation.NonNull;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class FileStorage extends WizardStorage {
    @NonNull
    private final File directory;

    public FileStorage(@NonNull Context context) {
        // getDir creates the directory if it does not exist yet.
        directory = context.getDir("wizard", Context.MODE_PRIVATE);
    }

    @Override
    public void clear() {
        // Only the directory's direct entries are deleted. File.delete reports failure by
        // returning false, which is not checked, and a non-empty subdirectory stays in place.
        File[] contents = directory.listFiles();
        if (contents != null) {
            for (File file : contents) {
                try {
                    file.delete();
                } catch (Exception ignored) {
                // skip files that can't be deleted
                }
            }
        }
    }

    @Override
    @NonNull
    OutputStream openOutput(@NonNull String path) throws FileNotFoundException {
        return new FileOutputStream(new File(directory, WizardStorage.toFileName(path)));
    }

    @Override
    @NonNull
    String getUrl(@NonNull String path) {
        return new File(directory, WizardStorage.toFileName(path)).toURI().toString();
    }

    @Override
    @NonNull
    InputStream openInput(@NonNull String path) throws IOException {
        return new FileInputStream(new File(directory, WizardStorage.toFileName(path)));
    }
}
