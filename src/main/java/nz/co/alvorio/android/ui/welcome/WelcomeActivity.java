/*
 * Runs a welcome screen whose loading and actions are driven by an injected WelcomePresenter, with
 * this activity as the TransferView it calls back into. onCreate injects dependencies and wires
 * the action button. onResume shows the spinner and starts a load: it runs on the IO scheduler, is
 * mapped by WelcomeMapper and is delivered on the main scheduler to WelcomeFunction or
 * WelcomeErrorFunction. That subscription is stored on the interactor so that onPause can cancel
 * it. The presenter then fills the title, body, colours and image through the show methods.
 */
package nz.co.alvorio.android.ui.welcome;

import kotlin.jvm.internal.Intrinsics;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import au.com.koganenergy.android.app.R;
import com.squareup.picasso.Picasso;

import java.util.HashMap;
import java.util.Objects;


import nz.co.alvorio.android.core.AlvorioApplication;
import nz.co.alvorio.android.interactor.WelcomeFunction;
import nz.co.alvorio.android.interactor.WelcomeErrorFunction;
import nz.co.alvorio.android.ui.BaseActivity;
import nz.co.alvorio.android.ui.widget.overrides.Button;


import app.ui.contract.TransferView;
import app.di.ServiceHolder2;
import app.presenter.FunctionAction;
import app.presenter2.WelcomePresenter;
import app.repository.WelcomeLoadAction;
import app.repository.WelcomeLoader;
import app.repository.WelcomeMapper;

import rx.Single;
import rx.Subscription;

public final class WelcomeActivity extends BaseActivity implements TransferView {
    /**
     * Set by dependency injection in onCreate; each access checks for null and throws the Kotlin
     * uninitialized-property exception if injection has not run.
     */
    public WelcomePresenter presenter;
    /**
     * Also injected; showTitle2 uses it to load the welcome image.
     */
    public Picasso picasso;
    /**
     * Created on first lookup and keyed by view id, so repeated findCachedView calls skip
     * findViewById.
     */
    public HashMap viewCache;

    /**
     * An empty title hides the title view (GONE) and returns early. Otherwise the text and its
     * colour are applied.
     */
    @Override
    public void showItem(String str, int n2) {
        Intrinsics.checkNotNullParameter(str, "text");
        if (TextUtils.isEmpty((CharSequence)str)) {
            nz.co.alvorio.android.ui.widget.overrides.TextView textView = (nz.co.alvorio.android.ui.widget.overrides.TextView)this.findCachedView(R.id.title);
            Intrinsics.checkNotNullExpressionValue(textView, "welcomeTitle");
            textView.setVisibility(8);
            return;
        }
        nz.co.alvorio.android.ui.widget.overrides.TextView textView = (nz.co.alvorio.android.ui.widget.overrides.TextView)this.findCachedView(R.id.title);
        textView.setText((CharSequence)str);
        textView.setTextColor(n2);
    }

    /**
     * Paints the root ConstraintLayout with the given colour.
     */
    @Override
    public void showCount3(int n2) {
        ((ConstraintLayout)this.findCachedView(au.com.koganenergy.android.app.R.id.background)).setBackgroundColor(n2);
    }

    @Override
    public void showPrice(String str, int n2) {
        Intrinsics.checkNotNullParameter(str, "text");
        nz.co.alvorio.android.ui.widget.overrides.TextView textView = (nz.co.alvorio.android.ui.widget.overrides.TextView)this.findCachedView(au.com.koganenergy.android.app.R.id.body);
        textView.setText((CharSequence)str);
        textView.setTextColor(n2);
    }

    /**
     * Loading state: shows the progress indicator and hides the whole content group. onFlush
     * reverses this.
     */
    @Override
    public void onOpen2() {
        ProgressBar progressBar = (ProgressBar)this.findCachedView(au.com.koganenergy.android.app.R.id.progressIndicator);
        Intrinsics.checkNotNullExpressionValue(progressBar, "progressIndicator");
        progressBar.setVisibility(0);
        Group group = (Group)this.findCachedView(au.com.koganenergy.android.app.R.id.contentGroup);
        Intrinsics.checkNotNullExpressionValue(group, "contentGroup");
        group.setVisibility(8);
    }

    @Override
    public void close() {
        this.finish();
    }

    /**
     * Content state: hides the progress indicator and shows the content group again.
     */
    @Override
    public void onFlush() {
        ProgressBar progressBar = (ProgressBar)this.findCachedView(au.com.koganenergy.android.app.R.id.progressIndicator);
        Intrinsics.checkNotNullExpressionValue(progressBar, "progressIndicator");
        progressBar.setVisibility(8);
        Group group = (Group)this.findCachedView(au.com.koganenergy.android.app.R.id.contentGroup);
        Intrinsics.checkNotNullExpressionValue(group, "contentGroup");
        group.setVisibility(0);
    }

    /**
     * Loads the bundled vanilla_welcome drawable through Picasso into the image view, with no
     * callback.
     */
    @Override
    public void showTitle2(String string) {
        Intrinsics.checkNotNullParameter(string, "imageUrl");
        Picasso picasso = this.picasso;
        if (picasso == null) {
            Intrinsics.throwUninitializedPropertyAccessException("picasso");
            throw null;
        }
        Objects.requireNonNull(picasso);
        picasso.load(au.com.koganenergy.android.app.R.drawable.vanilla_welcome).into((ImageView)this.findCachedView(R.id.image), null);
    }

    /**
     * The back press goes to the presenter, which records an analytics event and then closes the
     * view. It does not call super, so the activity only finishes if close() is reached.
     */
    @Override
    public void onBackPressed() {
        WelcomePresenter welcomePresenter = this.presenter;
        if (welcomePresenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
            throw null;
        }
        welcomePresenter.analytics.trackEvent("Back button tapped", "Left the vanilla welcome screen by clicking the back button");
        welcomePresenter.view.close();
    }

    @Override
    public void onCreate(Bundle n2) {
        super.onCreate(n2);
        // The layout must be set before any findCachedView call, or the lookups would find
        // nothing.
        this.setContentView(au.com.koganenergy.android.app.R.layout.activity_welcome);
        AlvorioApplication application = (AlvorioApplication)this.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(application, "AlvorioApplication.get(this)");
        // Injection fills presenter and picasso. It has to finish before onResume and the click
        // handler read those fields.
        application.apiComponent.createWelcomeActivity(new ServiceHolder2(this)).inject(this);
        Button button = (Button)this.findCachedView(au.com.koganenergy.android.app.R.id.button);

        // The action button follows the same path as back: it tracks its own analytics event, then
        // the presenter closes the view.
        button.setOnClickListener(new View.OnClickListener(){
            @Override
            public final void onClick(View clicked) {
                WelcomePresenter welcomePresenter = WelcomeActivity.this.presenter;
                if (welcomePresenter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("presenter");
                    throw null;
                }
                welcomePresenter.analytics.trackEvent("Action button tapped", "Left the vanilla welcome screen by clicking the action button");
                welcomePresenter.view.close();
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        // Cancels an in-flight welcome load so that no result or error callback arrives while the
        // screen is paused.
        WelcomePresenter welcomePresenter = this.presenter;
        if (welcomePresenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
            throw null;
        }
        final app.presenter.WelcomePresenter realWelcomeInteractor = welcomePresenter.welcomeInteractor;
        final Subscription subscription = realWelcomeInteractor.subscription;
        Intrinsics.checkNotNullExpressionValue(subscription, "subscription");
        if (!subscription.isUnsubscribed()) {
            realWelcomeInteractor.subscription.unsubscribe();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        final WelcomePresenter presenter = this.presenter;
        if (presenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
            throw null;
        }
        // The spinner is shown before the load starts. The success or error function is then
        // expected to switch the screen to its next state.
        presenter.view.onOpen2();
        final app.presenter.WelcomePresenter realWelcomeInteractor = presenter.welcomeInteractor;
        Objects.requireNonNull(realWelcomeInteractor);
        Intrinsics.checkNotNullParameter(presenter, "listener");
        final WelcomeLoader loader = realWelcomeInteractor.welcomeRepository;
        Objects.requireNonNull(loader);
        // The load action is subscribed on the IO scheduler, its result is mapped, and it is
        // observed on the main scheduler so that view updates happen on the UI thread.
        final Single loadStream = Single.create(new WelcomeLoadAction(loader)).subscribeOn(loader.schedulerProvider.io());
        final Single mapped = loadStream.map(WelcomeMapper.INSTANCE);
        final Single networkStream = mapped.observeOn(loader.schedulerProvider.main());
        Intrinsics.checkNotNullExpressionValue(networkStream, "createNetworkStream()");
        // The subscription is kept on the interactor, replacing any earlier one, so that onPause
        // can unsubscribe it.
        realWelcomeInteractor.subscription =
                networkStream.subscribe(
                        new FunctionAction(new WelcomeFunction(presenter)),
                        new FunctionAction(new WelcomeErrorFunction(presenter)));
    }

    /**
     * A null entry reads the same as a miss. So an id that resolves to no view is looked up again
     * on every call.
     */
    public View findCachedView(int n2) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        View view2 = (View) viewCache.get(n2);
        View view = view2;
        if (view2 == null) {
            view = this.findViewById(n2);
            viewCache.put(n2, view);
        }
        return view;
    }
}
