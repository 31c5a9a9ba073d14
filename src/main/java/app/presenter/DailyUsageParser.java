package app.presenter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import nz.co.alvorio.android.model.DailyUsage;

/**
 * Parses a loaded list of daily usages for one property: each entry is marked downloaded and the
 * list is returned in date order.
 */
public final class DailyUsageParser<T> implements Callable<List<DailyUsage>> {
    public final UsageStateHolder usageStateHolder;
    public final List<DailyUsage> dailyUsages;
    public final int propertyId;

    public DailyUsageParser(UsageStateHolder usageStateHolder, List<DailyUsage> dailyUsages, int propertyId) {
        this.usageStateHolder = usageStateHolder;
        this.dailyUsages = dailyUsages;
        this.propertyId = propertyId;
    }

    @Override
    public List<DailyUsage> call() {
        List<DailyUsage> parsed = new ArrayList<>(dailyUsages);
        for (DailyUsage usage : parsed) {
            usage.setDownloaded(true);
            usage.isDownloading = false;
        }
        Collections.sort(parsed);
        return parsed;
    }
}
