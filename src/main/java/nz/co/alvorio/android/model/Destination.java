package nz.co.alvorio.android.model;

/**
 * Where a notification or timeline event leads. Callers match on the ordinal, so the order
 * matters: 1 shop, 2 meter reading, 3 and 4 dashboard screens, 5 timeline.
 */
public enum Destination {
    UNKNOWN,
    SHOP,
    METER_READING,
    DASHBOARD,
    BALANCE,
    TIMELINE
}
