package app.ui.dailyusage.controls;

import app.ui.contract.OrderTag;

/**
 * The view that shows the half-hour graph of the selected day (DailyUsageFragment implements it).
 */
public interface StaticGraphView extends OrderTag {
}
