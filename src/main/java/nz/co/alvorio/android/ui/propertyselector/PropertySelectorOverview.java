/*
 * Compact property summary view that loads the current customer while its lifecycle is resumed and
 * offers a button to pick another property. The constructor inflates the layout, then builds its
 * injection graph from this view and two child views, which supplies a HomeCustomerPresenter. On
 * ON_RESUME the presenter's customer interactor starts loading, and the button is wired to open
 * the account switcher for a result. On ON_PAUSE that load is unsubscribed, and onEnter and onExit
 * switch between visible and gone.
 */
package nz.co.alvorio.android.ui.propertyselector;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import au.com.koganenergy.android.app.R;

import app.analytics.AppUtilsKt;
import app.ui.contract.ContentView;
import app.di.PaymentModuleArgs;
import app.presenter2.HomeCustomerPresenter;

import java.util.HashMap;

import nz.co.alvorio.android.core.AlvorioApplication;
import nz.co.alvorio.android.ui.view.utilityview.UtilityIconView;
import nz.co.alvorio.android.ui.view.utilityview.UtilityTextView;
import nz.co.alvorio.android.ui.widget.overrides.Button;
import nz.co.alvorio.android.ui.widget.overrides.LinearLayout;
import nz.co.alvorio.android.ui.widget.sidenavigation.SwitchAccountActivity;

public final class PropertySelectorOverview extends LinearLayout implements ContentView, LifecycleObserver {
    public HashMap _$_findViewCache;
    public HomeCustomerPresenter presenter;

    public final HomeCustomerPresenter getPresenter$alvorioAndroid_koganEnergyRelease() {
        HomeCustomerPresenter propertySelectionPresenter = this.presenter;
        return propertySelectionPresenter;
    }

    public final void setPresenter$alvorioAndroid_koganEnergyRelease(HomeCustomerPresenter homeCustomerPresenter) {
        this.presenter = homeCustomerPresenter;
    }

    @Override
    public void onEnter() {
        setVisibility(0);
    }

    @Override
    public void onExit() {
        setVisibility(8);
    }

    /**
     * Runs only when this view is registered as an observer of a lifecycle; it pairs with onInit
     * so each resume's load is cancelled on the following pause.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public final void cancel() {
        HomeCustomerPresenter propertySelectionPresenter = this.presenter;
        propertySelectionPresenter.getCustomerInteractor.unsubscribe();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public final void onInit() {
        HomeCustomerPresenter propertySelectionPresenter = this.presenter;
        propertySelectionPresenter.getCustomerInteractor.loadCustomer(propertySelectionPresenter);
        // The activity is captured once per resume and used by the listener; setting the listener
        // again on each resume replaces the previous one rather than adding another.
        Activity activity = AppUtilsKt.getActivity(this);
        ((Button) _$_findCachedViewById(R.id.change_text)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                PropertySelectorOverview.this.getPresenter$alvorioAndroid_koganEnergyRelease().analytics
                        .trackEvent("Tapped to open property chooser");
                Intent intent = new Intent(activity, SwitchAccountActivity.class);
                intent.putExtra("EXTRA_SELECTION_TYPE", 1);
                // Request code 100 identifies this request in the result that the hosting activity
                // receives when the switcher closes.
                activity.startActivityForResult(intent, 100);
            }
        });
    }

    public PropertySelectorOverview(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        // Inflation must come first, because the child views passed to PaymentModuleArgs are
        // looked up by id right after and would not exist before it.
        LinearLayout.inflate(context, R.layout.view_property_selector, this);
        AlvorioApplication alvorioApplication = (AlvorioApplication) context.getApplicationContext();
        alvorioApplication.apiComponent.createPropertySelectorOverview(new PaymentModuleArgs(this, (UtilityIconView) _$_findCachedViewById(R.id.utility_icon_container), (UtilityTextView) _$_findCachedViewById(R.id.utility_text_container))).inject(this);
    }

    public View _$_findCachedViewById(int i) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(i));
        // This searches this view's own children; a null result is stored but still retried on the
        // next call.
        if (view == null) {
            view = findViewById(i);
            this._$_findViewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }
}
