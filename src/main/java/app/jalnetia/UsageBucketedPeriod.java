/*
 * Adapts one day of time-of-use usage to BucketedPeriod. Cost, usage and date come from the
 * TouUsage, and each call to getConcepts wraps every usage bin in a new UsageConcept. Each concept
 * finds its display name and time buckets by matching its descriptor reference against the shared
 * list of bin details. A reference with no entry in that list therefore gets an empty name and no
 * buckets.
 */
package app.jalnetia;

import java.util.Calendar;
import java.util.LinkedList;
import java.util.List;

import app.core.constants.DateUtils2;

import nz.co.alvorio.android.model.jalnetia.AvailabilityPeriods;
import nz.co.alvorio.android.model.jalnetia.BucketedPeriod;
import nz.co.alvorio.android.model.jalnetia.ConceptPeriod;
import nz.co.alvorio.android.model.jalnetia.TouUsage;
import nz.co.alvorio.android.model.jalnetia.TouUsageBin;
import nz.co.alvorio.android.model.jalnetia.UsageBinDetails;

public class UsageBucketedPeriod implements BucketedPeriod
{
    public final TouUsage touUsage;
    public final List<UsageBinDetails> usageBinDetails;

    public UsageBucketedPeriod(TouUsage touUsage, List<UsageBinDetails> usageBinDetails)
    {
        this.touUsage = touUsage;
        this.usageBinDetails = usageBinDetails;
    }

    @Override
    public Calendar getCalendar()
    {
        // Creates a new Calendar on each call, so callers may move it without changing this
        // period.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(touUsage.getDate());
        return calendar;
    }

    @Override
    public float getCost()
    {
        return touUsage.getCost();
    }

    @Override
    public List<ConceptPeriod> getConcepts()
    {
        LinkedList<ConceptPeriod> dailyConcepts = new LinkedList<>();
        for (TouUsageBin usageBin : touUsage.getUsageBins())
        {
            String descriptorReference = usageBin.getDescriptorReference();
            dailyConcepts.add(new UsageConcept(descriptorReference, usageBin));
        }
        return dailyConcepts;
    }

    /**
     * A linear search that returns the first detail whose reference equals the given one, or null
     * when none matches.
     */
    public static UsageBinDetails findBinDetails(UsageBucketedPeriod usage, String descriptorReference)
    {
        for (UsageBinDetails details : usage.usageBinDetails)
        {
            if(details.getReference().equals(descriptorReference))
            {
                return details;
            }
        }
        return null;
    }

    @Override
    public String getPeriodName()
    {
        return DateUtils2.formatWeekdayDate(touUsage.getDate());
    }

    @Override
    public float getUsage()
    {
        return touUsage.getUsage();
    }

    @Override
    public UsageType getUsageType()
    {
        // Builds the concept list just to count it: a day with no usage bins is MISSING, and any
        // other day is ACTUAL.
        return getConcepts().size() == 0 ? UsageType.MISSING : UsageType.ACTUAL;
    }

    /**
     * Non-static, since its lookups read the enclosing period's bin details through
     * UsageBucketedPeriod.this.
     */
    public class UsageConcept implements ConceptPeriod
    {
        public final TouUsageBin usageBin;
        public final String reference;

        public UsageConcept(String descriptorReference, TouUsageBin usageBin)
        {
            this.reference = descriptorReference;
            this.usageBin = usageBin;
        }

        @Override
        public List<String> getBuckets()
        {
            UsageBinDetails binDetails = findBinDetails(UsageBucketedPeriod.this, reference);
            if (binDetails == null)
            {
                return new LinkedList<>();
            }
            // Returns the bin times of the first availability period whose weekday equals the
            // bin's availability weekday. If there is no matching detail or weekday, the result is
            // an empty list.
            int usageBinWeekday = usageBin.getAvailabilityWeekday();
            for (AvailabilityPeriods period : binDetails.getAvailabilityPeriods())
            {
                if (period.getWeekday() == usageBinWeekday)
                {
                    return period.getBinTimes();
                }
            }
            return new LinkedList<>();
        }

        @Override
        public int getColorIndex()
        {
            return usageBin.getColourIndex();
        }

        @Override
        public String getConceptId()
        {
            return reference;
        }

        @Override
        public float getConceptTotal()
        {
            return usageBin.getUsage();
        }

        @Override
        public String getDisplayName()
        {
            // A reference with no matching detail shows as an empty name.
            UsageBinDetails binDetails = findBinDetails(UsageBucketedPeriod.this, reference);
            if(binDetails != null)
            {
                return binDetails.getName();
            }
            else
            {
                return "";
            }
        }
    }
}
