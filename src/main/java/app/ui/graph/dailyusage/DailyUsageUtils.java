package app.ui.graph.dailyusage;

/**
 * Has no members; it is passed as the type token for the daily usage asset.
 */
public final class DailyUsageUtils {
}
