package unnamed;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;
import com.bumptech.glide.load.resource.transcode.UnitTranscoder;

import java.util.ArrayList;
import java.util.List;

/**
 * Stores {@link ResourceTranscoder ResourceTranscoders} registered for pairs of classes and
 * looks them up.
 */
public class TranscoderRegistry {
  private final List<Entry<?, ?>> entries = new ArrayList<>();

  /**
   * Adds a new {@link ResourceTranscoder} to the end of the existing list of
   * {@link ResourceTranscoder ResourceTranscoders}.
   *
   * @param decodedClass      The class to be transcoded from.
   * @param transcodedClass   The class to transcode to.
   * @param resourceTranscoder The transcoder to register.
   */
  public synchronized <Z, R> void register(@NonNull Class<Z> decodedClass,
      @NonNull Class<R> transcodedClass, @NonNull ResourceTranscoder<Z, R> resourceTranscoder) {
    entries.add(new Entry<>(decodedClass, transcodedClass, resourceTranscoder));
  }
  /**
   * Returns {@code resourceClass} once if it is assignable from {@code dataClass}; otherwise
   * returns it once for every registered transcoder that handles the pair.
   *
   * @param dataClass The class to transcode from.
   * @param resourceClass The class to transcode to.
   */
  @NonNull
  public synchronized <Z, R> List<Class<R>> getTranscodeClasses(@NonNull Class<Z> dataClass, @NonNull Class<R> resourceClass) {
    List<Class<R>> result = new ArrayList<>();

    // No transcoding needed.
    if (resourceClass.isAssignableFrom(dataClass)) {
      result.add(resourceClass);
      return result;
    }

    // Build non-identity transformations.
    for (Entry<?, ?> entry : entries) {
      if (entry.handles(dataClass, resourceClass)) {
        result.add(resourceClass);
      }
    }

    return result;
  }

  /**
   * Returns the identity transcoder if {@code resourceClass} is assignable from
   * {@code dataClass}, otherwise the first registered {@link ResourceTranscoder} that handles
   * the pair.
   *
   * @param dataClass  The class to transcode from.
   * @param resourceClass The class to transcode to.
   * @throws IllegalArgumentException if there are no classes registered that can handle the given
   *                                  object.
   */
  @SuppressWarnings("unchecked")
  @NonNull
  public synchronized <Z, R> ResourceTranscoder<Z, R> get(@NonNull Class<Z> dataClass,
      @NonNull Class<R> resourceClass) {
    // No transcoding needed.
    if (resourceClass.isAssignableFrom(dataClass)) {
      return (ResourceTranscoder<Z, R>) UnitTranscoder.get();
    }
    // Build non-identity transformations.
    for (Entry<?, ?> entry : entries) {
      if (entry.handles(dataClass, resourceClass)) {
        return (ResourceTranscoder<Z, R>) entry.transcoder;
      }
    }

    throw new IllegalArgumentException(
        "No transcoder registered to transcode from " + dataClass + " to " + resourceClass);
  }

  /**
   * A registered {@link ResourceTranscoder} together with the classes it transcodes between.
   *
   * @param <Z> The type of the resource that will be transcoded.
   * @param <R> The type of the resource that will result from transcoding.
   */
  private static final class Entry<Z, R> {
    private final Class<Z> dataClass;
    final ResourceTranscoder<Z, R> transcoder;
    private final Class<R> resourceClass;

    Entry(@NonNull Class<Z> dataClass, @NonNull Class<R> resourceClass,
        @NonNull ResourceTranscoder<Z, R> transcoder) {
      this.dataClass = dataClass;
      this.resourceClass = resourceClass;
      this.transcoder = transcoder;
    }

    public boolean handles(@NonNull Class<?> dataClass, @NonNull Class<?> resourceClass) {
      return this.dataClass.isAssignableFrom(dataClass) && resourceClass.isAssignableFrom(
          this.resourceClass);
    }
  }
}
