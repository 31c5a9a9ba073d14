/*
 * Stateless Func2 that combineLatest in FeedInUsageMapper uses to join a property and its
 * half-hour usage list into Triple(property, true, usages).
 */
package q.a.a.a.v.solar;

import java.util.List;

import kotlin.Triple;

import nz.co.alvorio.android.model.Property;

import rx.functions.Func2;

public final class PropertyAndUsagesCombiner<T1, T2, R> implements Func2 {
    public static final PropertyAndUsagesCombiner instance = new PropertyAndUsagesCombiner<>();

    @Override
    public Object call(Object o, Object o1) {
        Property property = (Property) o;
        List list = (List) o1;
        // True marks that usages were fetched for this property.
        return new Triple(property, Boolean.valueOf(true), list);
    }
}
