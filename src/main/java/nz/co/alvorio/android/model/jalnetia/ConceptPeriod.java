package nz.co.alvorio.android.model.jalnetia;

import java.util.List;

/**
 * One concept (usage bin) of a bucketed period.
 */
public interface ConceptPeriod {
    List<String> getBuckets();

    int getColorIndex();

    String getConceptId();

    float getConceptTotal();

    String getDisplayName();
}
