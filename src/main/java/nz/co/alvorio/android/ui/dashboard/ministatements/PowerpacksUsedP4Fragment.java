/*
 * Shows a pager of billing periods for powerpack usage, one page per qualifying period id, opening
 * on the presenter's chosen position. On attach it reads the period argument and builds the
 * injected presenter and tracker through the application's component. The pager is looked up in
 * onViewCreated and filled in onActivityCreated, which runs after it. Between onStart and onStop
 * the presenter is registered on its event bus and the screen view is tracked.
 */
package nz.co.alvorio.android.ui.dashboard.ministatements;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

import au.com.koganenergy.android.app.R;

import app.analytics.AnalyticsTracker;
import app.ui.contract.CouponTag;
import app.di.CountedRefHolder;
import app.presenter2.PowerpacksEventHandler;
import app.ui.ministatement.PeriodPagerAdapter;

import nz.co.alvorio.android.core.AlvorioApplication;
import nz.co.alvorio.android.model.BillingPeriod;
import nz.co.alvorio.android.ui.widget.MultiViewPager;

public class PowerpacksUsedP4Fragment extends Fragment implements CouponTag {
    @Inject public AnalyticsTracker tracker;
    @Inject public PowerpacksEventHandler presenter;
    public MultiViewPager pager;
    public PeriodPagerAdapter pagerAdapter;

    @Override public void onAttach(Context context) {
        super.onAttach(context);
        // A missing "arg_period" key yields 0, but the arguments bundle itself must be set, or
        // getArguments() returns null and this throws.
        int periodId = getArguments().getInt("arg_period");
        ((AlvorioApplication) context.getApplicationContext()).apiComponent
                .createPowerpacksUsedP4(new CountedRefHolder(this, periodId))
                .inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_powerpacks_used_p4, container, false);
    }

    @Override public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        PowerpacksEventHandler presenter = this.presenter;
        Objects.requireNonNull(presenter);
        // The id list is rebuilt from scratch each time, so running this again never duplicates
        // ids.
        presenter.pageIndexes = new ArrayList<>();
        for (BillingPeriod period : presenter.state.getBillingPeriods()) {
            // By operator precedence a period qualifies if it is current and the selected
            // account's experience is "shopper". It also qualifies if its billing type is
            // "shopper_bill" or "engaged_pricing_3", whatever the experience.
            if (period.isCurrent() && "shopper".equals(presenter.state.getSelectedAccount().getExperience())
                    || "shopper_bill".equals(period.getBillingType())
                    || "engaged_pricing_3".equals(period.getBillingType())) {
                presenter.pageIndexes.add(Integer.valueOf(period.getPeriodId()));
            }
        }
        CouponTag view = presenter.view;
        List<Integer> periodIds = presenter.pageIndexes;
        // The presenter's view is cast back to this fragment type, so it must be one.
        PowerpacksUsedP4Fragment fragment = (PowerpacksUsedP4Fragment) view;
        PeriodPagerAdapter adapter = fragment.pagerAdapter = new PeriodPagerAdapter(fragment.getChildFragmentManager(), periodIds);
        fragment.pager.setAdapter(adapter);
        // indexOf gives -1 when the presenter's position is not among the collected ids.
        int index = presenter.pageIndexes.indexOf(presenter.position);
        ((PowerpacksUsedP4Fragment) presenter.view).pager.setCurrentItem(index);
    }

    @Override public void onStart() {
        super.onStart();
        presenter.eventBus.register(presenter);
        tracker.trackScreen("Powerpacks used");
    }

    @Override public void onStop() {
        super.onStop();
        presenter.eventBus.unregister(presenter);
    }

    @Override public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        pager = (MultiViewPager) view.findViewById(R.id.pager);
    }
}
