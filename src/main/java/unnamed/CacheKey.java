package unnamed;

/**
 * A key of {@link GroupedLinkedMap}: release hands a key the map no longer keeps back to its owner.
 */
public interface CacheKey {
    void release();
}
