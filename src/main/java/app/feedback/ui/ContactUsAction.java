/*
 * Kotlin Function0 callback that, when invoked, starts ContactUsActivity from the fragment held as
 * the feedback presenter's view and returns Unit.INSTANCE as the interface requires.
 */
package app.feedback.ui;

import androidx.fragment.app.Fragment;

import nz.co.alvorio.android.ui.contactus.ContactUsActivity;
import nz.co.alvorio.android.ui.sendfeedback.SendFeedbackFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ContactUsAction implements Function0 {
    public final SendFeedbackFragment fragment;

    public ContactUsAction(SendFeedbackFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        // the presenter's view is the fragment that opens the contact screen
        Fragment view = (SendFeedbackFragment) this.fragment.presenter.view;
        // requireActivity() throws IllegalStateException if that fragment is not attached to an
        // activity at the moment of invocation.
        view.startActivity(ContactUsActivity.newIntent(view.requireActivity()));
        return Unit.INSTANCE;
    }
}
