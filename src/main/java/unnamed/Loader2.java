/*
 * A loader that yields one non-null value and is released afterwards, and a factory that builds
 * one per model.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.io.IOException;

public interface Loader2<T> {

  @NonNull
  T load() throws IOException;

  void release();

  interface LoaderFactory<T> {

    @NonNull
    Class<T> getType();

    @NonNull
    Loader2<T> create(@NonNull T model);
  }
}
