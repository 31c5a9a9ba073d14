package app.presenter;

import android.content.Context;

import au.com.koganenergy.android.app.R;

import nz.co.alvorio.android.services.dto.BaseResponse;
import nz.co.alvorio.android.ui.loading.LoadingDialog;
import nz.co.alvorio.android.ui.sendfeedback.SendFeedbackFragment;

import app.presenter2.FeedbackPresenter;
import app.ui.util.Dialogs;

import v.c;

public class SendFeedbackSubscriber implements c {

    public final CustomerServicePresenter.CustomerServiceCallback presenter;

    public SendFeedbackSubscriber(final CustomerServicePresenter presenter, final CustomerServicePresenter.CustomerServiceCallback callback2) {
        this.presenter = callback2;
    }

    @Override
    public void a() {
    }

    @Override
    public void b(Object o) {
        final BaseResponse baseResponse = (BaseResponse) o;
        final FeedbackPresenter feedbackPresenter = (FeedbackPresenter) presenter;
        LoadingDialog.dismissLoadingDialog(((SendFeedbackFragment) feedbackPresenter.view).E3());
        final SendFeedbackFragment sendFeedbackFragment = (SendFeedbackFragment) feedbackPresenter.view;
        sendFeedbackFragment.analytics.setUserProperty("Feedback sent", "Feedback sent successfully");
        final Context context = sendFeedbackFragment.E3();
        final int defaultTheme = Dialogs.defaultTheme;
        final String string = context.getResources().getString(R.string.sendFeedback_successMessage);
        final String string2 = context.getResources().getString(R.string.app_feedback);
        Dialogs.showAlertDialog(context, string, string2, null, null);
        ((SendFeedbackFragment) feedbackPresenter.view).messageField.setText("");
    }

    @Override
    public void d(final Throwable error) {
        final FeedbackPresenter feedbackPresenter = (FeedbackPresenter) presenter;
        LoadingDialog.dismissLoadingDialog(((SendFeedbackFragment) feedbackPresenter.view).E3());
        final SendFeedbackFragment sendFeedbackFragment = (SendFeedbackFragment) feedbackPresenter.view;
        sendFeedbackFragment.analytics.setUserType("Feedback failed to send");
        
        Dialogs.showTitledAlert(sendFeedbackFragment.E3(), R.string.sendFeedback_failureMessage, R.string.app_feedback);
    }

}
