/*
 * Observer for sending feedback that reports the outcome on a SendFeedbackFragment, reached
 * through the callback, which must be a FeedbackPresenter. Completion does nothing; each response
 * and each error closes the loading dialog first.
 */
package app.presenter;

import android.content.Context;

import au.com.koganenergy.android.app.R;

import nz.co.alvorio.android.services.dto.BaseResponse;
import nz.co.alvorio.android.ui.loading.LoadingDialog;
import nz.co.alvorio.android.ui.sendfeedback.SendFeedbackFragment;

import app.presenter2.FeedbackPresenter;
import app.ui.util.Dialogs;

import rx.Observer;

public class SendFeedbackSubscriber implements Observer {

    public final CustomerServicePresenter.CustomerServiceCallback presenter;

    public SendFeedbackSubscriber(final CustomerServicePresenter presenter, final CustomerServicePresenter.CustomerServiceCallback callback2) {
        this.presenter = callback2;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onNext(Object o) {
        // The response body is not inspected, so any emitted response counts as success.
        final BaseResponse baseResponse = (BaseResponse) o;
        final FeedbackPresenter feedbackPresenter = (FeedbackPresenter) presenter;
        LoadingDialog.dismissLoadingDialog(((SendFeedbackFragment) feedbackPresenter.view).requireActivity());
        final SendFeedbackFragment sendFeedbackFragment = (SendFeedbackFragment) feedbackPresenter.view;
        // A success is recorded with setUserProperty, while the error path below uses setUserType.
        sendFeedbackFragment.analytics.setUserProperty("Feedback sent", "Feedback sent successfully");
        // requireActivity throws if the fragment has already been detached.
        final Context context = sendFeedbackFragment.requireActivity();
        final int defaultTheme = R.style.AlertDialog;
        final String string = context.getResources().getString(R.string.sendFeedback_successMessage);
        final String string2 = context.getResources().getString(R.string.app_feedback);
        // The success alert shows the success message with app_feedback as its title, and the two
        // null arguments leave those options unset. Afterwards the message field is cleared.
        Dialogs.showAlertDialog(context, string, string2, null, null);
        ((SendFeedbackFragment) feedbackPresenter.view).messageField.setText("");
    }

    @Override
    public void onError(final Throwable error) {
        final FeedbackPresenter feedbackPresenter = (FeedbackPresenter) presenter;
        LoadingDialog.dismissLoadingDialog(((SendFeedbackFragment) feedbackPresenter.view).requireActivity());
        final SendFeedbackFragment sendFeedbackFragment = (SendFeedbackFragment) feedbackPresenter.view;
        // Only the analytics user type records the failure; the message field keeps its text so
        // the user can try again.
        sendFeedbackFragment.analytics.setUserType("Feedback failed to send");
        
        // The failure alert is built straight from resource ids with the same app_feedback title.
        Dialogs.showTitledAlert(sendFeedbackFragment.requireActivity(), R.string.sendFeedback_failureMessage, R.string.app_feedback);
    }

}
