package nz.co.alvorio.android.model;

import java.util.Comparator;

/**
 * Orders properties by status: active first, then inbound, then outbound, then the rest.
 * Properties with the same rank keep their order.
 */
public class PropertyStatusComparator implements Comparator<Property> {
    @Override
    public int compare(Property first, Property second) {
        return Integer.compare(rank(first), rank(second));
    }

    private static int rank(Property property) {
        if (Property.STATUS_ACTIVE.equals(property.getStatus())) {
            return 0;
        }
        if (property.isInbound()) {
            return 1;
        }
        if (property.isOutbound()) {
            return 2;
        }
        return 3;
    }
}
