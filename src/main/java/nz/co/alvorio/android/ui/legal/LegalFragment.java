/*
 * Legal screen that loads its links through an injected presenter each time it starts and stops
 * listening when it stops. onStart shows a loading dialog, reuses or builds the link stream held
 * on the repository, and stores the resulting subscription on the presenter's interactor, which
 * onStop releases. The legal_options layout found in onViewCreated is kept in a public field.
 */
package nz.co.alvorio.android.ui.legal;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import app.di.SettingsHolder;
import app.presenter.LegalLinksSubscriber;
import app.presenter.PreferencesPresenter;
import app.presenter2.SwitchingMediaHolder;
import app.repository.LegalLinksCacheSource;
import app.repository.LegalLinksMapper;
import app.repository.JalneTiaCacheClearer;
import app.ui.contract.SessionTag;

import au.com.koganenergy.android.app.R;

import nz.co.alvorio.android.core.AlvorioApplication;
import nz.co.alvorio.android.ui.BaseFragment;
import nz.co.alvorio.android.ui.loading.LoadingDialog;
import nz.co.alvorio.android.ui.widget.overrides.LinearLayout;

public class LegalFragment extends BaseFragment implements SessionTag {
    public LinearLayout legalOptions;
    public SwitchingMediaHolder presenter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_legal;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Application applicationContext = (Application) context.getApplicationContext();
        ((AlvorioApplication) applicationContext).apiComponent.createLegal(new SettingsHolder(this)).inject(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        PreferencesPresenter preferencesPresenter = this.presenter.interactor;
        // The isUnsubscribed guard means a stop after a finished or already released subscription
        // does nothing.
        if (!preferencesPresenter.subscription.isUnsubscribed()) {
            preferencesPresenter.subscription.unsubscribe();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        SwitchingMediaHolder presenter = this.presenter;
        LoadingDialog.showLoadingDialog(((LegalFragment) presenter.view).getActivity(), false);
        PreferencesPresenter preferencesPresenter = presenter.interactor;
        LegalLinksCacheSource cacheSource = preferencesPresenter.repository;
        rx.Observable stream = cacheSource.cachedLinks;
        // cachedLinks lives on the repository, not on the fragment, so a later onStart against the
        // same repository reuses it. The request runs on the io scheduler and is mapped by
        // LegalLinksMapper. cache() replays the result to later subscribers, results are delivered
        // on the main scheduler, and errors pass through a JalneTiaCacheClearer tied to the same
        // repository.
        if (stream == null) {
            // Build the network stream once and keep it for later subscriptions
            stream = cacheSource.customerService.getLegalLinks().subscribeOn(cacheSource.schedulerProvider.io()).map(LegalLinksMapper.INSTANCE).cache()
                    .observeOn(cacheSource.schedulerProvider.main()).doOnError(new JalneTiaCacheClearer<>(cacheSource));
            cacheSource.cachedLinks = stream;
        }
        // The subscription is kept on the interactor so onStop can release it.
        // LegalLinksSubscriber receives both the interactor and the presenter.
        preferencesPresenter.subscription = stream.subscribe(new LegalLinksSubscriber(preferencesPresenter, presenter));
        presenter.analytics.trackScreen("Legal");
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        View findViewById = view.findViewById(R.id.legal_options);
        this.legalOptions = (LinearLayout) findViewById;
    }
}
