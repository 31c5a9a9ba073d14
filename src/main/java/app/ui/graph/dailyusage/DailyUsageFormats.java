package app.ui.graph.dailyusage;

/**
 * Has no members; it is passed as the type token for the time-of-use asset.
 */
public final class DailyUsageFormats {
}
