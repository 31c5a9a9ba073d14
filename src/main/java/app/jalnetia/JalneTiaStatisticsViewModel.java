/*
 * ViewModel holding four LiveData slots for the statistics screen: the period shown, a
 * touch-disabled flag, a property and a selected date. Each slot has a null value until something
 * sets or posts one.
 */
package app.jalnetia;

import java.util.Date;

import nz.co.alvorio.android.model.Property;
import nz.co.alvorio.android.model.jalnetia.BucketedPeriod;

public class JalneTiaStatisticsViewModel extends androidx.lifecycle.ViewModel
{
    public androidx.lifecycle.MutableLiveData<BucketedPeriod> bucketedPeriods = new androidx.lifecycle.MutableLiveData<>();
    public androidx.lifecycle.MutableLiveData<Boolean> touchDisabled = new androidx.lifecycle.MutableLiveData<>();
    public androidx.lifecycle.MutableLiveData<Property> property = new androidx.lifecycle.MutableLiveData<>();
    public androidx.lifecycle.MutableLiveData<Date> selectedDate = new androidx.lifecycle.MutableLiveData<>();
}
