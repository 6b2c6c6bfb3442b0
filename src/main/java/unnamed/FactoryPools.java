package unnamed;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.util.Pools;

import java.util.ArrayList;
import java.util.List;

public final class FactoryPools {

    /**
     * Factory for producing new instances of mutable objects to be returned by a {@link
     * Pools.Pool}.
     *
     * @param <T> The type of the mutable object.
     */
    public interface Factory<T> {
        /** Returns a new instance of the mutable object. */
        T create();
    }

    /**
     * Resetter that is responsible for resetting mutable objects before they are returned to the
     * pool in which they will be reused.
     *
     * @param <T> The type of the mutable object.
     */
    public interface Resetter<T> {
        /** Resets the mutable object to make it suitable to return to the pool. */
        void reset(@NonNull T object);
    }

    /** An implementation of this interface has internal state that can be reset. */
    public interface Poolable {
        @NonNull
        PoolableState getPoolableState();
    }

    /** Creates a new {@link Pools.Pool} of thread-safe mutable {@link java.util.List}s. */
    @NonNull
    public static <T> Pools.Pool<List<T>> createDefaultListPool() {
        // At most 20 released lists are kept; further releases are dropped.
        final int defaultListSize = 20;
        return createListPool(defaultListSize);
    }

    /** Creates a new {@link Pools.Pool} of thread-safe mutable {@link java.util.List}s. */
    @NonNull
    public static <T> Pools.Pool<List<T>> createListPool(int size) {
        // SynchronizedPool lets lists be acquired and released from several threads.
        return createPool(
                new Pools.SynchronizedPool<List<T>>(size),
                new Factory<List<T>>() {
                    @NonNull
                    @Override
                    public List<T> create() {
                        return new ArrayList<>();
                    }
                },
                new Resetter<List<T>>() {
                    @Override
                    public void reset(@NonNull List<T> list) {
                        // Cleared on release, so an acquired list always starts empty.
                        list.clear();
                    }
                });
    }

    /**
     * Creates a fixed size {@link Pools.Pool} of mutable objects.
     *
     * @param size The maximum number of items in the pool. (Size cannot be changed after creation)
     * @param factory The implementation that creates a new instance of the mutable object when none
     *     are found in the pool.
     * @param <T> The type of the mutable object.
     */
    @NonNull
    public static <T extends Poolable> Pools.Pool<T> create(int size, @NonNull Factory<T> factory) {
        // Poolable objects get no reset here; only their in-pool flag changes.
        return create(new Pools.SynchronizedPool<T>(size), factory);
    }

    @NonNull
    private static <T extends Poolable> Pools.Pool<T> create(
            @NonNull Pools.Pool<T> pool, @NonNull Factory<T> factory) {
        return createPool(pool, factory, FactoryPools.<T>getResetter());
    }

    @NonNull
    private static <T> Pools.Pool<T> createPool(
            @NonNull Pools.Pool<T> pool, @NonNull Factory<T> factory, @NonNull Resetter<T> resetter) {
        return new PoolAdapter<T>(pool, factory, resetter);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    private static <T> Resetter<T> getResetter() {
        // The unchecked cast holds because this resetter never reads its argument.
        return (Resetter<T>) EMPTY_RESETTER;
    }

    private static final Resetter<Object> EMPTY_RESETTER =
            new Resetter<Object>() {
                @Override
                public void reset(@NonNull Object object) {
                    // Do nothing.
                }
            };

    /**
     * An adapter that delegates calls to a pool, factory, and resetter, automatically updating the
     * poolable state if the created object is an instance of {@link Poolable}.
     *
     * @param <T> The type of the mutable object.
     */
    private static final class PoolAdapter<T> implements Pools.Pool<T> {
        private final Factory<T> factory;
        private final Resetter<T> resetter;
        private final Pools.Pool<T> pool;

        PoolAdapter(@NonNull Pools.Pool<T> pool, @NonNull Factory<T> factory,
                @NonNull Resetter<T> resetter) {
            this.pool = pool;
            this.factory = factory;
            this.resetter = resetter;
        }

        @Override
        public T acquire() {
            T result = pool.acquire();
            // An empty pool never blocks or fails; a fresh object is made instead.
            if (result == null) {
                result = factory.create();
                if (Log.isLoggable("FactoryPools", Log.VERBOSE)) {
                    String message = "Created new " + result.getClass();
                }
            }
            // The flag is cleared on every acquire, whether the object came from the pool or the
            // factory.
            if (result instanceof Poolable) {
                ((Poolable) result).getPoolableState().setInPool(false);
            }
            return result;
        }

        @Override
        public boolean release(@NonNull T instance) {
            // The flag is set and the object reset before the pool sees it, even if the pool then
            // rejects it.
            if (instance instanceof Poolable) {
                ((Poolable) instance).getPoolableState().setInPool(true);
            }
            resetter.reset(instance);
            // Returns false when the pool is full, and the object is then left for garbage
            // collection. Releasing an object already in the pool throws IllegalStateException.
            return pool.release(instance);
        }
    }
}
