/*
 * Pairs a CouponTag with an int count, both held in mutable public fields set by the constructor.
 */
package app.di;

import app.ui.contract.CouponTag;

public class CountedRefHolder {

    public CouponTag source;

    public int count;

    public CountedRefHolder(CouponTag source1, int count1) {
        source = source1;
        count = count1;
    }
}
