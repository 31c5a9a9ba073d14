package app.feedback.ui;

import androidx.fragment.app.Fragment;

import nz.co.alvorio.android.ui.contactus.ContactUsActivity;
import nz.co.alvorio.android.ui.sendfeedback.SendFeedbackFragment;

import o.d;
import o.h.a.a;

/**
 * Opens the contact screen for one feedback fragment, reaching it through its presenter's view.
 */
public final class ContactUsAction implements a {
    public final SendFeedbackFragment fragment;

    public ContactUsAction(SendFeedbackFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object a() {
        // the presenter's view is the fragment that opens the contact screen
        Fragment view = (SendFeedbackFragment) this.fragment.presenter.view;
        view.g5(ContactUsActivity.newIntent(view.E3()));
        return d.a;
    }
}
