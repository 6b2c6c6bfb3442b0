/*
 * Contract turning any object into a primitive long, extending TypeProvider.
 */
package unnamed;

public interface LongExtractor extends TypeProvider {
    long extract(Object value);
}
