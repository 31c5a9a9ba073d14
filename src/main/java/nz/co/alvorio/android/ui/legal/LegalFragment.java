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
        Application applicationContext = context.getApplicationContext();
        ((AlvorioApplication) applicationContext).apiComponent.legalComponent(new SettingsHolder(this)).inject(this);
    }

    @Override
    public void I4() {
        super.I4();
        PreferencesPresenter preferencesPresenter = this.presenter.interactor;
        if (!preferencesPresenter.subscription.f()) {
            preferencesPresenter.subscription.i();
        }
    }

    @Override
    public void H4() {
        super.H4();
        SwitchingMediaHolder presenter = this.presenter;
        LoadingDialog.showLoadingDialog(((LegalFragment) presenter.view).E3(), false);
        PreferencesPresenter preferencesPresenter = presenter.interactor;
        LegalLinksCacheSource cacheSource = preferencesPresenter.repository;
        v.b stream = cacheSource.cachedNetworkStream;
        if (stream == null) {
            // Build the network stream once and keep it for later subscriptions
            stream = cacheSource.api.getLegalLinks().r(cacheSource.schedulers.background()).k(LegalLinksMapper.INSTANCE).c()
                    .l(cacheSource.schedulers.mainThread()).h(new JalneTiaCacheClearer<>(cacheSource));
            cacheSource.cachedNetworkStream = stream;
        }
        preferencesPresenter.subscription = stream.m(new LegalLinksSubscriber(preferencesPresenter, presenter));
        presenter.analytics.trackScreen("Legal");
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        View findViewById = view.findViewById(R.id.legal_options);
        this.legalOptions = (LinearLayout) findViewById;
    }
}
