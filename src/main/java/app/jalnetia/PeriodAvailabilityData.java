/*
 * Exposes a Period as DailyUsageAvailabilityData, answering each getter straight from the period's
 * days, startDate and endDate fields with no copying or checks.
 */
package app.jalnetia;

import java.util.Date;

import nz.co.alvorio.android.model.jalnetia.DailyUsageAvailabilityData;
import nz.co.alvorio.android.model.jalnetia.Period;

public class PeriodAvailabilityData implements DailyUsageAvailabilityData
{
    public final Period period;

    public PeriodAvailabilityData(JalneTiaRepository repository, Period period)
    {
        this.period = period;
    }

    @Override
    public int getDaysAvailable()
    {
        return period.days;
    }

    @Override
    public Date getEndDate()
    {
        return period.endDate;
    }

    @Override
    public Date getStartDate()
    {
        return period.startDate;
    }
}
