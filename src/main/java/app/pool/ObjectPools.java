/*
 * Wraps an androidx Pools.Pool so that acquire falls back to a factory when the pool is empty, and
 * release resets an object before handing it back to the pool. Poolable objects carry a state
 * holder whose inPool flag is cleared on acquire and set on release. createPool builds a
 * SimplePool of the given size with a no-op resetter.
 */
package app.pool;

import android.util.Log;

import androidx.core.util.Pools;

public final class ObjectPools {

    public interface Poolable {
        PoolableState getStateHolder();
    }

    public static final Resetter<Object> NO_OP_RESETTER =
            new Resetter<Object>() {
                @Override public void reset(Object object) {
                    // do nothing
                }
            };

    public static <T extends Poolable> Pools.Pool<T> createPool(int i, Factory<T> factory) {
        Pools.SimplePool<T> pool = new Pools.SimplePool<>(i);
        // The cast works for any T because the no-op resetter never touches its argument.
        Resetter<T> resetter = (Resetter<T>) (Resetter<?>) NO_OP_RESETTER;
        return new ResettingPool<>(pool, factory, resetter);
    }

    public interface Resetter<T> {
        /** Resets an object to be reused. */
        public void reset(T obj);
    }

    public interface Factory<T> {
        /** Create a new object to be used in a pool. */
        public T create();
    }

    public static final class ResettingPool<T> implements Pools.Pool<T> {
        public final Factory<T> factory;
        public final Resetter<T> resetter;
        public final Pools.Pool<T> pool;

        public ResettingPool(Pools.Pool<T> pool, Factory<T> factory, Resetter<T> resetter) {
            this.pool = pool;
            this.factory = factory;
            this.resetter = resetter;
        }

        @Override
        public T acquire() {
            T result = pool.acquire();
            if (result == null) {
                result = factory.create();
                if (Log.isLoggable("FactoryPools", Log.VERBOSE)) {
                    String logStr1 = "Created new ";
                    String logStr = logStr1.concat(result.getClass().toString());
                }
            }
            // A Poolable's state holder must be a PoolableState.DefaultState, or this cast throws
            // ClassCastException.
            if (result instanceof Poolable) {
                ((PoolableState.DefaultState) ((Poolable) result).getStateHolder()).inPool = false;
            }
            return result;
        }

        @Override
        public boolean release(T instance) {
            if (instance instanceof Poolable) {
                ((PoolableState.DefaultState) ((Poolable) instance).getStateHolder()).inPool = true;
            }
            // Resetting before release means the next acquirer gets a reset object;
            // SimplePool.release returns false when the pool is full and throws if the instance is
            // already pooled.
            resetter.reset(instance);
            return pool.release(instance);
        }
    }
}
