/*
 * RxJava mapping step in the solar usage chain that replaces the loaded customer with the property
 * currently selected in the interactor's application state.
 */
package q.a.a.a.v.solar;

import rx.functions.Func1;

public final class CurrentPropertyProvider<T, R> implements Func1 {
    public final GetHalfHourReadForCurrentPropertyInteractor interactor;

    public CurrentPropertyProvider(GetHalfHourReadForCurrentPropertyInteractor getHalfHourReadForCurrentPropertyInteractor) {
        this.interactor = getHalfHourReadForCurrentPropertyInteractor;
    }

    // Maps the loaded customer to the currently selected property.
    @Override
    public Object call(Object customer) {
        // The customer value is ignored. The result is null when no property is selected, and
        // PropertyToObservableMapper turns that into an error.
        return this.interactor.state.getSelectedProperty();
    }
}
