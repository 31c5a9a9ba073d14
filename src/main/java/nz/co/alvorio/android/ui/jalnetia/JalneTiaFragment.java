/*
 * Shows the smart tariff screen and connects it to a shared data provider. onAttach injects the
 * dependencies through the host context and registers this fragment on HomeActivity. onViewCreated
 * binds the containers, the date header and the property selector. onActivityCreated then reads
 * the injected stateHolder and presenter, so injection must happen first. When a billing period is
 * selected, it seeds the selected property and attaches three observers scoped to
 * presenter.scheduler.
 */
package nz.co.alvorio.android.ui.jalnetia;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.LifecycleObserver;

import nz.co.alvorio.android.ui.BaseFragment;
import nz.co.alvorio.android.ui.home.HomeActivity;

import app.di.TariffHolder;
import app.presenter2.DateRangeUpdater;
import app.presenter2.JalneTiaDependencies;
import app.presenter2.TouPricingPresenter;
import app.presenter2.VisibilityPresenter;
import app.ui.home.BillingPeriodSelection;
import app.ui.home.HomeDataProvider;
import app.ui.home.HomeViewContract;
import app.ui.contract.OfferTag;

public class JalneTiaFragment extends BaseFragment implements OfferTag, HomeViewContract {

    /**
     * Filled by injection in onAttach and read in onActivityCreated, so it stays null until the
     * fragment is attached.
     */
    public BillingPeriodSelection stateHolder;
    public View jalneTiaContainer;
    public View errorContainer;
    public View loadingOverlay;
    public TextView errorText;
    public DateHeader dateHeader;
    public JalneTiaDependencies presenter;

    @Override
    public String getTitleText() {
        return "Smart tariff";
    }

    @Override
    public String getSubtitleText() {
        return "Smart tariff";
    }

    @Override
    public boolean isEnabled() {
        // Always false for this screen, whatever the state.
        return false;
    }

    @Override
    public int getLayoutId() {
        return au.com.koganenergy.android.app.R.layout.fragment_smart_tariff;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        viewCreated = true;
        jalneTiaContainer = view.findViewById(au.com.koganenergy.android.app.R.id.smart_tariff_container);
        loadingOverlay = view.findViewById(au.com.koganenergy.android.app.R.id.loading_overlay);
        errorContainer = view.findViewById(au.com.koganenergy.android.app.R.id.error_container);
        errorText = view.findViewById(au.com.koganenergy.android.app.R.id.error_text);
        // DateHeader wraps the date text view so other code can update the header without finding
        // the view again.
        dateHeader = new DateHeader(view.findViewById(au.com.koganenergy.android.app.R.id.dateTextView));
        // The selector view is cast to LifecycleObserver before binding, so the layout must supply that type
        // under this id.
        getViewLifecycleOwner().getLifecycle().addObserver((LifecycleObserver) view.findViewById(au.com.koganenergy.android.app.R.id.propertySelectorView));
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        // Without a selection, no value is seeded and no observers are added, so the views keep
        // their layout defaults.
        if (stateHolder.hasSelection()) {
            // The provider's property gets the state's current property before the observers below
            // are added.
            presenter.dataProvider.property.setValue(presenter.state.getProperty());
            presenter.dataProvider.touchDisabled.observe(presenter.scheduler, new VisibilityPresenter(presenter));
            presenter.dataProvider.property.observe(presenter.scheduler, new TouPricingPresenter(presenter));

            presenter.dataProvider.bucketedPeriods.observe(presenter.scheduler, new DateRangeUpdater(presenter));
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ((HomeActivity) getActivity()).jalneTiaFragment = JalneTiaFragment.this;
        ((HomeDataProvider) context).getDataList().jalneTia(new TariffHolder(this, JalneTiaFragment.this)).inject(this);
    }

}
