/*
 * Holds one SolarView in a final field set once at construction.
 */
package app.di;

import q.a.a.a.v.solar.SolarView;

public class StateHolder {
    public final SolarView store;

    public StateHolder(SolarView store) {
        this.store = store;
    }
}
