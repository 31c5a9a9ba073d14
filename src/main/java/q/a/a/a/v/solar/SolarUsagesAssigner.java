/*
 * Side-effect step on the half-hour usage stream in FeedInUsageMapper. Before the list is combined
 * with the property, it stores each emitted list on the property currently selected in the
 * interactor's application state.
 */
package q.a.a.a.v.solar;

import kotlin.jvm.internal.Intrinsics;
import java.util.List;

import nz.co.alvorio.android.model.Property;

import rx.functions.Action1;


public final class SolarUsagesAssigner<T> implements Action1 {
    public final GetHalfHourReadForCurrentPropertyInteractor interactor;

    public SolarUsagesAssigner(GetHalfHourReadForCurrentPropertyInteractor getHalfHourReadForCurrentPropertyInteractor) {
        this.interactor = getHalfHourReadForCurrentPropertyInteractor;
    }

    @Override
    public void call(Object o) {
        List list = (List) o;
        GetHalfHourReadForCurrentPropertyInteractor getHalfHourReadForCurrentPropertyInteractor = this.interactor;
        // A null list fails here instead of being stored.
        Intrinsics.checkNotNullExpressionValue(list, "halfHourlyUsages");
        // The property comes from the state at the moment the list is emitted, not from the
        // request. Nothing is stored when no property is selected.
        Property selectedProperty = getHalfHourReadForCurrentPropertyInteractor.state.getSelectedProperty();
        if (selectedProperty != null) {
            selectedProperty.setHalfHourUsagesSolar(list);
        }
    }
}
