package app.ui.graph.dailyusage;

import java.util.List;

import com.google.gson.annotations.SerializedName;

import nz.co.alvorio.android.model.DailyUsage;

/**
 * The daily usage asset: the downloaded days the daily usage graph hands out in batches.
 */
public final class DailyUsageUtils {
    @SerializedName("usages")
    public List<DailyUsage> usages;
}
