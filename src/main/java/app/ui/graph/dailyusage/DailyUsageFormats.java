package app.ui.graph.dailyusage;

import java.util.List;

import com.google.gson.annotations.SerializedName;

import nz.co.alvorio.android.model.HalfHourUsage;

/**
 * The time-of-use asset: the half-hour usages of the days the daily usage graph's day chart shows.
 */
public final class DailyUsageFormats {
    @SerializedName("usages")
    public List<HalfHourUsage> usages;
}
