/*
 * Empty concept used inside each skeleton period: blank name and id, colour index 0, zero total,
 * and a new empty bucket list on each call.
 */
package app.ui.graph.dailyusage;

import java.util.ArrayList;
import java.util.List;

import nz.co.alvorio.android.model.jalnetia.ConceptPeriod;

public final class SkeletonConceptPeriod implements ConceptPeriod {
    public String getDisplayName() {
        return "";
    }

    public String getConceptId() {
        return "";
    }

    public int getColorIndex() {
        return 0;
    }

    public float getConceptTotal() {
        return 0.0F;
    }

    public List<String> getBuckets() {
        return new ArrayList<>();
    }
}
