/*
 * Stands in for a day whose usage has not been loaded. It carries only a date, reports zero cost
 * and usage, and always has type SKELETON, so the chart draws it as a placeholder bar and
 * selecting it triggers a range request for the real data.
 */
package app.jalnetia;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedList;
import java.util.List;

import app.core.constants.DateUtils2;

import nz.co.alvorio.android.model.jalnetia.BucketedPeriod;
import nz.co.alvorio.android.model.jalnetia.ConceptPeriod;

public class SkeletonBucketedPeriod implements BucketedPeriod
{
    public final Calendar calendar;

    public SkeletonBucketedPeriod(Calendar calendar)
    {
        this.calendar = calendar;
    }

    @Override
    public Calendar getCalendar()
    {
        return calendar;
    }

    @Override
    public float getCost()
    {
        return 0;
    }

    @Override
    public List<ConceptPeriod> getConcepts()
    {
        // Returns a fresh one-item list on each call. The single concept has colour index 0 and
        // total 0, so addPeriodEntry yields an all-zero stack that renderChart then overwrites
        // with a placeholder height.
        LinkedList<ConceptPeriod> skeletonConcepts = new LinkedList<>();
        skeletonConcepts.add(new ConceptPeriod()
        {
            @Override
            public List<String> getBuckets()
            {
                return new ArrayList<>();
            }

            @Override
            public int getColorIndex()
            {
                return 0;
            }

            @Override
            public String getConceptId()
            {
                return "";
            }

            @Override
            public float getConceptTotal()
            {
                return 0;
            }

            @Override
            public String getDisplayName()
            {
                return "";
            }
        });
        return skeletonConcepts;
    }

    @Override
    public String getPeriodName()
    {
        return DateUtils2.formatWeekdayDate(calendar.getTime());
    }

    @Override
    public float getUsage()
    {
        return 0;
    }

    @Override
    public UsageType getUsageType()
    {
        return UsageType.SKELETON;
    }

}
