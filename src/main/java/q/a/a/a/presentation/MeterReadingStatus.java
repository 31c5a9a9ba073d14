/*
 * Judges how recent the selected account's meter readings are and picks a status icon and colour
 * for a property. Day counts come from daysSinceLastReading$default, which reads the last reading
 * date of the property's first meter register. Both the "old readings" check and the icon compare
 * that count with integer resources. A JustNowFormatter formats elapsed durations, and failures
 * while checking for old readings go to the crash reporter instead of being thrown.
 */
package q.a.a.a.presentation;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.graphics.drawable.Drawable;

import au.com.koganenergy.android.app.R;

import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import kotlin.Pair;

import nz.co.alvorio.android.model.Account;
import nz.co.alvorio.android.model.MeterRegister;
import nz.co.alvorio.android.model.Property;
import nz.co.alvorio.android.model.TestableAnnotation;


import org.threeten.bp.Duration;
import org.threeten.bp.Instant;
import org.threeten.bp.LocalDate;
import org.threeten.bp.ZoneId;
import org.threeten.bp.ZonedDateTime;
import org.threeten.bp.temporal.ChronoUnit;

import app.crashreporting.CrashReporter;
import app.core.state.ApplicationState;
import app.ui.sidenav.drawer.JustNowFormatter;

@TestableAnnotation
public class MeterReadingStatus  {

    public final Context context;

    public final ApplicationState state;

    public final CrashReporter crashReporting;

    public final JustNowFormatter timeAgoFormatter;

    public MeterReadingStatus(
            final Context context,
            final ApplicationState state,
            final CrashReporter crashReporting,
            final  JustNowFormatter timeAgoFormatter
    ) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(state, "state");
        Intrinsics.checkNotNullParameter(crashReporting, "crashReporting");
        Intrinsics.checkNotNullParameter(timeAgoFormatter, "timeAgoFormatter");
        this.context = context;
        this.state = state;
        this.crashReporting= crashReporting;
        this.timeAgoFormatter = timeAgoFormatter;
    }

    /**
     * Returns true as soon as one active property with registers has gone at least the configured
     * number of days since its reading; e.g. with a minimum of 7, a reading 10 days ago counts as
     * old.
     */
    public boolean hasOldMeterReadings()  {
        try {
            Account account = state.getSelectedAccount();
            Intrinsics.checkNotNullExpressionValue(account,   "state.selectedAccount");
            List<Property> it = account.getActiveProperties();
            Intrinsics.checkNotNullExpressionValue( it, "state.selectedAccount.activeProperties");
            if (!it.isEmpty())   {
                Iterator iterator = it.iterator();
                while (true) {
                    if (!iterator.hasNext())   {
                        break;
                    }    else     {
                        Property property = (Property)iterator.next();
                        Intrinsics.checkNotNullExpressionValue(property,   "it");
                        Intrinsics.checkNotNullParameter(property, "property");
                        Collection registers = property.getRegisters();
                        Intrinsics.checkNotNullExpressionValue( registers, "property.registers");
                        if (!registers.isEmpty()) {
                            int minDays = context.getResources().getInteger(R.integer.minimum_number_of_days_to_consider_a_meter_read_old);
                            Long dayDiff = daysSinceLastReading$default(this, property, (MeterRegister)null, 2, (Object)null);
                            // A register with no reading date counts as 0 days, so it is old only
                            // when the configured minimum is 0 or less.
                            if ((dayDiff != null ? (long)dayDiff.longValue() : 0L) >= (long)minDays)  {
                                return true;
                            }
                        }
                    }
                }
            }
            return false;
        } catch (Exception exception) {
            crashReporting.recordException((Throwable)((Exception)exception));
            return false;
        }
    }

    public String formatTimeAgo(Duration duration) {
        Intrinsics.checkNotNullParameter(duration, "duration");
        return timeAgoFormatter.formatElapsed(duration);
    }

    // The meter argument is not consulted; the property's first meter register is always used.
    public static  Long daysSinceLastReading$default(MeterReadingStatus statusFormatting, Property property, MeterRegister meter, int mask, Object obj)  {
        // Bit 2 of the mask clears the meter argument, following the Kotlin default-argument
        // convention.
        if ((mask & 2) != 0)  {
            meter = (MeterRegister)null;
        }
        Intrinsics.checkNotNullParameter(property, "property");
        // The property must have a first meter register; a null one throws.
        MeterRegister registerMeter = property.getFirstMeterRegister();
        Intrinsics.checkNotNullExpressionValue( registerMeter, "(meter ?: property.firstMeterRegister)");
        Date lastReadingDate = registerMeter.getLastReadingDate();
        // Counts calendar days between the reading's local date in the device's default zone and
        // today, so a reading at 23:00 yesterday gives 1; a missing reading date gives null.
        return lastReadingDate != null? ZonedDateTime.ofInstant(Instant.ofEpochMilli(lastReadingDate.getTime()), ZoneId.systemDefault()).toLocalDate().until(LocalDate.now(), ChronoUnit.DAYS): null;
    }

    /**
     * Returns the tinted icon and the colour resource id, not the resolved colour; a null property
     * gives no icon and medium_emphasis.
     */
    public Pair<Drawable, Integer> getMeterStatusIcon(Property _property, MeterRegister meter)  {
        Drawable ic = null;
        int color = R.color.medium_emphasis;
        if (_property != null)   {
            MeterRegister MeterRegister = meter != null ? meter : _property.getFirstMeterRegister();
            Intrinsics.checkNotNullExpressionValue(MeterRegister,   "(meter ?: this.firstMeterRegister)");
            String lastReadingType = MeterRegister.getLastReadingType();
            Long dayDiff = daysSinceLastReading$default(this, _property, (MeterRegister)null, 2, (Object)null);
            // A missing day count, or one at or above the yellow threshold, gets the orange icon
            // with the error colour.
            if (dayDiff != null && dayDiff < context.getResources().getInteger(R.integer.min_days_meter_yellow))   {
                // Green needs a smart meter, an "actual" last reading and a count within the green
                // limit; e.g. with limits 30 and 7, an actual smart read 5 days old is green,
                // while 12 days gives no icon and medium_emphasis.
                if (_property.isSmartMeter && Intrinsics.areEqual((Object)lastReadingType,  (Object)"actual") && dayDiff <= context.getResources().getInteger(R.integer.max_days_meter_green))   {
                    color = R.color.success;
                    ic = context.getDrawable(R.drawable.ic_meter_read_green);
                }
            }   else     {
                color = R.color.error;
                ic = context.getDrawable(R.drawable.ic_meter_read_orange);
            }
        }
        // Only a drawable that was chosen is tinted, with the colour resolved from the chosen
        // resource.
        if (ic != null) ic.setTint(context.getColor(color));
        return new Pair<>(ic, color);
    }

}
