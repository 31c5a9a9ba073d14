package nz.co.alvorio.android.model.jalnetia;

import java.util.Calendar;
import java.util.List;

/**
 * The usage of one day of time-of-use data, split into concepts (peak, off peak, ...).
 */
public interface BucketedPeriod {
    /**
     * ACTUAL has usage, MISSING has none, SKELETON is a placeholder while loading.
     */
    enum UsageType {
        ACTUAL,
        MISSING,
        SKELETON
    }

    Calendar getCalendar();

    List<ConceptPeriod> getConcepts();

    float getCost();

    String getPeriodName();

    float getUsage();

    UsageType getUsageType();
}
