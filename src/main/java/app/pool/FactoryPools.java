/*
 * Builds object pools over the support library Pools that create an instance from a Factory when
 * the pool is empty and run a Resetter on each release. FactoryPool is the wrapper doing this, and
 * for Poolable items it also flips their ReleaseGuard, cleared on acquire and set on release. List
 * pools are synchronized and clear each list on return.
 */
package app.pool;

import android.support.annotation.NonNull;
import android.support.v4.util.Pools;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public final class FactoryPools {
    public static final String TAG = "FactoryPools";
    /**
     * Capacity used by createDefaultListPool, meaning at most 20 idle lists are kept.
     */
    public static final int POOL_SIZE = 20;
    public static final Resetter<Object> NOOP_RESETTER = new Resetter<Object>() {
        @Override
        public void reset(@NonNull Object object) { }
    };

    /**
     * SimplePool has no locking, so this pool must only be used from one thread; the synchronized
     * variant is for shared use.
     */
    @NonNull
    public static <T extends Poolable> Pools.Pool<T> createSimplePool(
            int size, @NonNull Factory<T> factory) {
        Pools.Pool<T> pool = new Pools.SimplePool<>(size);
        return createPool(pool, factory);
    }

    @NonNull
    public static <T extends Poolable> Pools.Pool<T> createSynchronizedPool(
            int size, @NonNull Factory<T> factory) {
        Pools.Pool<T> pool = new Pools.SynchronizedPool<>(size);
        return createPool(pool, factory);
    }

    @NonNull
    public static <T> Pools.Pool<List<T>> createDefaultListPool() {
        return createListPool(POOL_SIZE);
    }

    @NonNull
    public static <T> Pools.Pool<List<T>> createListPool(int size) {
        Pools.Pool<List<T>> pool = new Pools.SynchronizedPool<>(size);
        return createPool(pool, new Factory<List<T>>() {
            @Override
            @NonNull
            public List<T> create() {
                return new ArrayList<>();
            }
        }, new Resetter<List<T>>() {
            @Override
            public void reset(@NonNull List<T> object) {
                // Clearing on release means every acquired list starts empty, whether new or
                // reused.
                object.clear();
            }
        });
    }

    @NonNull
    public static <T extends Poolable> Pools.Pool<T> createPool(@NonNull Pools.Pool<T> pool,
                                                                        @NonNull Factory<T> factory) {
        return createPool(pool, factory, FactoryPools.<T>noopResetter());
    }

    @NonNull
    public static <T> Pools.Pool<T> createPool(@NonNull Pools.Pool<T> pool,
                                                       @NonNull Factory<T> factory,
                                                       @NonNull Resetter<T> resetter) {
        return new FactoryPool<>(pool, factory, resetter);
    }

    public static final class FactoryPool<T> implements Pools.Pool<T> {
        @NonNull public final Factory<T> factory;
        @NonNull public final Resetter<T> resetter;
        @NonNull public final Pools.Pool<T> pool;

        public FactoryPool(@NonNull Pools.Pool<T> pool, @NonNull Factory<T> factory,
                           @NonNull Resetter<T> resetter) {
            this.pool = pool;
            this.factory = factory;
            this.resetter = resetter;
        }

        /**
         * Never returns null as long as the factory does not, because an empty pool falls through
         * to factory.create.
         */
        @Override
        public T acquire() {
            T result = pool.acquire();
            if (result == null) {
                result = factory.create();
                if (Log.isLoggable(TAG, Log.VERBOSE)) {
                    Log.v(TAG, "Created new " + result.getClass());
                }
            }
            // Resets the guard so an object reused after release no longer counts as released.
            if (result instanceof Poolable) {
                ((Poolable) result).getReleaseGuard().setReleased(false);
            }
            return result;
        }

        @Override
        public boolean release(@NonNull T instance) {
            if (instance instanceof Poolable) {
                ((Poolable) instance).getReleaseGuard().setReleased(true);
            }
            // The released flag is set and the reset is run before handing back, so the object is
            // already reset even if pool.release returns false because the pool is full and the
            // instance is dropped.
            resetter.reset(instance);
            return pool.release(instance);
        }
    }

    public interface Factory<T> {
        public T create();
    }

    public interface Poolable {
        @NonNull
        public ReleaseGuard getReleaseGuard();
    }

    public interface Resetter<T> {
        public void reset(@NonNull T object);
    }

    /**
     * The unchecked cast holds because the shared resetter ignores its argument, so one instance
     * serves every type.
     */
    @NonNull
    public static <T> Resetter<T> noopResetter() {
        return (Resetter<T>) NOOP_RESETTER;
    }
}
