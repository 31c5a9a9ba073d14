/*
 * Caches rx Observables by key in a least-recently-used cache; on a miss getOrCompute builds one
 * with the supplied function and stores it.
 */
package app.ui.util;

import android.util.LruCache;

import nz.co.alvorio.android.model.TestableAnnotation;

@TestableAnnotation
public class MemoCache<K, V> {
    public final LruCache<K, rx.Observable<?>> cache;

    public MemoCache() {
        this(0, 1);
    }

    public MemoCache(int maxCountOfSlots, int defaultsMask) {
        // Bit 0 of defaultsMask replaces the slot count with 10; the no-argument constructor
        // passes 0 and mask 1, so it gets 10 slots rather than 0.
        if ((defaultsMask & 1) != 0) {
            maxCountOfSlots = 10;
        }
        this.cache = new LruCache(maxCountOfSlots);
    }

    public <T extends V> rx.Observable<T> getOrCompute(K key, kotlin.jvm.functions.Function1<? super K, ? extends rx.Observable<?>> defaultValue) {
        rx.Observable<?> value = this.cache.get(key);
        if (value == null) {
            value = defaultValue.invoke(key);
            this.cache.put(key, value);
        }

        return (rx.Observable<T>) value;
    }
}
