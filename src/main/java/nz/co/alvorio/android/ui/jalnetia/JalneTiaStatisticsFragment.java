/*
 * Shows usage and cost statistics for the selected period, with a per-bin breakdown in a list.
 * onAttach injects the presenter through the host context. onViewCreated builds the list with its
 * adapter and finds the text, progress and container views. onStart has the presenter observe the
 * provider's bucketed periods, scoped to the presenter's lifecycle owner. The presenter can then
 * fill the views and binAdapter that this fragment exposes.
 */
package nz.co.alvorio.android.ui.jalnetia;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import nz.co.alvorio.android.ui.widget.overrides.TextView;

import app.ui.home.HomeDataProvider;
import app.common.android.core.ui.scroll.ScrollPositionMaintainer;
import app.jalnetia.JalneTiaPeriodObserver;
import app.jalnetia.JalneTiaStatisticsModule;
import app.jalnetia.JalneTiaView;
import app.jalnetia.UsageConceptAdapter;

public class JalneTiaStatisticsFragment extends Fragment implements JalneTiaView {

    public JalneTiaPeriodObserver presenter;
    public UsageConceptAdapter binAdapter;
    public ProgressBar progressBar;
    public TextView usageView;
    public TextView costView;
    public TextView noDataView;
    public View containerView;
    public TextView disclaimerView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(au.com.koganenergy.android.app.R.layout.fragment_smart_tariff_statistics, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        RecyclerView recyclerView = view.findViewById(au.com.koganenergy.android.app.R.id.bins_recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter is created here rather than injected, and is kept in binAdapter so it can be
        // reached later.
        recyclerView.setAdapter(binAdapter = new UsageConceptAdapter(getContext()));
        // With nested scrolling off, the list scrolls with the screen's outer scroll container
        // instead of on its own.
        recyclerView.setNestedScrollingEnabled(false);
        costView = view.findViewById(au.com.koganenergy.android.app.R.id.cost);
        usageView = view.findViewById(au.com.koganenergy.android.app.R.id.usage);
        noDataView = view.findViewById(au.com.koganenergy.android.app.R.id.no_data_text);
        containerView = view.findViewById(au.com.koganenergy.android.app.R.id.container_view);
        progressBar = view.findViewById(au.com.koganenergy.android.app.R.id.progress_bar);
        disclaimerView = view.findViewById(au.com.koganenergy.android.app.R.id.disclaimer);

        // ScrollPositionMaintainer runs on every layout change of this view so the scroll position
        // is kept when the content changes size.
        view.findViewById(au.com.koganenergy.android.app.R.id.scroll_posit_maintainer).addOnLayoutChangeListener(new ScrollPositionMaintainer());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ((HomeDataProvider) context).getDataList().jalneTiaStatistics(new JalneTiaStatisticsModule(JalneTiaStatisticsFragment.this, JalneTiaStatisticsFragment.this)).inject(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        JalneTiaPeriodObserver presenter = this.presenter;
        // The presenter is both the observer and the holder of the lifecycle owner that scopes
        // this subscription.
        presenter.viewModel.bucketedPeriods.observe(presenter.lifecycle, presenter);
    }

}
