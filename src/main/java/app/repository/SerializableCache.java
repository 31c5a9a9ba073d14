/*
 * Observer that merges lists of items into a map keyed by keyMapper, holds them in serializable
 * form and writes the map through ObjectStorage when the stream completes. The map is read lazily
 * from storage on first use, so new items merge into what was saved before. getValues() turns the
 * stored entries back into items.
 */
package app.repository;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import app.ui.util.ObjectStorage;

import rx.Observer;

public class SerializableCache<K, T, TSerializable extends T> implements Observer {

    public final String key;

    public final String prefsName;

    public final ObjectStorage client;

    public final Type type;

    public final rx.functions.Func1<T, K> keyMapper;

    public final rx.functions.Func1<T, TSerializable> serializer;

    public final rx.functions.Func1<TSerializable, T> deserializer;

    public Map<K, TSerializable> cachedMap = null;


    public SerializableCache(ObjectStorage client,
                             Type type,
                             rx.functions.Func1<T, K> keyMapper,
                             String prefsName,
                             String key,
                             rx.functions.Func1<T, TSerializable> serializer,
                             rx.functions.Func1<TSerializable, T> deserializer) {
        this.client = client;
        this.type = type;
        this.keyMapper = keyMapper;
        this.prefsName = prefsName;
        this.key = key;
        this.serializer = serializer;
        this.deserializer = deserializer;
    }

    @Override
    public void onCompleted() {
        Map<K, TSerializable> cacheMap = this.loadCache();
        // An empty map is not written, so a stream with no items leaves the saved file as it was.
        if (!cacheMap.isEmpty()) {
            this.client.write(prefsName, key, cacheMap, type);
        }
    }

    @Override
    public void onNext(Object t) {
        Iterable<T> list = (List) t;
        for (T t2 : list) {
            TSerializable ds2 = serializer.call(t2);
            K key = keyMapper.call(t2);
            // Items with equal keys overwrite each other; two periods for the same date leave only
            // the later one.
            this.loadCache().put(key, ds2);
        }
    }

    @Override
    public void onError(Throwable e) {
    }

    public final Map<K, TSerializable> loadCache() {
        if (cachedMap == null) {
            // A null read becomes an empty HashMap, and the result is kept, so each instance reads
            // storage at most once.
            Map<K, TSerializable> map = (Map<K, TSerializable>) this.client.read(prefsName, key, type);
            cachedMap = map == null ? new HashMap<>() : map;
        }
        return cachedMap;
    }

    public List<T> getValues() {
        // Values come out in the map's iteration order; nothing sorts them.
        List<T> list = new LinkedList<>();
        for (TSerializable ds2 : this.loadCache().values()) {
            T value = deserializer.call(ds2);
            list.add(value);
        }
        return list;
    }
}
