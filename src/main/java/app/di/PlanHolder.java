/*
 * Mutable holder for a single HistoryTag; the public field is not final, so it can be replaced
 * after construction.
 */
package app.di;

import app.ui.contract.HistoryTag;

public class PlanHolder {

    public HistoryTag plan;

    public PlanHolder(HistoryTag plan) {
        this.plan = plan;
    }

}
