/*
 * Stateless Func1 in the solar chain that turns the selected property into a Single, or into a
 * failing Single with the message "Selected property unavailable." when the property is null.
 */
package q.a.a.a.v.solar;

import nz.co.alvorio.android.model.Property;

import rx.Single;
import rx.functions.Func1;

public final class PropertyToObservableMapper<T, R> implements Func1 {
    public static final PropertyToObservableMapper instance = new PropertyToObservableMapper<>();

    @Override
    public Object call(Object o) {
        Property property = (Property) o;
        if (property != null) {
            return Single.just(property);
        }
        // An error here skips the remaining steps and goes to the interactor's error handler.
        return Single.error(new RuntimeException("Selected property unavailable."));
    }
}
