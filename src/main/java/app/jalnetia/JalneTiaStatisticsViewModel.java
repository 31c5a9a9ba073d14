package app.jalnetia;

import java.util.Date;

import nz.co.alvorio.android.model.Property;
import nz.co.alvorio.android.model.jalnetia.BucketedPeriod;

/**
 * Screen state: the shown period, the touch lock, the property and the selected date.
 */
public class JalneTiaStatisticsViewModel extends j.q.w_2
{
    public j.q.o_2<BucketedPeriod> bucketedPeriods = new j.q.o_2<>();
    public j.q.o_2<Boolean> touchDisabled = new j.q.o_2<>();
    public j.q.o_2<Property> property = new j.q.o_2<>();
    public j.q.o_2<Date> selectedDate = new j.q.o_2<>();
}
