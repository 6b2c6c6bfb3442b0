package unnamed;

/**
 * Supplies a class.
 */
public interface TypeProvider {

    /**
     * Returns the type class.
     *
     * @return type class
     */
    Class<?> getType();

}
