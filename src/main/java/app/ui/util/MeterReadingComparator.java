package app.ui.util;

import kotlin.jvm.internal.Intrinsics;
import java.util.Comparator;

import nz.co.alvorio.android.model.MeterReading;
import nz.co.alvorio.android.model.MeterRegister;
import nz.co.alvorio.android.model.Property;

/**
 * Class for comparing two {@link Property} objects based on the last reading of their first
 * meter register
 *
 */
public final class MeterReadingComparator implements Comparator {

    /**
     * Properties with a last reading sort before those without. Between two readings, the larger
     * getTimeSinceReading sorts first: 5000 against 2000 gives -1.
     */
    @Override
    public int compare(Object object1, Object object2) {
        Property property1 = (Property) object1;
        Property property2 = (Property) object2;

        // Null property, null registers, no register found, or no last reading all count as having
        // no reading.
        MeterReading reading1 = null;
        if (property1 != null && property1.getRegisters() != null) {
            MeterRegister meterRegister = kotlin.collections.CollectionsKt.firstOrNull(property1.getRegisters());
            if (meterRegister != null) {
                reading1 = meterRegister.getLastReading();
            }
        }

        MeterReading reading2 = null;
        if (property2 != null && property2.getRegisters() != null) {
            MeterRegister meterRegister = kotlin.collections.CollectionsKt.firstOrNull(property2.getRegisters());
            if (meterRegister != null) {
                reading2 = meterRegister.getLastReading();
            }
        }

        // If we're dealing with the same property, return equal
        if (Intrinsics.areEqual(property1, property2)) {
            return 0;
        }

        if (reading1 != null) {

            // If reading one is not null and reading two is, push one to the top
            if (reading2 == null) {
                return -1;
            }

            final long differenceBetweenTwoReadingsInMillis = reading1.getTimeSinceReading()
                    - reading2.getTimeSinceReading();

            if (differenceBetweenTwoReadingsInMillis == 0) {
                return 0;
            } else if (differenceBetweenTwoReadingsInMillis > 0) {
                // reading1 was taken longer ago than reading2
                return -1;
            } else {
                // reading2 was taken longer ago than reading1
                return 1;
            }
        }

        return reading2 == null ? 0 : 1;
    }
}
