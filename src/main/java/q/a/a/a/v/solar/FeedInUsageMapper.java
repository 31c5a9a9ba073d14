/*
 * Decides, for the selected property, whether its half-hour solar usages are loaded. A feed-in
 * property with a smart meter gets its usages from the interactor's repository for the stored
 * start and end times, and the result is a Single of Triple(property, true, usages). Any other
 * property yields Triple(property, false, null) at once. The interactor and the time range are
 * fixed at construction, so each execute call makes a new mapper for its range.
 */
package q.a.a.a.v.solar;

import kotlin.jvm.internal.Intrinsics;
import java.util.Date;
import java.util.Objects;

import kotlin.Triple;

import nz.co.alvorio.android.model.Property;

import rx.Observable;
import rx.Single;
import rx.functions.Func1;
import rx.internal.util.ScalarSynchronousObservable;


public final class FeedInUsageMapper<T, R> implements Func1 {
    public final GetHalfHourReadForCurrentPropertyInteractor interactor;
    public final Date startTime;
    public final Date endTime;

    public FeedInUsageMapper(GetHalfHourReadForCurrentPropertyInteractor getHalfHourReadForCurrentPropertyInteractor, Date date, Date date2) {
        this.interactor = getHalfHourReadForCurrentPropertyInteractor;
        this.startTime = date;
        this.endTime = date2;
    }

    @Override
    public Object call(Object o) {
        Property property = (Property) o;
        Single toSingle;
        Intrinsics.checkNotNullExpressionValue(property, "currentProperty");
        // Only this branch calls the repository. The false flag in the other branch is what marks
        // a result without usages.
        if (property.isFeedInAndUserHasSmartMeter()) {
            GetHalfHourReadForCurrentPropertyInteractor interactor = this.interactor;
            Date startTime = this.startTime;
            Date endTime = this.endTime;
            Objects.requireNonNull(interactor);
            Intrinsics.checkNotNullParameter(property, "currentProperty");
            Intrinsics.checkNotNullParameter(startTime, "startTime");
            Intrinsics.checkNotNullParameter(endTime, "endTime");
            // Pairs the property with its half-hour usages, which are also stored on the selected property
            toSingle = Observable.combineLatest(ScalarSynchronousObservable.create(property),
                    interactor.halfHourReadRepository.getHalfHourUsages(property.getConsumerId(), startTime, endTime).doOnNext(new SolarUsagesAssigner<>(interactor)),
                    PropertyAndUsagesCombiner.instance).toSingle();
            // Observable.toSingle fails if the combined stream completes without a value or emits
            // more than one, so the usages stream is expected to emit exactly one list.
            Intrinsics.checkNotNullExpressionValue(toSingle, "Observable.combineLatest\u2026 periodList) }.toSingle()");
        } else {
            // The third slot is null because no usages were fetched.
            Triple triple = new Triple(property, Boolean.valueOf(false), null);
            toSingle = ScalarSynchronousObservable.create(triple).toSingle();
        }
        return toSingle;
    }
}
