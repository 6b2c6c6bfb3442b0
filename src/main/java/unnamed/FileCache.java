/*
 * Contract for a file cache keyed by Glide Keys: get may return null, and put takes a FileFilter2
 * callback whose accept receives a File.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.Key;

import java.io.File;

public interface FileCache {

    interface FileFilter2 {
        boolean accept(@NonNull File file);
    }

    interface Builder {
        @Nullable
        FileCache build();
    }

    @Nullable
    File get(Key key);

    void put(Key key, FileFilter2 fileFilter2);
}
