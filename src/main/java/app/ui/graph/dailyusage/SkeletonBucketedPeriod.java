/*
 * Placeholder period for the graph while real buckets are missing: usage type SKELETON, zero usage
 * and cost, a name taken from its calendar, and one empty concept.
 */
package app.ui.graph.dailyusage;

import java.util.Calendar;
import java.util.LinkedList;
import java.util.List;

import app.core.constants.DateUtils2;
import nz.co.alvorio.android.model.jalnetia.BucketedPeriod;
import nz.co.alvorio.android.model.jalnetia.ConceptPeriod;

public final class SkeletonBucketedPeriod implements BucketedPeriod {
    public final Calendar calendar;

    public SkeletonBucketedPeriod(Calendar date) {
        this.calendar = date;
    }

    public Calendar getCalendar() {
        return this.calendar;
    }

    public UsageType getUsageType() {
        return UsageType.SKELETON;
    }

    public float getUsage() {
        return 0.0F;
    }

    public float getCost() {
        return 0.0F;
    }

    public String getPeriodName() {
        // The name follows what the calendar holds when this is called, not when the period was
        // built.
        return DateUtils2.formatWeekdayDate(calendar.getTime());
    }

    public List<ConceptPeriod> getConcepts() {
        // A new list on each call, so one caller's changes never reach another.
        LinkedList<ConceptPeriod> concepts = new LinkedList<>();
        concepts.add(new SkeletonConceptPeriod());
        return concepts;
    }
}
