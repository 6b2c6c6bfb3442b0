package unnamed;

import android.os.ParcelFileDescriptor;
import android.util.Log;

import androidx.annotation.NonNull;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.signature.ObjectKey;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

/**
 * A simple model loader for loading data for a given {@link java.io.File}
 *
 * @param <Data> The type of data that will be provided for the {@link java.io.File} to the {@link
 *               DataFetcher} (i.e. {@link InputStream} or {@link
 *               android.os.ParcelFileDescriptor}).
 */
public class FileLoader<Data> implements ModelLoader<File, Data> {

  private final FileOpener<Data> factory;

  /**
   * Constructs a FileLoader using the given factory to build DataFetchers for the given data type
   */
  public FileLoader(FileOpener<Data> factory) {
    this.factory = factory;
  }

  @Override
  public LoadData<Data> buildLoadData(@NonNull File model, int width, int height,
      @NonNull Options options) {
    return new LoadData<>(new ObjectKey(model), new FileFetcher<>(model, factory));
  }

  @Override
  public boolean handles(@NonNull File file) {
    return true;
  }

  /**
   * Opens the file and returns the appropriate resource.
   *
   * @param <Data> The type of the data contained by the file (i.e. ParcelFileDescriptor, InputStream
   *               etc).
   */
  public interface FileOpener<Data> {
    Data open(File file) throws FileNotFoundException;

    void close(Data data) throws IOException;

    Class<Data> getDataClass();
  }

  /**
   * Factory for loading {@link InputStream}s from {@link File}s.
   */
  public static class FileStreamFactory extends Factory<InputStream> {

    public FileStreamFactory() {
      super(
          new FileOpener<InputStream>() {
            @Override
            public InputStream open(File file) throws FileNotFoundException {
              return new FileInputStream(file);
            }

            @Override
            public void close(InputStream inputStream) throws IOException {
              inputStream.close();
            }

            @Override
            public Class<InputStream> getDataClass() {
              return InputStream.class;
            }
          });
    }
  }

  /**
   * Factory for loading {@link ParcelFileDescriptor}s from {@link File}s.
   */
  public static class FileDescriptorFactory extends Factory<ParcelFileDescriptor> {

    public FileDescriptorFactory() {
      super(
          new FileOpener<ParcelFileDescriptor>() {
            @Override
            public ParcelFileDescriptor open(File file) throws FileNotFoundException {
              return ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
            }

            @Override
            public void close(ParcelFileDescriptor parcelFileDescriptor) throws IOException {
              parcelFileDescriptor.close();
            }

            @Override
            public Class<ParcelFileDescriptor> getDataClass() {
              return ParcelFileDescriptor.class;
            }
          });
    }
  }

  /**
   * A superclass for {@link ModelLoaderFactory}s that produce either {@link InputStream}s or {@link ParcelFileDescriptor}s from
   * {@link File}s.
   *
   * @param <Data> The data type (i.e. {@link InputStream} or {@link ParcelFileDescriptor} that will be loaded
   *               from {@link File}s.
   */
  public static class Factory<Data> implements ModelLoaderFactory<File, Data> {
    private final FileOpener<Data> opener;

    public Factory(FileOpener<Data> opener) {
      this.opener = opener;
    }

    @NonNull
    @Override
    public final ModelLoader<File, Data> build(@NonNull MultiModelLoaderFactory multiFactory) {
      return new FileLoader<>(opener);
    }

    @Override
    public final void teardown() {
      // Do nothing.
    }
  }

  /**
   * Fetches an {@link InputStream} or {@link ParcelFileDescriptor} for a local file.
   *
   * @param <Data> The type of data represented by the {@link InputStream} or {@link
   *               ParcelFileDescriptor} retrieved for the given {@link File}.
   */
  private static final class FileFetcher<Data> implements DataFetcher<Data> {
    private final File file;
    private final FileOpener<Data> dataFactory;
    private Data data;

    FileFetcher(File file, FileOpener<Data> dataFactory) {
      this.file = file;
      this.dataFactory = dataFactory;
    }

    @Override
    public void loadData(
        @NonNull Priority priority, @NonNull DataCallback<? super Data> callback) {
      try {
        data = dataFactory.open(file);
      } catch (FileNotFoundException e) {
        Log.isLoggable("FileLoader", Log.DEBUG);
        callback.onLoadFailed(e);

        return;
      }

      callback.onDataReady(data);
    }

    @Override
    public void cleanup() {
      if (data != null) {
        try {
          dataFactory.close(data);
        } catch (IOException e) {
          // Ignored.
        }
      }
    }

    @NonNull
    @Override
    public Class<Data> getDataClass() {
      return dataFactory.getDataClass();
    }

    @NonNull
    @Override
    public DataSource getDataSource() {
      return DataSource.LOCAL;
    }

    @Override
    public void cancel() {
      // Do nothing.
    }
  }
}
