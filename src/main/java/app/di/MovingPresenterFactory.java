/*
 * Builds a MovingPresenter by combining the view and mode held in MovingPresenterArgs with four
 * injected dependencies: a CustomerInteractor, a CustomerQuestionSender, an AnalyticsTracker and
 * an Android Context. get() fetches all four from their providers, checks the args, and then
 * passes the Context's Resources, not the Context itself, to the presenter.
 */
package app.di;

import dagger.internal.Factory;
import javax.inject.Provider;
import android.content.Context;
import android.content.res.Resources;
import app.analytics.AnalyticsTracker;
import app.presenter.CustomerInteractor;
import app.presenter.CustomerQuestionSender;
import java.util.Objects;
import nz.co.alvorio.android.presenter.MovingPresenter;

public final class MovingPresenterFactory implements Factory<MovingPresenter> {

    /**
     * Held by reference for the factory's lifetime, so every presenter this factory builds gets
     * the same view and mode.
     */
    public final MovingPresenterArgs args;
    public final Provider<CustomerInteractor> interactorProvider;
    public final Provider<CustomerQuestionSender> postQuestionProvider;
    public final Provider<AnalyticsTracker> analyticsProvider;
    public final Provider<Context> contextProvider;

    public MovingPresenterFactory(MovingPresenterArgs args,
                            Provider<CustomerInteractor> interactorProvider,
                            Provider<CustomerQuestionSender> postQuestionProvider,
                            Provider<AnalyticsTracker> analyticsProvider,
                            Provider<Context> contextProvider) {
        this.args = args;
        this.interactorProvider = interactorProvider;
        this.postQuestionProvider = postQuestionProvider;
        this.analyticsProvider = analyticsProvider;
        this.contextProvider = contextProvider;
    }

    @Override
    public MovingPresenter get() {
        final CustomerInteractor customerInteractor = interactorProvider.get();
        final CustomerQuestionSender questionSender = postQuestionProvider.get();
        final AnalyticsTracker analyticsTracker = analyticsProvider.get();
        final Context context = contextProvider.get();
        // This check follows the four provider calls, so a null args object fails only after all
        // of them have run.
        Objects.requireNonNull(args);
        // The presenter receives only Resources; the Context is a local here and the factory does
        // not keep it.
        final Resources resources = context.getResources();
        // view and mode come from the args captured at construction; both went through Intrinsics.checkNotNullParameter
        // in MovingPresenterArgs.
        return new MovingPresenter(
                args.view,
                args.mode,
                customerInteractor,
                questionSender,
                analyticsTracker,
                resources
        );
    }
}
