package app.feedback.ui;

import android.view.View;

import nz.co.alvorio.android.ui.loading.LoadingDialog;
import nz.co.alvorio.android.ui.sendfeedback.SendFeedbackFragment;

import app.presenter.CustomerServicePresenter;
import app.presenter.SendFeedbackSubscriber;
import app.presenter2.FeedbackPresenter;

/**
 * Sends the typed feedback through the fragment's presenter, then shows the loading dialog.
 */
public final class SendFeedbackClickListener implements View.OnClickListener {
    public final SendFeedbackFragment fragment;

    public SendFeedbackClickListener(SendFeedbackFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        SendFeedbackFragment fragment = this.fragment;
        FeedbackPresenter presenter = fragment.presenter;
        // obtain the message field text
        String message = fragment.messageField.getText().toString();
        // obtain whether the user would like to receive a response
        Boolean requiresResponse = fragment.requireResponseSwitch.isChecked();
        // send the message and whether they'd like a response or not
        CustomerServicePresenter customerServicePresenter = presenter.interactor;
        // Each tap starts a new send and overwrites the interactor's stored subscription with it.
        customerServicePresenter.subscription = customerServicePresenter.customerService.sendFeedback(message, requiresResponse).subscribeOn(customerServicePresenter.repository.io()).observeOn(customerServicePresenter.repository.main()).subscribe(new SendFeedbackSubscriber(customerServicePresenter, presenter));
        // show the loading spinner dialog
        LoadingDialog.showLoadingDialog(((SendFeedbackFragment) presenter.view).requireActivity(), false);
    }
}
