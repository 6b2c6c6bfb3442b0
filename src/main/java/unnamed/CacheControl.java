/*
 * Offers factory methods for cache policies, each backed by a CacheControlValue in which -1 marks
 * a limit that is not set.
 */
package unnamed;

public class CacheControl {
  protected CacheControl() {
  }

  public static CacheControl noCache() {
    return new CacheControlValue(-1, -1, true);
  }

  /**
   * Returns no cache control at all.
   */
  public static CacheControl none() {
    // Callers must handle this null result, which means no policy at all.
    return null;
  }

  public static CacheControl minFresh(int seconds) {
    return new CacheControlValue(seconds, -1, false);
  }

  public static CacheControl maxAge(int seconds) {
    return new CacheControlValue(-1, seconds, false);
  }
}
