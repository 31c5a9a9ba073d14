/*
 * Turns a bucketed period into a Date by reading its calendar; Calendar.getTime builds a new Date
 * from the calendar's millisecond value.
 */
package app.repository;

import java.util.Date;

import nz.co.alvorio.android.model.jalnetia.BucketedPeriod;

import rx.functions.Func1;

public final class BucketedPeriodDateMapper implements Func1<BucketedPeriod, Date> {

    public static final BucketedPeriodDateMapper INSTANCE = new BucketedPeriodDateMapper();

    @Override
    public final Date call(BucketedPeriod bucketedPeriod) {
        return bucketedPeriod.getCalendar().getTime();
    }
}
