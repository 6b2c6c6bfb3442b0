package unnamed;

/**
 * The pool flag of a {@link FactoryPools.Poolable} object: set while the object sits in its pool,
 * cleared when it is handed out again.
 */
public interface PoolableState {
    void setInPool(boolean inPool);
}
