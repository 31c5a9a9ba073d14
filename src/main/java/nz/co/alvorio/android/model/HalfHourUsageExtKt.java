/*
 * Turns HalfHourUsage records into DailyUsage entries and checks each record's per-interval source
 * counts against its maximum. Units come from summing a record's interval array. The list-and-date
 * lookup finds one record and passes it to the single-record check, which returns that record
 * beside the flag so callers need not search again.
 */
package nz.co.alvorio.android.model;

import kotlin.jvm.internal.Intrinsics;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;

import kotlin.Pair;


public final class HalfHourUsageExtKt {
    /**
     * Maps one to one in input order, so N records give N entries. Records that share a date are
     * not merged.
     */
    public static final List<DailyUsage> generateDailyUsages(List<? extends HalfHourUsage> $this$generateDailyUsages) {
        Intrinsics.checkNotNullParameter($this$generateDailyUsages, "$this$generateDailyUsages");
        ArrayList<DailyUsage> destination = new ArrayList<>(CollectionsKt.collectionSizeOrDefault($this$generateDailyUsages, 10));
        for (HalfHourUsage it : $this$generateDailyUsages) {
            DailyUsage $this$apply = new DailyUsage();
            $this$apply.setDate(it.getUsageDate());
            $this$apply.setUnits(sumIntervals(it));
            // Cost is always zero; this mapping derives no price.
            $this$apply.setCost(0.0f);
            destination.add($this$apply);
        }
        return destination;
    }

    /**
     * Sums every interval and divides by 1000 as a float. For example, [500, 1500, 2000] gives
     * 4000 and returns 4.0. An empty array gives 0.0 and a null one throws.
     */
    public static final float sumIntervals(HalfHourUsage $this$sumIntervals) {
        Intrinsics.checkNotNullParameter($this$sumIntervals, "$this$sumIntervals");
        int[] intervals = $this$sumIntervals.getIntervals();
        Intrinsics.checkNotNull(intervals);
        Intrinsics.checkNotNullParameter(intervals, "$this$sum");
        int sum = 0;
        for (int element : intervals) {
            sum += element;
        }
        return ((float) sum) / 1000.0f;
    }

    /**
     * Takes the first record whose usage date equals the given Date exactly, to the millisecond.
     * With no match the overload gets null and answers (false, null).
     */
    public static final Pair<Boolean, HalfHourUsage> hasAnyHalfHourData(List<? extends HalfHourUsage> $this$hasAnyHalfHourData, Date date) {
        Object obj;
        Intrinsics.checkNotNullParameter($this$hasAnyHalfHourData, "$this$hasAnyHalfHourData");
        Intrinsics.checkNotNullParameter(date, "date");
        Iterator<? extends HalfHourUsage> it = $this$hasAnyHalfHourData.iterator();
        while (true) {
            if (!it.hasNext()) {
                obj = null;
                break;
            }
            obj = it.next();
            if (Intrinsics.areEqual(((HalfHourUsage) obj).getUsageDate(), date)) {
                break;
            }
        }
        return hasAnyHalfHourData((HalfHourUsage) obj);
    }

    /**
     * True only if every source equals getMaxSources(). A null record or a null array gives false,
     * but an empty array gives true because no entry fails.
     */
    public static final boolean hasCompleteHalfHourData(HalfHourUsage $this$hasCompleteHalfHourData) {
        boolean z = false;
        if ($this$hasCompleteHalfHourData != null) {
            int[] sources = $this$hasCompleteHalfHourData.getSources();
            if (sources != null) {
                int length = sources.length;
                int i = 0;
                while (true) {
                    if (i >= length) {
                        z = true;
                        break;
                    } else if (!(sources[i] == $this$hasCompleteHalfHourData.getMaxSources())) {
                        break;
                    } else {
                        i++;
                    }
                }
            }
        }
        return z;
    }

    /**
     * True if any source equals getMaxSources(); null or empty sources give false.
     */
    public static final Pair<Boolean, HalfHourUsage> hasAnyHalfHourData(HalfHourUsage $this$hasAnyHalfHourData) {
        boolean z = false;
        if ($this$hasAnyHalfHourData != null) {
            int[] sources = $this$hasAnyHalfHourData.getSources();
            if (sources != null) {
                for (int source : sources) {
                    if (source == $this$hasAnyHalfHourData.getMaxSources()) {
                        z = true;
                        break;
                    }
                }
            }
        }
        return new Pair<>(Boolean.valueOf(z), $this$hasAnyHalfHourData);
    }
}
