/*
 * Handles the daily usage download for one property. Each list is parsed on the computation
 * scheduler by UsageBillingAssigner and handed to DailyUsageFiller on the main scheduler. An error
 * is recorded, clears the downloading flags and replaces the content with the generic error view.
 */
package app.presenter;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;

import java.util.List;

import app.presenter2.DailyUsagePresenter;

import nz.co.alvorio.android.model.DailyUsage;
import nz.co.alvorio.android.ui.dailyusage.DailyUsageFragment;

import rx.functions.Actions;

import rx.Observer;

public final class DailyUsageObserver implements Observer {
    public final int propertyId;
    public final RepositoryCrashReporter interactor;
    public final RepositoryCrashReporter.CrashReporterCallback listener;

    public DailyUsageObserver(RepositoryCrashReporter interactor, RepositoryCrashReporter.CrashReporterCallback listener, int propertyId) {
        this.interactor = interactor;
        this.listener = listener;
        this.propertyId = propertyId;
    }

    @Override
    public void onNext(Object t) {
        List dailyUsages = (List) t;
        Intrinsics.checkNotNullParameter(dailyUsages, "dailyUsages");
        DailyUsagePresenter presenter = (DailyUsagePresenter) listener;
        // Without a selected account the list is dropped and nothing is parsed.
        if (presenter.applicationState.getSelectedAccount() != null) {
            UsageStateHolder usageStateHolder = presenter.settings;
            UsageBillingAssigner parser = new UsageBillingAssigner<>(usageStateHolder, dailyUsages, propertyId);
            // Parse off the main thread, then fill the gaps between the dates
            usageStateHolder.subscription = rx.Single.fromCallable(parser)
                    .subscribeOn(usageStateHolder.schedulerProvider.computation())
                    .observeOn(usageStateHolder.schedulerProvider.main())
                    .subscribe(new DailyUsageFiller<>(presenter, propertyId), Actions.errorNotImplemented());
        }
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable tr) {
        Intrinsics.checkNotNullParameter(tr, "e");
        interactor.crashReporting.recordException(tr);
        DailyUsagePresenter presenter = (DailyUsagePresenter) listener;
        // Clears isDownloading on each usage of the selected property so no entry stays marked in
        // progress; a null list skips this.
        List<DailyUsage> dailyUsages = presenter.applicationState.getSelectedProperty().getDailyUsages();
        if (dailyUsages != null) {
            for (DailyUsage usage : dailyUsages) {
                if (usage.isDownloading) {
                    usage.isDownloading = false;
                }
            }
        }
        ((DailyUsageFragment) presenter.view).hideLoadingOverlay();
        DailyUsageFragment fragment = (DailyUsageFragment) presenter.view;
        // Content, graph and annotation button are set INVISIBLE, which keeps their layout space,
        // before the generic error view is shown.
        fragment.contentGroup.setVisibility(View.INVISIBLE);
        fragment.hhrGraph.setVisibility(View.INVISIBLE);
        fragment.createAnnotationButton.setVisibility(View.INVISIBLE);
        ((DailyUsageFragment) presenter.view).genericErrorView.setVisibility(View.VISIBLE);
    }
}
