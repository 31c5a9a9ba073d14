/*
 * Receives parsed daily usage for one property on the main thread, fills calendar gaps with empty
 * entries outside demo mode, stores the list on the property and drives the daily usage screen.
 * The callback is cast to DailyUsagePresenter to reach its state, view and meter register source.
 * An empty result hides the loading overlay and shows an insufficient-data error. Otherwise a
 * property with annotations triggers a category load, and one without is shown at once.
 */
package app.presenter;

import kotlin.jvm.internal.Intrinsics;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import app.core.state.ApplicationState;
import app.presenter2.DailyUsagePresenter;

import nz.co.alvorio.android.model.Account;
import nz.co.alvorio.android.model.DailyUsage;
import nz.co.alvorio.android.model.Property;
import nz.co.alvorio.android.ui.dailyusage.DailyUsageFragment;

public final class DailyUsageFiller<T> implements rx.functions.Action1 {
    public final int propertyId;
    public final UsageStateHolder.UsageStateCallback callback;

    public DailyUsageFiller(UsageStateHolder.UsageStateCallback callback, int propertyId) {
        this.callback = callback;
        this.propertyId = propertyId;
    }

    @Override
    public void call(Object t) {
        List parsedDailyUsage = (List) t;
        UsageStateHolder.UsageStateCallback callback = this.callback;
        int propertyId = this.propertyId;
        Intrinsics.checkNotNullExpressionValue(parsedDailyUsage, "parsedDailyUsage");

        DailyUsagePresenter presenter = (DailyUsagePresenter) callback;
        Account account = presenter.applicationState.getSelectedAccount();
        // A missing selected account, or a property id not found on it, ends the call with nothing
        // stored and the view untouched.
        if (account != null) {
            Property property = account.getProperty(propertyId, false);
            if (property != null) {
                ApplicationState applicationState = presenter.applicationState;
                // Gap filling runs only when demoMode is false. Otherwise the parsed list is
                // stored as it came.
                if (!applicationState.demoMode) {
                    // The start date comes from the selected property, not from the property
                    // looked up by propertyId.
                    Date startDate = applicationState.getSelectedProperty().getStartDate();
                    List usages = new ArrayList();
                    Date latestDate = null;

                    // If the parsed list is empty, usages stays empty and replaces it, so both
                    // demo and non-demo paths store an empty list in that case.
                    if (!parsedDailyUsage.isEmpty()) {
                        HashMap usageMap = new HashMap();
                        Iterator iterator = parsedDailyUsage.iterator();

                        while(iterator.hasNext()) {
                            DailyUsage usage = (DailyUsage) iterator.next();
                            Date current = usage.getDate();
                            // Tracks the latest date and keys each usage by its Date. A later
                            // entry with an equal date replaces an earlier one in the map.
                            if (latestDate == null || current.after(latestDate)) {
                                latestDate = current;
                            }
                            usageMap.put(current, usage);
                        }

                        // Add an empty entry for every day without usage
                        while (!startDate.after(latestDate)) {
                            if (usageMap.containsKey(startDate)) {
                                usages.add(usageMap.get(startDate));
                            } else {
                                DailyUsage newUsage = new DailyUsage();
                                newUsage.setDate(startDate);
                                usages.add(newUsage);
                            }

                            // A new Calendar on each step adds one calendar day in the default
                            // time zone.
                            Calendar cal = Calendar.getInstance();
                            cal.setTime(startDate);
                            cal.add(Calendar.DATE, 1);
                            startDate = cal.getTime();
                        }
                    }

                    parsedDailyUsage = usages;
                }

                property.setDailyUsages(parsedDailyUsage);
                // The annotations-loaded flag is reset after every new usage list is stored.
                property.setAnnotationsLoaded(false);
                if (parsedDailyUsage.isEmpty()) {
                    ((DailyUsageFragment) presenter.view).hideLoadingOverlay();
                    ((DailyUsageFragment) presenter.view).showInsufficientDataError();
                } else {
                    if (property.hasAnnotations()) {
                        presenter.meterRegisterSource.loadCategories(propertyId, true, presenter);
                    } else {
                        presenter.onPropertyLoaded(property);
                    }
                }
            }
        }
    }
}
