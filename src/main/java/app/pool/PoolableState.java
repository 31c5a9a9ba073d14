package app.pool;

/**
 * State of a pooled object; the default state records whether the object sits in its pool.
 */
public abstract class PoolableState {

    public static final class DefaultState extends PoolableState {
        public volatile boolean inPool;
    }
}
