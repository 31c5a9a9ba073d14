/*
 * Shows the property selector widget and passes a chosen index on to the hosting activity.
 * onAttach takes the host as the PropertyIndexListener, and onCreate injects presenter and tracker
 * through a propertySelectorComponent built around this fragment. onViewCreated then finds the
 * widget. Each onStart asks the presenter's customer interactor to load the customer, with the
 * presenter as the callback, and shows a loading dialog that hideLoading dismisses. onStop
 * unsubscribes both interactors so no results arrive while the fragment is stopped.
 */
package nz.co.alvorio.android.ui.meter.propertyselector;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import javax.inject.Inject;

import au.com.koganenergy.android.app.R;

import nz.co.alvorio.android.ui.BaseFragment;
import nz.co.alvorio.android.ui.loading.LoadingDialog;
import nz.co.alvorio.android.ui.widget.propertyselector.PropertySelector;

import app.analytics.AnalyticsTracker;
import app.di.ViewModelConfigHolder;
import app.meter.propertyselector.injection.PropertyIndexListener;
import app.meter.propertyselector.injection.ProfileScreen;
import app.meter.propertyselector.injection.PropertySelectorView;

public class PropertySelectorFragment extends BaseFragment implements PropertySelectorView {
    @Inject
    public ProfileScreen presenter;
    @Inject
    public AnalyticsTracker tracker;

    public PropertyIndexListener listener;

    @Override
    public void onIndexSelected(int index) {
        // listener is assigned in onAttach, so this only works while the fragment is attached to
        // an activity.
        listener.onIndexSelected(index);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_property_selector;
    }

    public PropertySelector propertySelector;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        propertySelector = view.findViewById(R.id.property_selector_widget);
    }

    @Override
    public void onStart() {
        super.onStart();

        // Loading starts again on every start and is paired with the two unsubscribe calls in
        // onStop.
        presenter.customerInteractor.loadCustomer(presenter);

        // The dialog stays up until hideLoading dismisses it.
        LoadingDialog.showLoadingDialog(((PropertySelectorFragment) presenter.view).getActivity(), false);
    }


    @Override
    public void onStop() {
        super.onStop();
        presenter.customerInteractor.unsubscribe();
        presenter.selectedAccountInteractor.unsubscribe();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // A host that does not implement the interface fails at attach time, with a message
            // naming that context, instead of failing later on the first selection.
            listener = (PropertyIndexListener) context;
        } catch (ClassCastException castException) {
            throw new ClassCastException(context.toString() +" must implement " + PropertyIndexListener.class.getSimpleName());
        }
    }

    public void hideLoading() {


        LoadingDialog.dismissLoadingDialog(getActivity());

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection happens in onCreate, before onStart reads presenter and its interactors.
        getAlvorioApplication().apiComponent
                .propertySelectorComponent(new ViewModelConfigHolder(this))
                .inject(this);


    }

}
