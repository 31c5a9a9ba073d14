/*
 * Draws a bar chart of tariff usage and ties its data updates to the fragment's resumed state.
 * onAttach injects the presenter and helpers, and onViewCreated finds the chart, the title and the
 * emphasis colour. onActivityCreated sizes the chart to an odd number of bars that fit the screen
 * width and passes that count to barState and to the label formatter. onResume subscribes the
 * presenter and two observers to the shared loading state. onPause removes those three, ends the
 * usage loader's subscription and cancels pending loader work.
 */
package nz.co.alvorio.android.ui.jalnetia;

import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.github.mikephil.charting.charts.BarChart;

import nz.co.alvorio.android.ui.text.FontManager;

import app.presenter.UsageCacheLoader;
import app.errors.ErrorDispatcher2;
import app.ui.home.HomeDataProvider;
import app.jalnetia.BarChartDayLabelFormatter;
import app.jalnetia.BarEntryBuilder;
import app.jalnetia.ChartDependencies;
import app.jalnetia.JalneTiaDateObserver;
import app.jalnetia.JalneTiaGraphPresenter;
import app.jalnetia.JalneTiaTouchObserver;
import app.jalnetia.JalneTiaView2;
import app.chart.renderer.touch.BarChartDragListener;

public class JalneTiaGraphFragment extends Fragment implements JalneTiaView2 {

    public static final String TAG = JalneTiaFragment.class.getSimpleName();
    public BarEntryBuilder barState;
    public JalneTiaGraphPresenter presenter;
    public ErrorDispatcher2 graphSettings;
    public BarChart barChart;
    public TextView titleView;
    public BarChartDragListener dataFormatter;
    public int barCount;
    public BarChartDayLabelFormatter barRenderer;
    public int highEmphasisColor;
    public FontManager fontManager;
    public boolean loaded;
    /**
     * Stored so that onPause can remove the same observer instances that onResume registered.
     */
    private JalneTiaDateObserver dateObserver;
    private JalneTiaTouchObserver touchObserver;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(au.com.koganenergy.android.app.R.layout.fragment_smart_tariff_graph, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        barChart = view.findViewById(au.com.koganenergy.android.app.R.id.stackGraph);
        titleView = view.findViewById(au.com.koganenergy.android.app.R.id.title);
        highEmphasisColor = ContextCompat.getColor(view.getContext(), au.com.koganenergy.android.app.R.color.high_emphasis);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        // The dimension resource gives the preferred bar width in pixels.
        int dimewensionWitdh = getResources().getDimensionPixelSize(au.com.koganenergy.android.app.R.dimen.dailyUsageBarWidth);
        // Dividing by 15 caps each bar at a fifteenth of the screen, so at least 15 bars fit
        // across.
        int calculatedWidth = displayMetrics.widthPixels / 15;
        int widthChosen = Math.min(calculatedWidth, dimewensionWitdh);
        // Example: widthPixels 1080 and a 60px dimension give calculatedWidth 72 and widthChosen
        // 60, so barCount is 18, reduced to 17 below; with a 90px dimension, 72 wins and barCount
        // is 15.
        barCount = displayMetrics.widthPixels / widthChosen;
        // An odd bar count leaves one bar in the middle
        if (barCount % 2 == 0) barCount--;
        // The entry builder produces as many bins as there are bars.
        barState.binCount = barCount;
        // barCount / 2 is the zero-based middle bar, for example index 8 of 17.
        barRenderer = new BarChartDayLabelFormatter(barChart, barCount / 2);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ((HomeDataProvider) context).getDataList().jalneTiaGraph(new ChartDependencies(this, this)).inject(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        JalneTiaGraphPresenter presenter = this.presenter;
        // The presenter itself observes the selected property, with presenter.bus as the owner.
        presenter.loadingState.property.observe(presenter.bus, presenter);
        // New observer instances are made on each resume and replace the ones removed in the
        // previous onPause.
        dateObserver = new JalneTiaDateObserver(presenter);
        touchObserver = new JalneTiaTouchObserver(presenter);
        presenter.loadingState.selectedDate.observe(presenter.bus, dateObserver);
        presenter.loadingState.touchDisabled.observe(presenter.bus, touchObserver);
    }

    @Override
    public void onPause() {
        super.onPause();
        JalneTiaGraphPresenter presenter = this.presenter;
        presenter.loadingState.property.removeObserver(presenter);
        presenter.loadingState.selectedDate.removeObserver(dateObserver);
        presenter.loadingState.touchDisabled.removeObserver(touchObserver);
        UsageCacheLoader usageLoader = presenter.usageController;
        // Dispose the loader's subscription if it is still active
        if (!usageLoader.subscription.isUnsubscribed()) {
            usageLoader.subscription.unsubscribe();
        }
        // Pending loader work is cancelled so no results arrive while the fragment is paused.
        presenter.loader.cancelPending();
    }
}
