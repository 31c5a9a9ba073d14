/*
 * Turns an elapsed Duration into a localized phrase for how long ago something happened, taken
 * from string resources. formatElapsed converts the duration to milliseconds and walks ranges from
 * under 30 seconds up to 60 days. It picks a fixed phrase or, for hours, days, weeks and months, a
 * format string given a truncated count. The constants at the end supply those divisors.
 */
package app.ui.sidenav.drawer;

import android.content.Context;

import au.com.koganenergy.android.app.R;

import kotlin.jvm.internal.Intrinsics;

import org.threeten.bp.Duration;

public final class JustNowFormatter {

  // Android context
  public final Context context;

  public JustNowFormatter(Context context) {
    Intrinsics.checkParameterIsNotNull(context, "context");
    this.context = context;
  }

  // Describes how long ago something happened, given the elapsed duration
  public final String formatElapsed(Duration duration) {
    Intrinsics.checkParameterIsNotNull(duration, "duration");

    // Ranges include their lower bound and exclude their upper one, e.g. exactly 60000 ms is
    // minutes ago, not seconds ago; the seconds and minutes phrases receive no count.
    long millisAgo = duration.toMillis();

    String format;
    if (0L <= millisAgo && 30000L > millisAgo) {
      format = context.getString(R.string.just_now_interval_just_now);
      Intrinsics.checkExpressionValueIsNotNull(format, "context.getString(R.stri…st_now_interval_just_now)");
    } else if (30000L <= millisAgo && 60000L > millisAgo) {
      format = context.getString(R.string.just_now_interval_seconds_ago);
      Intrinsics.checkExpressionValueIsNotNull(format, "context.getString(R.stri…now_interval_seconds_ago)");
    } else if (60000L <= millisAgo && 3600000L > millisAgo) {
      format = context.getString(R.string.just_now_interval_minutes_ago);
      Intrinsics.checkExpressionValueIsNotNull(format, "context.getString(R.stri…now_interval_minutes_ago)");
    } else if (3600000L <= millisAgo && 7200000L > millisAgo) {
      format = context.getString(R.string.just_now_interval_one_hour_ago);
      Intrinsics.checkExpressionValueIsNotNull(format, "context.getString(R.stri…ow_interval_one_hour_ago)");
    } else if (7200000L <= millisAgo && 86400000L > millisAgo) {
      // Integer division truncates, so 5.9 hours (21,240,000 ms) gives 5.
      format = context.getString(R.string.just_now_interval_hours_ago_format,
          millisAgo / HOUR_IN_MILLIS);
      Intrinsics.checkExpressionValueIsNotNull(format, "context.getString(R.stri…llisAgo / HOUR_IN_MILLIS)");
    } else if (86400000L <= millisAgo && 172800000L > millisAgo) {
      format = context.getString(R.string.just_now_interval_one_day_ago);
      Intrinsics.checkExpressionValueIsNotNull(format, "context.getString(R.stri…now_interval_one_day_ago)");
    } else if (172800000L <= millisAgo && 604800000L > millisAgo) {
      // Covers two to six days: 3 days (259,200,000 ms) gives 3.
      format = context.getString(R.string.just_now_interval_days_ago_format,
          millisAgo / DAY_IN_MILLIS);
      Intrinsics.checkExpressionValueIsNotNull(format, "context.getString(R.stri…illisAgo / DAY_IN_MILLIS)");
    } else if (604800000L <= millisAgo && 1209600000L > millisAgo) {
      format = context.getString(R.string.just_now_interval_one_week);
      Intrinsics.checkExpressionValueIsNotNull(format, "context.getString(R.stri…st_now_interval_one_week)");
    } else if (1209600000L <= millisAgo && 2592000000L > millisAgo) {
      // Covers two weeks up to 30 days: 20 days (1,728,000,000 ms) gives 2, with the remaining 6
      // days dropped.
      format = context.getString(R.string.just_now_interval_weeks_ago_format,
          millisAgo / WEEK_IN_MILLIS);
      Intrinsics.checkExpressionValueIsNotNull(format, "context.getString(R.stri…llisAgo / WEEK_IN_MILLIS)");
    } else if (2592000000L <= millisAgo && 5184000000L > millisAgo) {
      format = context.getString(R.string.just_now_interval_one_month_ago);
      Intrinsics.checkExpressionValueIsNotNull(format, "context.getString(R.stri…w_interval_one_month_ago)");
    } else {
      // Everything from 60 days on lands here, with months counted as 30 days, so 90 days gives 3.
      // Negative durations match no earlier range and also land here.
      format = context.getString(R.string.just_now_interval_months_format,
          millisAgo / MONTH_IN_MILLIS);
      Intrinsics.checkExpressionValueIsNotNull(format, "context.getString(R.stri…lisAgo / MONTH_IN_MILLIS)");
    }

    return format;
  }

  private static final long DAY_IN_MILLIS = 86400000L;
  private static final long HOUR_IN_MILLIS = 3600000L;
  /**
   * A month is taken as exactly 30 days.
   */
  private static final long MONTH_IN_MILLIS = 2592000000L;
  private static final long WEEK_IN_MILLIS = 604800000L;
}
