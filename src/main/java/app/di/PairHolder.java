/*
 * Pairs a HeaderTag with an OrderTag in two final fields fixed at construction; neither argument
 * is checked for null.
 */
package app.di;

import app.ui.contract.HeaderTag;
import app.ui.contract.OrderTag;

public class PairHolder {
    public final HeaderTag first;
    public final OrderTag second;

    public PairHolder(HeaderTag first, OrderTag second) {
        this.first = first;
        this.second = second;
    }
}
