/*
 * Loads an account's timeline in three-month windows, driven by the account interactor's
 * callbacks. onGetAccountNext builds a calendar shifted into the account's time zone, records the
 * earliest start date and attaches a new TimelineAdapter to the fragment's list.
 * onGetAccountCompleted then calls loadTimeline, which requests the window ending at the calendar
 * position and leaves the calendar three months earlier, so each later call fetches the window
 * before it. Results pass through TimelineEntriesMapper into the loaded, error and loading
 * actions, each given this presenter. calendar is null until onGetAccountNext runs, so
 * loadTimeline must come after it.
 */
package app.presenter2;

import android.util.SparseArray;
import android.view.View;

import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

import app.analytics.AnalyticsTracker;
import app.core.constants.DateUtils2;
import app.inject.notify.PushNotificationManager;
import app.presenter.CustomerLoader;
import app.presenter.PostLegacyCredentialsPresenter;
import app.presenter.TimelineEntriesLoadedAction;
import app.presenter.TimelineEntriesMapper;
import app.presenter.TimelineErrorAction;
import app.presenter.TimelineLoadingAction;
import app.ui.contract.UsageTag;
import app.ui.timeline.TimelineAdapter;
import nz.co.alvorio.android.interactor.GetAccountInteractor;
import nz.co.alvorio.android.model.Account;
import nz.co.alvorio.android.model.Property;
import nz.co.alvorio.android.services.exception.AbstractServiceError;
import nz.co.alvorio.android.services.exception.AlvorioErrorCode;
import nz.co.alvorio.android.ui.BaseFragment;
import nz.co.alvorio.android.ui.timeline.TimelineFragment;

public class TimelinePresenter
        implements GetAccountInteractor.Listener, CustomerLoader.CustomerLoaderCallback, PostLegacyCredentialsPresenter.BalanceCallback {

    public final UsageTag view;

    public final GetAccountInteractor accountInteractor;
    public final CustomerLoader timelineInteractor;
    public final PostLegacyCredentialsPresenter balanceInteractor;
    public final PushNotificationManager preferences;
    public final AnalyticsTracker logger;

    public Date earliestStartDate;
    public final TimeZone timeZone;
    public Calendar calendar;

    public boolean loaded;
    public boolean hasMore;
    public boolean loading;

    public int retryCount;

    public String accountNumber;


    public TimelinePresenter(
            final UsageTag view,
            final String accountNumber,
            final GetAccountInteractor accountInteractor,
            final CustomerLoader timelineInteractor,
            final PostLegacyCredentialsPresenter balanceInteractor,
            final PushNotificationManager preferences,
            final AnalyticsTracker logger,
            final TimeZone timeZone) {

        this.view = view;
        this.accountNumber = accountNumber;
        this.accountInteractor = accountInteractor;
        this.timelineInteractor = timelineInteractor;
        this.balanceInteractor = balanceInteractor;
        this.preferences = preferences;
        this.logger = logger;
        this.timeZone = timeZone;
    }

    @Override
    public void onGetAccountNext(Account account) {
        calendar = DateUtils2.createCalendar();
        // Shift the calendar from the device's time zone into the account's time zone
        int phoneOffset = TimeZone.getDefault().getOffset(calendar.getTimeInMillis());
        int accountOffet = timeZone.getOffset(calendar.getTimeInMillis());
        // For example, with the device at +10 hours and the account at +12 hours, two hours are
        // added. Both offsets are taken at the same instant, so daylight-saving rules apply to
        // each zone separately.
        calendar.add(Calendar.MILLISECOND, accountOffet - phoneOffset);
        earliestStartDate = account.getEarliestStartDate();
        loaded = true;
        // The property map is passed to the adapter, which receives the fragment as a further
        // argument; the fragment also listens to list scrolling.
        SparseArray<Property> propertyNames = account.newPropertyNameMap();
        // The experience test is written so that a null experience simply counts as not "shopper".
        boolean isShopper = "shopper".equals(account.getExperience());
        TimelineFragment fragment = (TimelineFragment) view;
        TimelineAdapter adapter = fragment.adapter = new TimelineAdapter(fragment.requireActivity(), propertyNames, fragment,
                fragment.settingsStore, fragment.fontManager);
        fragment.listView.setAdapter(adapter);
        fragment.listView.setOnScrollListener(fragment);
        // The shop button is only ever made visible here, never hidden.
        if (isShopper) {
            fragment.shopForPowerButton.setVisibility(View.VISIBLE);
        }
    }

    public void loadTimeline() {
        ((TimelineFragment) view).footerProgressView.setVisibility(View.VISIBLE);
        // loading is set before the request starts; the footer progress view was shown on the line
        // above.
        this.loading = true;

        // Request the three months before the current calendar position
        Date endDate = calendar.getTime();
        // For example, with the calendar on day 15 of month 6, the request runs from day 15 of
        // month 3 to day 15 of month 6, and the calendar stays on month 3 for the next call.
        calendar.add(Calendar.MONTH, -3);

        Date startDate = calendar.getTime();
        CustomerLoader loader = this.timelineInteractor;
        String accountNumber = this.accountNumber;
        // The subscription is stored on the loader. The request runs on the io scheduler and its
        // results are delivered on the main scheduler.
        loader.subscription = loader.customerService.getTimeline(accountNumber, DateUtils2.formatIsoDate(startDate),
                DateUtils2.formatIsoDate(endDate)).map(TimelineEntriesMapper.INSTANCE).subscribeOn(loader.schedulerProvider.io())
                .observeOn(loader.schedulerProvider.main()).subscribe(new TimelineEntriesLoadedAction(this),
                        new TimelineErrorAction(this), new TimelineLoadingAction(this));
    }

    @Override
    public void onGetAccountError(Throwable e) {

        BaseFragment fragment = (TimelineFragment) view;
        AbstractServiceError err = AbstractServiceError.fromThrowable(e);
        // An insufficient-data error is dropped without any message; every other error goes to the
        // base activity's handleServiceError.
        if (!err.matchesErrorCode(AlvorioErrorCode.ERROR_INSUFFICIENT_DATA_FOR_CUSTOMER)) {
            fragment.getBaseActivity().handleServiceError(err);
        }
    }

    @Override
    public void onGetAccountCompleted() {
        // The first timeline window is requested only after the account stream completes, by which
        // point onGetAccountNext has set the calendar.
        loadTimeline();
    }


}
