/*
 * Wipes the app's FileStorage, then deletes everything under the context cache directory,
 * including the directory itself.
 */
package ru.quadenex.videocomfort.utility;

import android.content.Context;

import java.io.File;

import ru.quadenex.videocomfort.wizard.FileStorage;

public class CacheCleaner {
    public static void clearCaches(Context context) {
        new FileStorage(context).clear();
        File cacheDir = context.getCacheDir();
        if (cacheDir != null && cacheDir.isDirectory()) {
            deleteRecursively(cacheDir);
        }
    }

    public static void deleteRecursively(File file) {
        // Children are deleted first because File.delete removes a directory only once it is
        // empty. A failed delete is skipped and the walk continues.
        if (file.isDirectory()) {
            for (File child : file.listFiles()) {
                deleteRecursively(child);
            }
        }
        try {
            file.delete();
        } catch (Throwable throwable) {
            // deletion failures are ignored
        }
    }
}
