/*
 * Feedback form where the user types a message, can toggle whether a response is required, and
 * taps send, with the logic handled by the injected FeedbackPresenter. Each text change goes to
 * presenter.onTextChanged. The same call runs once after the views are bound, so the presenter
 * starts from the field's initial text. The customer service line is made clickable, and onStop
 * cancels the presenter's interactor subscription if it is still active.
 */
package nz.co.alvorio.android.ui.sendfeedback;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import javax.inject.Inject;

import app.analytics.AnalyticsTracker;
import app.analytics.AppUtilsKt;
import app.di.ConfigHolder3;
import app.feedback.ui.ContactUsAction;
import app.feedback.ui.SendFeedbackClickListener;
import app.presenter2.FeedbackPresenter;
import app.ui.contract.ImageTag;
import app.ui.product.item.SimpleTextWatcher;

import au.com.koganenergy.android.app.R;

import nz.co.alvorio.android.core.AlvorioApplication;
import nz.co.alvorio.android.ui.BaseFragment;
import nz.co.alvorio.android.ui.widget.overrides.EditText;

public class SendFeedbackFragment extends BaseFragment implements ImageTag {

    @Inject public FeedbackPresenter presenter;
    /**
     * These view fields are set in onViewCreated and are null before it runs.
     */
    public Button sendButton;
    public EditText messageField;
    public SwitchCompat requireResponseSwitch;

    @Inject public AnalyticsTracker analytics;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_send_feedback;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        AlvorioApplication app = (AlvorioApplication) context.getApplicationContext();
        // Injection runs in onAttach, before onStart and onViewCreated use presenter and
        // analytics.
        app.apiComponent
            .createSendFeedback(new ConfigHolder3(this))
            .inject(this);
    }

    @Override
    public void onStart() {
        super.onStart();

        analytics.trackScreen("Feedback");
    }

    @Override
    public void onStop() {
        super.onStop();

        // The isUnsubscribed check skips unsubscribing a subscription that has already finished or
        // been cancelled.
        if (!presenter.interactor.subscription.isUnsubscribed()) presenter.interactor.subscription.unsubscribe();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        sendButton = view.findViewById(R.id.sendFeedbackFragment_sendFeedback);
        messageField = view.findViewById(R.id.sendFeedbackFragment_text);
        requireResponseSwitch = view.findViewById(R.id.sendFeedbackFragment_requireResponse);

        // Setup send button
        sendButton.setOnClickListener(new SendFeedbackClickListener(this));

        // Set change listener on message field
        messageField.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                // The watcher reaches the fragment through SendFeedbackFragment.this and reads the
                // text from the field rather than from the Editable it receives.
                SendFeedbackFragment fragment = SendFeedbackFragment.this;
                fragment.presenter.onTextChanged(fragment.messageField.getString());
            }
        });

        // Setup linkify on customer service info
        TextView customerServiceTextView = view.findViewById(R.id.sendFeedbackFragment_customerService);

        // Links part of the customer service text in the action colour, with ContactUsAction
        // handling the tap.
        AppUtilsKt.linkifyResourceText(customerServiceTextView,
            R.string.sendFeedback_custService_span,
            R.color.action,
            new ContactUsAction(this));

        // Gives the presenter the field's starting text, because the watcher reports only later
        // changes.
        presenter.onTextChanged(messageField.getString());
    }
}
