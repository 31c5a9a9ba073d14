/*
 * Runs the smart meter education screen and keeps the property chosen by index from the selected
 * account. When that index yields no property, it closes the screen with the exit result. This
 * requires the view to be a SmartMeterEducationActivity.
 */
package app.meter.smarteducation.injection;

import app.core.state.ApplicationState;
import q.a.a.a.presentation.MeterReadingStatus;
import nz.co.alvorio.android.model.Property;
import nz.co.alvorio.android.ui.meter.smarteducation.SmartMeterEducationActivity;
import com.squareup.otto.Bus;

public class SmartMeterEducationPresenter {
    public final SmartMeterEducationView view;
    public final ApplicationState propertyCache;
    public final Bus analytics;
    public final MeterReadingStatus settings;
    public Property selectedProperty;

    public SmartMeterEducationPresenter(SmartMeterEducationView smartMeterEducationView, ApplicationState propertyCache, Bus analytics, MeterReadingStatus settings) {
        this.view = smartMeterEducationView;
        this.propertyCache = propertyCache;
        this.analytics = analytics;
        this.settings = settings;

    }


    public void onPropertyIndexSelected(int index) {
        // getSelectedAccount must return an account, because its result is used directly. The
        // false flag is passed through unchanged.
        selectedProperty = this.propertyCache.getSelectedAccount().getProperty(index, false);

        if(selectedProperty == null){
           SmartMeterEducationView  view = this.view;
            SmartMeterEducationActivity.SmartMeterEducationResult result = SmartMeterEducationActivity.SmartMeterEducationResult.EXIT;
            SmartMeterEducationActivity activity = (SmartMeterEducationActivity) view;
            activity.finishWithResult(result);
        }
    }


}
