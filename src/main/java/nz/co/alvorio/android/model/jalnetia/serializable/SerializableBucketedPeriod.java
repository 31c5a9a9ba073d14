/*
 * Turns any BucketedPeriod and its ConceptPeriods into plain value objects whose fields hold every
 * value the two interfaces expose, so Gson can store and restore them without the source
 * implementation. Callers go through from(), which copies each concept through
 * SerializableConceptPeriod.from and keeps the period's scalar values. The getters only return
 * what was stored, and all fields are final and set once in the constructors.
 */
package nz.co.alvorio.android.model.jalnetia.serializable;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import nz.co.alvorio.android.model.jalnetia.BucketedPeriod;
import nz.co.alvorio.android.model.jalnetia.ConceptPeriod;

/**
 * A plain copy of a bucketed period (and its concepts) that Gson can write to and read from a
 * cache.
 */
public class SerializableBucketedPeriod implements BucketedPeriod {
    private final Calendar calendar;
    private final List<SerializableConceptPeriod> concepts;
    private final float cost;
    private final String periodName;
    private final float usage;
    private final UsageType usageType;

    /**
     * A plain copy of one concept.
     */
    public static class SerializableConceptPeriod implements ConceptPeriod {
        private final List<String> buckets;
        private final int colorIndex;
        private final String conceptId;
        private final float conceptTotal;
        private final String displayName;

        public SerializableConceptPeriod(List<String> buckets, int colorIndex, String conceptId, float conceptTotal, String displayName) {
            this.buckets = buckets;
            this.colorIndex = colorIndex;
            this.conceptId = conceptId;
            this.conceptTotal = conceptTotal;
            this.displayName = displayName;
        }

        /**
         * Copies the bucket names into a new list, so later changes to the source's list do not
         * reach the copy; a null bucket list makes the ArrayList constructor throw.
         */
        public static SerializableConceptPeriod from(ConceptPeriod concept) {
            return new SerializableConceptPeriod(new ArrayList<>(concept.getBuckets()), concept.getColorIndex(), concept.getConceptId(), concept.getConceptTotal(), concept.getDisplayName());
        }

        @Override
        public List<String> getBuckets() {
            return buckets;
        }

        @Override
        public int getColorIndex() {
            return colorIndex;
        }

        @Override
        public String getConceptId() {
            return conceptId;
        }

        @Override
        public float getConceptTotal() {
            return conceptTotal;
        }

        @Override
        public String getDisplayName() {
            return displayName;
        }
    }

    public SerializableBucketedPeriod(Calendar calendar, List<SerializableConceptPeriod> concepts, float cost, String periodName, float usage, UsageType usageType) {
        // The concept list is kept as passed, not copied.
        this.calendar = calendar;
        this.concepts = concepts;
        this.cost = cost;
        this.periodName = periodName;
        this.usage = usage;
        this.usageType = usageType;
    }

    public static SerializableBucketedPeriod from(BucketedPeriod period) {
        // A period that is already a copy is returned as is, not copied again.
        if (period instanceof SerializableBucketedPeriod) {
            return (SerializableBucketedPeriod) period;
        }
        List<SerializableConceptPeriod> concepts = new ArrayList<>();
        for (ConceptPeriod concept : period.getConcepts()) {
            concepts.add(SerializableConceptPeriod.from(concept));
        }
        // The Calendar is the same object the source returned, not a clone, so changing it through
        // either period changes both.
        return new SerializableBucketedPeriod(period.getCalendar(), concepts, period.getCost(), period.getPeriodName(), period.getUsage(), period.getUsageType());
    }

    @Override
    public Calendar getCalendar() {
        return calendar;
    }

    @Override
    public List<ConceptPeriod> getConcepts() {
        // Builds a fresh list on each call, typed as the interface, so callers can add or remove
        // entries without touching the stored list; the concept objects themselves are shared.
        return new ArrayList<ConceptPeriod>(concepts);
    }

    @Override
    public float getCost() {
        return cost;
    }

    @Override
    public String getPeriodName() {
        return periodName;
    }

    @Override
    public float getUsage() {
        return usage;
    }

    @Override
    public UsageType getUsageType() {
        return usageType;
    }
}
