/*
 * Runs the paged walkthrough. It injects on attach, binds views once they are created, loads the
 * page data from a bundled JSON asset on each start, and cancels that delivery on stop. The loaded
 * data reaches the presenter through WalkthroughObserver. Page callbacks then read
 * presenter.walkthrough and act on presenter.view, cast back to this fragment. Scrolling blends
 * background and status bar colours between neighbouring pages. Selecting a page updates analytics
 * and the skip, next and done controls, and clicks either finish the activity or advance the
 * pager.
 */
package nz.co.alvorio.android.ui.walkthrough;

import android.animation.ArgbEvaluator;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import au.com.koganenergy.android.app.R;

import com.viewpagerindicator.CirclePageIndicator;

import java.io.IOException;
import java.util.Locale;

import javax.inject.Inject;

import nz.co.alvorio.android.core.AlvorioApplication;
import nz.co.alvorio.android.model.analytics.AnalyticsParameter;
import nz.co.alvorio.android.model.analytics.AnalyticsParameterKey;
import nz.co.alvorio.android.model.walkthrough.Walkthrough;

import app.analytics.AnalyticsTracker;
import app.presenter.AccountPeriodsHolder;
import app.presenter.ProfileErrorAction;
import app.presenter.WalkthroughObserver;
import app.presenter2.WalkthroughPresenter;
import app.di.ProfileModuleHolder;
import app.walkthrough.pages.WalkthroughPageView;
import app.ui.contract.WidgetTag;

import rx.internal.util.ScalarSynchronousObservable;

public class WalkthroughFragment extends Fragment implements WidgetTag, View.OnClickListener,
        ViewPager.OnPageChangeListener, WalkthroughPageView.DismissListener {

    @Inject public WalkthroughPresenter presenter;
    @Inject public AnalyticsTracker analytics;

    public Walkthrough walkthrough;

    public View nextArrow;
    public Button doneButton;
    public Button skipButton;
    public ViewPager viewPager;
    public CirclePageIndicator pageIndicator;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        boolean initialised = AlvorioApplication.DEBUG;
        AlvorioApplication app = (AlvorioApplication) context.getApplicationContext();
        // Builds the walkthrough component with a module holding this fragment and injects
        // presenter and analytics. onAttach runs before the view callbacks, so both fields are set
        // by the time they are used.
        app.apiComponent.createWalkthrough(new ProfileModuleHolder(this)).inject(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_walkthrough, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // The views are bound here, and the pager listener registered here is what drives
        // updateNavigation and blendBackground.
        viewPager = view.findViewById(R.id.view_pager);
        pageIndicator = view.findViewById(R.id.page_indicator);
        doneButton = view.findViewById(R.id.button_done);
        skipButton = view.findViewById(R.id.button_skip);
        nextArrow = view.findViewById(R.id.arrow_next);

        doneButton.setOnClickListener(this);
        skipButton.setOnClickListener(this);
        nextArrow.setOnClickListener(this);
        viewPager.addOnPageChangeListener(this);
    }

    @Override public void onStart() {
        super.onStart();
        AccountPeriodsHolder interactor = presenter.interactor;
        try {
            // The asset is parsed synchronously on the calling thread before the Observable
            // exists. Only delivery of the parsed value goes through the io and main schedulers,
            // so the observer receives it on the main scheduler.
            Walkthrough shopperWalkthrough = interactor.dataSource.loadAsset("shopper_walkthrough.json", Walkthrough.class);
            // The subscription is kept on the interactor so onStop can cancel it.
            interactor.subscription = rx.Observable.just(shopperWalkthrough)
                    .subscribeOn(interactor.schedulerProvider.io())
                    .observeOn(interactor.schedulerProvider.main())
                    .subscribe(new WalkthroughObserver(presenter), new ProfileErrorAction(presenter));
        } catch (IOException e) {
            // the walkthrough asset could not be read, so nothing is loaded
        }
    }

    @Override public void onStop() {
        super.onStop();
        AccountPeriodsHolder interactor = presenter.interactor;
        // Cancels delivery if the fragment stops before the page data has reached the presenter.
        if (!interactor.subscription.isUnsubscribed()) {
            interactor.subscription.unsubscribe();
        }
    }

    @Override
    public void onPageSelected(int position) {
        updateNavigation(position);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // For every page but the last, colours blend toward the next page. The last page has no
        // next, so both ends are the same page and the colour stays fixed. With 3 pages, position
        // 1 blends pages 1 and 2, while position 2 blends page 2 with itself.
        if (position < presenter.walkthrough.getPages().size() - 1) {
            ((WalkthroughFragment) presenter.view).blendBackground(position, position + 1, positionOffset);
        } else {
            ((WalkthroughFragment) presenter.view).blendBackground(position, position, positionOffset);
        }
    }

    public final void updateNavigation(int position) {
        // Analytics page numbers are one-based: position 0 is tracked as Shopper Walkthrough Page
        // 1. Locale.US keeps the digits in ASCII whatever the device locale.
        analytics.trackScreen(String.format(Locale.US, "Shopper Walkthrough Page %d", position + 1));

        // The last page hides skip, removes the next arrow and shows done; skip uses INVISIBLE and
        // so keeps its slot. Every other page reverses all three.
        if (position == presenter.walkthrough.getPages().size() - 1) {
            ((WalkthroughFragment) presenter.view).skipButton.setVisibility(View.INVISIBLE);
            ((WalkthroughFragment) presenter.view).nextArrow.setVisibility(View.GONE);
            ((WalkthroughFragment) presenter.view).doneButton.setVisibility(View.VISIBLE);
        } else {
            ((WalkthroughFragment) presenter.view).skipButton.setVisibility(View.VISIBLE);
            ((WalkthroughFragment) presenter.view).nextArrow.setVisibility(View.VISIBLE);
            ((WalkthroughFragment) presenter.view).doneButton.setVisibility(View.GONE);
        }
    }

    public void blendBackground(int currentPage, int nextPage, float fractionToNextPage) {
        // ArgbEvaluator returns the current page's colour at fraction 0 and the next page's colour
        // at fraction 1, with blends in between as the pager is dragged.
        ArgbEvaluator evaluator = new ArgbEvaluator();
        // Colours are strings from the page data, parsed by Color.parseColor, which throws
        // IllegalArgumentException on an unrecognised string. This method reads the fragment's own
        // walkthrough field, not presenter.walkthrough.
        Integer blendedBackgroundColor = (Integer)evaluator.evaluate(fractionToNextPage,
                Color.parseColor(walkthrough.getPages().get(currentPage).getBackgroundColor()),
                Color.parseColor(walkthrough.getPages().get(nextPage).getBackgroundColor()));
        Integer blendedStatusBarColor = (Integer)evaluator.evaluate(fractionToNextPage,
                Color.parseColor(walkthrough.getPages().get(currentPage).getStatusBarColor()),
                Color.parseColor(walkthrough.getPages().get(nextPage).getStatusBarColor()));
        // The status bar colour goes on the activity window. The background colour goes on the
        // fragment's root view, and is skipped when that view does not exist.
        getActivity().getWindow().setStatusBarColor(blendedStatusBarColor);
        View background = this.getView();
        if (background != null) {
            background.setBackgroundColor(blendedBackgroundColor);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.button_done:
                // Done and skip both finish the hosting activity. Skip also logs the one-based
                // page on which it was pressed.
                analytics.setUserType("Done - top right");
                ((WalkthroughFragment) presenter.view).getActivity().finish();
                break;
            case R.id.button_skip: {
                WalkthroughFragment fragment = (WalkthroughFragment) presenter.view;
                fragment.analytics.logEvent("Skip",
                        new AnalyticsParameter[]{new AnalyticsParameter(AnalyticsParameterKey.PAGE,
                        String.format(Locale.US, "%d", fragment.viewPager.getCurrentItem() + 1))});
                fragment.getActivity().finish();
                break;
            }
            case R.id.arrow_next: {
                // Advances by one page. ViewPager clamps an index past the last page, and the
                // arrow is GONE there anyway.
                int currentItem = viewPager.getCurrentItem();
                ((WalkthroughFragment) presenter.view).viewPager.setCurrentItem(currentItem + 1);
                break;
            }
        }
    }

    /**
     * Scroll state changes need no handling, since colour and navigation updates come from
     * onPageScrolled and onPageSelected.
     */
    @Override public void onPageScrollStateChanged(int state) {

    }
}
