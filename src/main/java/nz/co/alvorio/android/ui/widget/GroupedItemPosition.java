package nz.co.alvorio.android.ui.widget;

/**
 * Where an item sits within a run of grouped items (see GroupedItemLayoutManager.computePosition).
 */
public enum GroupedItemPosition {
    First,
    Middle,
    Last,
    Single
}
