/*
 * Builds stacked BarEntry values for the usage chart, with one stack slot per colour index and
 * zero-height padding bars around the data. It also holds the colours that the chart presenter
 * gives its three data sets.
 */
package app.jalnetia;

import com.github.mikephil.charting.data.BarEntry;

import java.util.List;

import nz.co.alvorio.android.model.jalnetia.BucketedPeriod;
import nz.co.alvorio.android.model.jalnetia.ConceptPeriod;

public class BarEntryBuilder
{
    public final int[] colourIndices;
    public final int missingColour;
    public final int skeletonColour;

    /**
     * The number of padding bars on each side is binCount / 2, so 7 gives 3 and the default 0
     * gives none.
     */
    public int binCount;

    public BarEntryBuilder(int[] colourIndices, int missingColour, int skeletonColour)
    {
        this.colourIndices = colourIndices;
        this.missingColour = missingColour;
        this.skeletonColour = skeletonColour;
    }

    // Pads the chart with half of binCount empty bars, returning the next x index.
    public final int addEmptyEntries(List<BarEntry> entries, int index) {
        float[] initialV = new float[this.colourIndices.length];
        int paddingCount = this.binCount / 2;
        for(int entryIndex = 0; entryIndex < paddingCount; ++entryIndex) {
            BarEntry skeletonEntry = new BarEntry((float)index, initialV);
            entries.add(skeletonEntry);
            ++index;
        }

        return index;
    }

    public final void addPeriodEntry(BucketedPeriod usage, List<BarEntry> entries, int xIndex)
    {
        float[] vals = new float[colourIndices.length];

        for (ConceptPeriod concept : usage.getConcepts())
        {
            // Concepts that share a colour index add into one slot. With three colours, (0, 2.5),
            // (0, 1.0) and (2, 4.0) give [3.5, 0, 4.0], and any index of 3 or more is dropped.
            int colorIndex = concept.getColorIndex();
            if (colorIndex >= vals.length)
            {
                continue;
            }
            vals[colorIndex] += concept.getConceptTotal();
        }

        entries.add(new BarEntry(xIndex, vals, usage));
    }
}
