/*
 * Narrows a bucketed period to its serializable subtype by a plain cast; nothing is copied, and a
 * period of another class throws ClassCastException.
 */
package app.repository;

import nz.co.alvorio.android.model.jalnetia.BucketedPeriod;
import nz.co.alvorio.android.model.jalnetia.serializable.SerializableBucketedPeriod;

import rx.functions.Func1;

public final class SerializableBucketedPeriodMapper implements Func1<BucketedPeriod, SerializableBucketedPeriod> {

    public static final SerializableBucketedPeriodMapper INSTANCE = new SerializableBucketedPeriodMapper();

    @Override
    public final SerializableBucketedPeriod call(BucketedPeriod bucketedPeriod) {
        return (SerializableBucketedPeriod) bucketedPeriod;
    }
}
