/*
 * Dagger factory that merges single-element providers and collection providers into one
 * unmodifiable set. get calls each collection provider once and adds their sizes to the
 * single-provider count to size a HashSet. It then adds the single elements, followed by the
 * collection elements. Duplicates collapse to one entry, and a null element throws
 * NullPointerException.
 */
package util.provider;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import app.di.SetProviderMarker;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class CombinedSetProvider<T> implements Factory {
	public static final int DEFAULT_FLAGS;
	public final List<Provider<T>> singleProviders;
	public final List<Provider<Collection<T>>> collectionProviders;

	static {
		DEFAULT_FLAGS = 0;
		Objects.requireNonNull(Collections.emptySet(), "instance cannot be null");
	}

	public CombinedSetProvider(List<Provider<T>> singleProvidersIn, List<Provider<Collection<T>>> collectionProvidersIn, SetProviderMarker marker) {
		this.singleProviders = singleProvidersIn;
		this.collectionProviders = collectionProvidersIn;
	}

	@Override
	public Object get () {
		int size = this.singleProviders.size();
		List<Collection<T>> collections = new ArrayList<>(this.collectionProviders.size());
		int count = this.collectionProviders.size();

		for(int index = 0; index < count; ++index) {
			Collection<T> collection = this.collectionProviders.get(index).get();
			size += collection.size();
			collections.add(collection);
		}

		// Initial capacity for a load factor of 0.75, capped for very large sizes
		Set<T> result = new HashSet<>(size < 3 ? size + 1 : (size < 1073741824 ? (int)((float)size / 0.75F + 1.0F) : Integer.MAX_VALUE));
		count = this.singleProviders.size();

		for(int index = 0; index < count; ++index) {
			T element = this.singleProviders.get(index).get();
			result.add(Objects.requireNonNull(element));
		}

		count = collections.size();

		for(int index = 0; index < count; ++index) {
			Iterator<T> iterator = collections.get(index).iterator();

			while(iterator.hasNext()) {
				T element = iterator.next();
				result.add(Objects.requireNonNull(element));
			}
		}

		// Each call builds a fresh set, and the wrapper rejects changes by callers.
		return Collections.unmodifiableSet(result);
	}
}
