/*
 * Dagger members injector for SendFeedbackFragment: injectMembers casts the target, then asks each
 * of its three providers for one value in turn, and stores the presenter and the analytics tracker
 * into the fragment's public fields.
 */
package app.feedback.ui;

import dagger.MembersInjector;
import javax.inject.Provider;
import nz.co.alvorio.android.ui.sendfeedback.SendFeedbackFragment;
import nz.co.alvorio.android.ui.text.FontManager;

import app.analytics.AnalyticsTracker;
import app.presenter2.FeedbackPresenter;

public final class SendFeedbackFragmentMembersInjector implements MembersInjector {
    public final Provider<AnalyticsTracker> analyticsTrackerProvider;
    public final Provider<FeedbackPresenter> feedbackViewModelProvider;
    public final Provider<FontManager> fontManagerProvider;

    /**
     * The parameter order (font, presenter, analytics) differs from the field declaration order,
     * so callers must pass the providers in this order.
     */
    public SendFeedbackFragmentMembersInjector(Provider<FontManager> fontManagerProvider,
                                               Provider<FeedbackPresenter> feedbackViewModelProvider,
                                               Provider<AnalyticsTracker> analyticsTrackerProvider) {
        this.fontManagerProvider = fontManagerProvider;
        this.feedbackViewModelProvider = feedbackViewModelProvider;
        this.analyticsTrackerProvider = analyticsTrackerProvider;
    }

    @Override
    public void injectMembers(Object object) {
        // An argument of another type fails this cast with ClassCastException before the null
        // check is reached; a null passes the cast and reaches the exception below.
        SendFeedbackFragment fragment = (SendFeedbackFragment) object;
        if (fragment != null) {
            // the font manager is obtained but not stored on the fragment
            this.fontManagerProvider.get();
            fragment.presenter = this.feedbackViewModelProvider.get();
            fragment.analytics = this.analyticsTrackerProvider.get();
        } else {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
    }
}
