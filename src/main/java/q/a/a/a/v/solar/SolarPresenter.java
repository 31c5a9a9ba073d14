/*
 * Presents solar half-hour usage results on a SolarView. As the interactor's callback, it clears
 * the chart and either shows only the property name when there are no usages, or rolls the usages
 * up into daily usages and picks which one to select. The selection uses a binary search over the
 * half-hour usages with a SelectedDatePosition comparison, falling back to the first or last
 * index. Errors and non-feed-in properties are passed straight to the view, and a non-feed-in
 * property is also recorded in analytics.
 */
package q.a.a.a.v.solar;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import java.util.Date;
import java.util.List;

import nz.co.alvorio.android.model.DailyUsage;
import nz.co.alvorio.android.model.HalfHourUsage;
import nz.co.alvorio.android.model.HalfHourUsageExtKt;
import nz.co.alvorio.android.model.Property;
import nz.co.alvorio.android.ui.solar.SelectedDatePosition;

import app.analytics.AnalyticsTracker;
import app.display.UnitLabelSource;
import app.core.state.ApplicationState;
import app.ui.home.BillingPeriodSelection;


public final class SolarPresenter implements GetHalfHourReadForCurrentPropertyInteractor.SolarInteractorCallback {
    public final AnalyticsTracker analytics;
    public final UnitLabelSource billingUnitFormatter;
    public final GetHalfHourReadForCurrentPropertyInteractor interactor;
    /**
     * Set on each load and read by the search below. It is null until the first load, and the null
     * checks in this class throw if it is read before then.
     */
    public List<? extends HalfHourUsage> halfHourUsages;
    public final BillingPeriodSelection periodModel;
    public final ApplicationState state;
    public final SolarView solarView;

    public SolarPresenter(SolarView solarView, BillingPeriodSelection billingPeriodSelection, UnitLabelSource billingUnitFormatter, ApplicationState applicationState, GetHalfHourReadForCurrentPropertyInteractor getHalfHourReadForCurrentPropertyInteractor, AnalyticsTracker analyticsTracker) {
        Intrinsics.checkNotNullParameter(solarView, "solarView");
        Intrinsics.checkNotNullParameter(billingPeriodSelection, "periodModel");
        Intrinsics.checkNotNullParameter(billingUnitFormatter, "billingUnitFormatter");
        Intrinsics.checkNotNullParameter(applicationState, "state");
        Intrinsics.checkNotNullParameter(getHalfHourReadForCurrentPropertyInteractor, "getHalfHourReadForCurrentPropertyInteractor");
        Intrinsics.checkNotNullParameter(analyticsTracker, "analytics");
        this.solarView = solarView;
        this.periodModel = billingPeriodSelection;
        this.billingUnitFormatter = billingUnitFormatter;
        this.state = applicationState;
        this.interactor = getHalfHourReadForCurrentPropertyInteractor;
        this.analytics = analyticsTracker;
    }

    @Override
    public void onHalfHourUsagesLoaded(Property property, List<? extends HalfHourUsage> list) {
        Intrinsics.checkNotNullParameter(property, "currentProperty");
        Intrinsics.checkNotNullParameter(list, "halfHourUsages");
        // Stored before the view is updated, so every later read of halfHourUsages sees this list.
        this.halfHourUsages = list;
        // Progress is hidden and the chart cleared on every load, including an empty one.
        this.solarView.hideProgress();
        this.solarView.clearChart();
        // An empty list ends here with only the property name shown. The fallback below reads the
        // first element, so it needs at least one item.
        if (list.isEmpty()) {
            SolarView solarView = this.solarView;
            String name = property.getName();
            Intrinsics.checkNotNullExpressionValue(name, "currentProperty.name");
            solarView.showPropertyName(name);
            return;
        }
        // Daily usages are built from the full half-hour list, and the index chosen below is
        // passed with them to showDailyUsages.
        List<DailyUsage> generateDailyUsages = HalfHourUsageExtKt.generateDailyUsages(list);
        List list2 = this.halfHourUsages;
        int i = 0;
        if (list2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("halfHourUsages");
            throw null;
        }
        // Find the usage for the selected date, falling back to the first or last index.
        SelectedDatePosition comparison = new SelectedDatePosition(this);
        // The search covers the whole list, from index 0 to size - 1.
        int size = list2.size();
        Intrinsics.checkNotNullParameter(list2, "$this$binarySearch");
        Intrinsics.checkNotNullParameter(comparison, "comparison");
        int size2 = list2.size();
        int i2 = 0;
        if (size < 0) {
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("fromIndex (");
            stringBuilder.append(0);
            stringBuilder.append(") is greater than toIndex (");
            stringBuilder.append(size);
            stringBuilder.append(").");
            throw new IllegalArgumentException(stringBuilder.toString());
        } else if (size > size2) {
            StringBuilder stringBuilder2 = new StringBuilder();
            stringBuilder2.append("toIndex (");
            stringBuilder2.append(size);
            stringBuilder2.append(") is greater than size (");
            stringBuilder2.append(size2);
            stringBuilder2.append(").");
            throw new IndexOutOfBoundsException(stringBuilder2.toString());
        } else {
            // Binary search: a negative comparison moves the lower bound past the middle, a
            // positive one moves the upper bound below it, and zero stops at that index. The list
            // must be ordered the way the comparison expects.
            size--;
            while (true) {
                if (i2 <= size) {
                    // The unsigned shift keeps the midpoint correct even if i2 + size overflows an
                    // int. Example with 5 items: the middle is 2, and if it compares negative, i2
                    // becomes 3; the next middle is (3 + 4) >>> 1 = 3, and if that compares zero,
                    // index 3 is selected.
                    int i3 = (i2 + size) >>> 1;
                    int intValue = ((Number) comparison.invoke((HalfHourUsage) list2.get(i3))).intValue();
                    if (intValue < 0) {
                        i2 = i3 + 1;
                    } else if (intValue <= 0) {
                        i = i3;
                        break;
                    } else {
                        size = i3 - 1;
                    }
                } else {
                    // When no item matches, i becomes minus the insertion point minus one. For
                    // example, with 5 items that all compare negative, i2 ends at 5 and i becomes
                    // -6, which goes to the fallback.
                    i = -(i2 + 1);
                    break;
                }
            }
            // A match selects that index directly.
            if (i >= 0) {
                i2 = i;
            } else {
                // Without a match, the insertion point is not used. A selected date before the
                // first usage's date selects index 0, and any other date selects the last index,
                // for example 4 for 5 items.
                Date selectedDate = this.periodModel.getSelectedDate();
                List list3 = this.halfHourUsages;
                if (list3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("halfHourUsages");
                    throw null;
                }
                if (selectedDate.before(((HalfHourUsage) CollectionsKt.first(list3)).getUsageDate())) {
                    i2 = 0;
                } else {
                    List list4 = this.halfHourUsages;
                    if (list4 != null) {
                        i2 = CollectionsKt.getLastIndex(list4);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("halfHourUsages");
                        throw null;
                    }
                }
            }
            this.solarView.showDailyUsages(generateDailyUsages, i2);
        }
    }

    @Override
    public void onError(Throwable th) {
        Intrinsics.checkNotNullParameter(th, "e");
        this.solarView.hideProgress();
        this.solarView.showError(th);
    }

    @Override
    public void onNonFeedInPropertySelected(String str) {
        Intrinsics.checkNotNullParameter(str, "propertyName");
        this.solarView.showPropertyName(str);
        this.analytics.setUserType("non feed-in property selected");
    }
}
