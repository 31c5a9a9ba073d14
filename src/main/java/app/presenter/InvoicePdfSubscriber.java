/*
 * Handles a downloaded invoice PDF for the timeline screen. When a file arrives, it asks the
 * fragment to open it by name under the invoices folder. On error or on completion it clears the
 * loading event, and an error also shows a toast. The listener is cast to TimelinePresenter, and
 * its view to TimelineFragment.
 */
package app.presenter;

import android.widget.Toast;

import au.com.koganenergy.android.app.R;

import java.io.File;

import app.presenter2.TimelinePresenter;
import app.ui.contract.UsageTag;
import nz.co.alvorio.android.ui.timeline.TimelineFragment;

import rx.Observer;

public class InvoicePdfSubscriber implements Observer {
    public final PostLegacyCredentialsPresenter.BalanceCallback listener;

    public InvoicePdfSubscriber(PostLegacyCredentialsPresenter postLegacyCredentialsPresenter, PostLegacyCredentialsPresenter.BalanceCallback balanceCallback) {
        this.listener = balanceCallback;
    }

    public void onNext(Object o) {
        File file = (File) o;
        UsageTag view = ((TimelinePresenter) this.listener).view;
        // Only the file name is passed on, together with the invoices folder prefix.
        String name = file.getName();
        ((TimelineFragment) view).pdfOpenListener.openPdf("invoices/", name);
    }

    /**
     * Loading is cleared here as well as in onCompleted, because Rx does not call onCompleted
     * after onError.
     */
    public void onError(Throwable th) {
        TimelinePresenter timelinePresenter = (TimelinePresenter) this.listener;
        UsageTag view = timelinePresenter.view;
        int i = timelinePresenter.retryCount;
        ((TimelineFragment) view).clearEventLoading(i);
        // Duration 0 is Toast.LENGTH_SHORT, and the toast is attached to the fragment's activity,
        // so the fragment must be attached.
        Toast.makeText(((TimelineFragment) timelinePresenter.view).requireActivity(), R.string.pdf_load_failed_error, 0).show();
    }

    public void onCompleted() {
        TimelinePresenter timelinePresenter = (TimelinePresenter) this.listener;
        UsageTag view = timelinePresenter.view;
        int i = timelinePresenter.retryCount;
        ((TimelineFragment) view).clearEventLoading(i);
    }
}
