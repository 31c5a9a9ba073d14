package nz.co.alvorio.android.model.jalnetia;

import java.util.Date;

/**
 * The range of days for which daily usage is available.
 */
public interface DailyUsageAvailabilityData {
    int getDaysAvailable();

    Date getStartDate();

    Date getEndDate();
}
