package app.core.constants;

import app.analytics.AppUtilsKt;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

import org.threeten.bp.Instant;
import org.threeten.bp.LocalDate;
import org.threeten.bp.LocalDateTime;
import org.threeten.bp.LocalTime;
import org.threeten.bp.ZoneId;
import org.threeten.bp.ZoneOffset;
import org.threeten.bp.ZonedDateTime;
import org.threeten.bp.zone.ZoneOffsetTransition;

/**
 * SimpleDateFormat is not thread-safe, so every format and parse goes through a synchronized
 * static method.
 */
public class DateUtils2 {

	public static final int ZERO = 0;

	/**
	 * A wrapper to simplify and synchronize the behaviour of SimpleDateFormat.format(Date date)
	 *
	 * @param date the date to format
	 * @return the formatted date
	 */
	public static synchronized String format(SimpleDateFormat sdf, Date date) {
		// A null date gives null instead of an exception from the formatter.
		if (date == null)
			return null;
		return sdf.format(date);
	}

	/**
	 * A wrapper to simplify and synchronize the behaviour of SimpleDateFormat.parse(String s)
	 *
	 * @param sdf the Simpledateformat to use
	 * @param s   input to parse
	 * @return the parsed date, or null for blank input
	 * @throws ParseException if the input cannot be parsed
	 */
	public static synchronized Date parseWithFormat(SimpleDateFormat sdf, String s) throws ParseException {
		// Null or blank input returns null rather than throwing ParseException.
		return AppUtilsKt.isNullOrBlank(s) ? null : sdf.parse(s);
	}

	/**
	 * Creates a new DateFormat with the format specified by the parameter <code>format</code> and the English
	 * locale.
	 *
	 * @param format the format for the DateFormat. See Javadocs for SimpleDateFormat for more information on the
	 *               format.
	 * @return a new DateFormat object
	 */
	public static final SimpleDateFormat createFormat(String format) {
		// The English locale keeps month and weekday names such as "Mar" and "Mon" the same
		// whatever the device language.
		return new SimpleDateFormat(format, Locale.ENGLISH);
	}

	public static Calendar createCalendar() {
		// Gregorian calendar in the default time zone; truncateToDay depends on that zone.
		return new GregorianCalendar(Locale.ENGLISH);
	}

	@Deprecated
	public static int daysBetween(Date d1, Date d2) {
		Calendar c1 = Calendar.getInstance();
		c1.setTime(d1);
		Calendar c2 = Calendar.getInstance();
		c2.setTime(d2);

		int count = 0;
		while (c1.before(c2)) {
			c1.add(Calendar.DAY_OF_MONTH, 1);
			count++;
		}
		return count;
	}

	public static int minutesBetween(Date date1, Date date2) {
		// The difference is a double so floor rounds down on both sides: 90 s later gives 1, 90 s
		// earlier gives -2.
		double diff = date2.getTime() - date1.getTime();
		return (int) Math.floor((diff / (1000 * 60)));
	}

	/**
	 * Compares two dates, date1 and date2. To do so, date1 and date2 needs to be truncated to day where
	 * both, date1 and date2 has 00:00:00.000 as the time.
	 *
	 * @return a negative integer, zero, or a positive integer as first date is less than, equal to,
	 * or greater than the second after truncated to day.
	 */
	public static int compareDates(Date date1, Date date2) {
		// Null sorts first: two nulls are equal, and a null date is less than any date.
		Date date1Day = date1 == null ? null : truncateToDay(date1);
		Date date2Day = date2 == null ? null : truncateToDay(date2);

		String.format("Comparing '%s' with '%s'", date1Day == null ? "NULL" : date1Day.toString(), date2Day == null ? "NULL" : date2Day.toString());

		int result;
		if (date1Day == null && date2Day == null) {
			result = 0;
		} else if (date1Day == null && date2Day != null) {
			result = -1;
		} else if (date1Day != null && date2Day == null) {
			result = 1;
		} else {
			// Both dates are truncated in the default zone, so two times on the same local day
			// compare as 0.
			result = date1Day.compareTo(date2Day);
		}

		return result;
	}

	public static Date truncateToDay(Date date) {
		// A null date returns null. Otherwise the result is midnight of the same day in the
		// default zone.
		Calendar c = date == null ? null : createCalendar();
		if (c != null) {
			c.setTime(date);
			c.set(Calendar.HOUR_OF_DAY, 0);
			c.set(Calendar.MINUTE, 0);
			c.set(Calendar.SECOND, 0);
			c.set(Calendar.MILLISECOND, 0);
		}
		return c != null ? c.getTime() : null;
	}

	public static final SimpleDateFormat createUsFormat(String format) {
		// The US locale keeps machine-readable patterns such as the datetime and ISO forms fixed
		// whatever the device locale.
		return new SimpleDateFormat(format, Locale.US);
	}

	/**
	 * Formats the date 'date' by the format 'yyyy-MM-dd HH:mm:ss'
	 *
	 * @param date the date to format
	 * @return the formatted date in the format "yyyy-MM-dd HH:mm:ss"
	 */
	public static final synchronized String formatDateTime(Date date) {
		// A new formatter is made for each call, so no formatter instance is shared between
		// threads.
		SimpleDateFormat sdf = createUsFormat("yyyy-MM-dd HH:mm:ss");
		return format(sdf, date);
	}

	/**
	 * Parses the input string 's' into a date, using the format 'yyyy-MM-dd HH:mm:ss'
	 *
	 * @param s the input to parse
	 * @return the date parsed from the input
	 * @throws ParseException if the input cannot be parsed
	 */
	public static final synchronized Date parseDateTime(String s) throws ParseException {
		// Blank input returns null by way of parseWithFormat.
		SimpleDateFormat sdf = createUsFormat("yyyy-MM-dd HH:mm:ss");
		return parseWithFormat(sdf, s);
	}

	/**
	 * Converts a Java {@link Date} to a {@link ZonedDateTime} at the start of that day. The zone used is the
	 * default {@link ZoneId}.
	 *
	 * @param date the date that needs to be converted
	 * @return the {@link ZonedDateTime}
	 */
	public static ZonedDateTime toZonedDateTime(Date date) {
		Instant instant = Instant.ofEpochMilli(date.getTime());
		ZoneId zoneId = ZoneId.systemDefault();
		LocalDate localDate = ZonedDateTime.ofInstant(instant, zoneId).toLocalDate();
		Objects.requireNonNull(localDate);
		Intrinsics.checkNotNullParameter(zoneId, "zone");
		LocalDateTime startOfDay = LocalDateTime.of(localDate, LocalTime.MIDNIGHT);
		// A fixed offset has no transitions, so only region-based zones need the check below.
		if (!(zoneId instanceof ZoneOffset)) {
			// Adjust the start of the day when a zone transition falls on it
			ZoneOffsetTransition transition = zoneId.getRules().getTransition(startOfDay);
			if (transition != null && transition.isGap()) {
				startOfDay = transition.getDateTimeAfter();
			}
		}
		// The zone is the device default at call time, so the same Date can map to different days
		// on devices in different zones.
		return ZonedDateTime.of(startOfDay, zoneId);
	}

	/**
	 * Formats the date 'date' by the format 'd MMM yyyy'
	 *
	 * @param date the date to format
	 * @return the formatted date in the format like "10 Mar 2016"
	 */
	public static final synchronized String formatDayMonthYear(Date date) {
		SimpleDateFormat sdf = createFormat("d MMM yyyy");
		return format(sdf, date);
	}

	/**
	 * Formats the date 'date' by the format 'd MMM yy'
	 *
	 * @param date the date to format
	 * @return the formatted date in the format like "10 Mar 16"
	 */
	public static final synchronized String formatDayMonthYearShort(Date date) {
		SimpleDateFormat sdf = createFormat("d MMM yy");
		return format(sdf, date);
	}

	/**
	 * Formats the date 'date' by the format 'd MMM'
	 *
	 * @param date the date to format
	 * @return the formatted date in the format like "10 Mar"
	 */
	public static final synchronized String formatDayMonth(Date date) {
		SimpleDateFormat sdf = createFormat("d MMM");
		return format(sdf, date);
	}

	/**
	 * Formats the date 'date' by the format 'h:mma'
	 *
	 * @param date the date to format
	 * @return the formatted date in the format like "5:15PM"
	 */
	public static final synchronized String formatTime(Date date) {
		SimpleDateFormat sdf = createFormat("h:mma");
		return format(sdf, date);
	}

	/**
	 * Formats the date 'date' by the format 'yyyy-MM-dd'
	 *
	 * @param date the date to format
	 * @return the formatted date in the format like '2015-03-15'
	 */
	public static final synchronized String formatIsoDate(Date date) {
		SimpleDateFormat sdf = createUsFormat("yyyy-MM-dd");
		return format(sdf, date);
	}

	/**
	 * Formats the date 'date' by the format 'EEE, dd MMM yyyy'
	 *
	 * @param date the date to format
	 * @return the formatted date in the format like "Mon, 05 Jan 2015"
	 */
	public static final synchronized String formatLongDate(Date date) {
		SimpleDateFormat sdf = createFormat("EEE, dd MMM yyyy");
		return format(sdf, date);
	}

	/**
	 * Formats the date 'date' by the format 'EEE d MMM yyyy'
	 *
	 * @param date the date to format
	 * @return the formatted date in the format like "Tue 10 Mar 2015"
	 */
	public static final synchronized String formatWeekdayDate(Date date) {
		SimpleDateFormat sdf = createFormat("EEE d MMM yyyy");
		return format(sdf, date);
	}

	/**
	 * Formats the date 'date' by the format 'MMM yyyy'
	 *
	 * @param date the date to format
	 * @return the formatted date in the format like "Mar 2015"
	 */
	public static final synchronized String formatMonthYear(Date date) {
		SimpleDateFormat sdf = createFormat("MMM yyyy");
		return format(sdf, date);
	}

	/**
	 * Formats the date 'date' by the format 'MMM'
	 *
	 * @param date the date to format
	 * @return the formatted date in the format like "Mar"
	 */
	public static final synchronized String formatMonth(Date date) {
		SimpleDateFormat sdf = createFormat("MMM");
		return format(sdf, date);
	}
}
