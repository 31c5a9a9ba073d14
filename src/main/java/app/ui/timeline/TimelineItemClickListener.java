/*
 * Handles a tap on a timeline row by routing it through the TimelinePresenter of the fragment that
 * acts as the row's click listener. Rows with a positive transaction id download that invoice's
 * PDF or reuse a cached copy, and the row shows as loading meanwhile. Notification rows open a
 * screen chosen by their destination, and any other tap is only logged. The listener passed in
 * must be a TimelineFragment, because the fragment's presenter, adapter and activity are all
 * reached through that cast.
 */
package app.ui.timeline;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import java.io.File;
import java.util.Objects;

import nz.co.alvorio.android.model.Destination;
import nz.co.alvorio.android.model.TimeLineEvent;
import nz.co.alvorio.android.ui.timeline.TimelineFragment;
import nz.co.alvorio.android.ui.timeline.TimelineListItem;

import app.presenter.InvoicePdfSubscriber;
import app.presenter.PdfResponseWriter;
import app.presenter.PostLegacyCredentialsPresenter;
import app.presenter2.TimelinePresenter;

import rx.Observable;
import rx.internal.util.ScalarSynchronousObservable;

public final class TimelineItemClickListener implements View.OnClickListener {
    public final TimelineListItem.ClickListener listener;
    public final TimelineListItem item;

    public TimelineItemClickListener(TimelineListItem item, TimelineListItem.ClickListener listener) {
        this.item = item;
        this.listener = listener;
    }

    @Override
    public final void onClick(View view) {
        // The tapped event is the one held by the row's own presenter.
        TimeLineEvent timelineEvent = item.presenter.timelineEvent;
        TimelineFragment fragment = (TimelineFragment) listener;
        TimelinePresenter presenter = fragment.presenter;
        // requireActivity throws if the fragment is not attached, so a tap after detach fails
        // here.
        FragmentActivity activity = fragment.requireActivity();
        Objects.requireNonNull(presenter);
        Destination destination = timelineEvent.getDestination();
        if (timelineEvent.txnId > 0) {
            presenter.logger.trackEvent("Tapped to download invoice");
            int transactionId = timelineEvent.txnId;
            presenter.logger.trackEvent("Export invoice PDF out of app");
            TimelineFragment fragment2 = (TimelineFragment) presenter.view;
            fragment2.adapter.findEventByTxnId(transactionId).setLoading(true);
            // Refreshing the adapter also clears its cached row margins.
            fragment2.adapter.notifyDataSetChanged();
            // retryCount holds the transaction id of the last invoice tapped; if it was a
            // different one, that row stops showing as loading before this id replaces it.
            if (presenter.retryCount > 0 && presenter.retryCount != transactionId) {
                ((TimelineFragment) presenter.view).clearEventLoading(presenter.retryCount);
            }
            presenter.retryCount = transactionId;
            if (transactionId > 0) {
                PostLegacyCredentialsPresenter downloader = presenter.balanceInteractor;
                String accountNumber = presenter.accountNumber;

                Observable<File> network = downloader.customerService
                        .downloadPDF(transactionId, accountNumber)
                        .map(new PdfResponseWriter(downloader, transactionId));

                // Cached copy path: transaction 1234 maps to 1234.pdf inside downloader.pdfFile.
                File pdfFile = new File(downloader.pdfFile, transactionId
                        + ".pdf");
                ScalarSynchronousObservable<File> disk = ScalarSynchronousObservable.create(pdfFile);

                // concat emits the disk file first and subscribes to the network only if first()
                // has not yet found an existing file, so a cached PDF skips the download. If
                // neither file exists, first() signals an error to the subscriber. The work runs
                // on the io scheduler, and the result arrives on the main scheduler.
                downloader.subscription = Observable.concat(disk, network)
                        .first(File::exists)
                        .subscribeOn(downloader.schedulerProvider.io())
                        .observeOn(downloader.schedulerProvider.main())
                        .subscribe(new InvoicePdfSubscriber(downloader, presenter));
            }
        } else if ("notification_events".equals(timelineEvent.type)) {

            // Routing uses the Destination's ordinal, so reordering that enum's constants changes
            // which branch a destination takes.
            switch (destination.ordinal()) {
                case 1:
                    presenter.logger.trackEvent("Tapped on Shop");
                    // Shop taps open a screen only when the cause type is Product; other causes
                    // are logged but do nothing else.
                    if ("Product".equals(timelineEvent.causeType)) {
                        Intent intent = presenter.preferences.buildIntent(activity, timelineEvent.consumerId,
                                presenter.accountNumber, destination, timelineEvent.causeId);
                        ((TimelineFragment) presenter.view).startActivity(intent);
                    }
                    break;
                case 2:
                case 3:
                case 4:
                    presenter.logger.trackEvent("Tapped on Dashboard");
                    Intent intent = presenter.preferences.buildIntent(activity, timelineEvent.consumerId, presenter.accountNumber, destination, timelineEvent.causeId);
                    ((TimelineFragment) presenter.view).startActivity(intent);
                    break;
                default:
                    presenter.logger.trackEvent("Tapped on item that doesn't go anywhere");
            }
        } else {
            presenter.logger.trackEvent("Tapped on item that doesn't go anywhere");
        }
    }
}
