/*
 * Loads switching media for the selected account, but only for shopper accounts, and lists each
 * entry that has a title and URL on the settings view. onAccountLoaded reaches into the loader's
 * repository to build or reuse a cached Rx stream. It subscribes through
 * SwitchingMediaLoadedFunction and SwitchingMediaErrorFunction, both built around this presenter.
 * A loaded list, a media error and a non-shopper account each end with setEnabled(false). Account
 * errors only go to the crash reporter.
 */
package app.presenter2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import nz.co.alvorio.android.interactor.SwitchingMediaErrorFunction;
import nz.co.alvorio.android.interactor.SwitchingMediaLoadedFunction;
import nz.co.alvorio.android.model.Account;
import nz.co.alvorio.android.model.SwitchingMedia;

import app.crashreporting.CrashReporter;
import app.presenter.FunctionSubscriber;
import app.presenter.SelectedAccountInteractor;
import app.presenter.SwitchingMediaLoader;
import app.repository.AppUpdateInfoClearer;
import app.repository.SwitchingMediaMapper;
import app.ui.contract.SettingsView;

public class SwitchingMediaPresenter implements SelectedAccountInteractor.SelectedAccountCallback,
        SwitchingMediaLoader.SwitchingMediaCallback {
    public final SettingsView view;
    public final SelectedAccountInteractor switchingMediaInteractor;
    public final SwitchingMediaLoader switchingMediaListener;
    public final CrashReporter analytics;

    public SwitchingMediaPresenter(
            SettingsView settingsView,
            SelectedAccountInteractor selectedAccountInteractor,
            SwitchingMediaLoader switchingMediaLoader,
            CrashReporter crashReporter) {
        this.view = settingsView;
        this.switchingMediaInteractor = selectedAccountInteractor;
        this.switchingMediaListener = switchingMediaLoader;
        this.analytics = crashReporter;
    }

    @Override
    public void onSwitchingMediaLoaded(List<SwitchingMedia> list) {
        ArrayList arrayList = new ArrayList();
        for (SwitchingMedia switchingMedia : list) {
            // Entries need a non-null, non-empty title and URL. The placeholder URL is passed on
            // unchecked.
            if (switchingMedia.getTitle() != null && !switchingMedia.getTitle().isEmpty() && switchingMedia.getURL() != null && !switchingMedia.getURL().isEmpty()) {
                arrayList.add(switchingMedia);
            }
        }
        // Both banners appear only when at least one entry survives the filter. An empty result
        // skips straight to setEnabled(false).
        if (!arrayList.isEmpty()) {
            this.view.showBanner();
            this.view.showWarningBanner();
            Iterator it = arrayList.iterator();
            while (it.hasNext()) {
                SwitchingMedia switchingMedia2 = (SwitchingMedia) it.next();
                this.view.showAddress(switchingMedia2.getTitle(), switchingMedia2.getURL(), switchingMedia2.getPlaceholderURL());
            }
        }
        this.view.setEnabled(false);
    }

    @Override
    public void onError(Throwable th) {
        this.view.setEnabled(false);
    }

    @Override
    public void onAccountLoaded(Account account) {
        // The experience must equal "shopper" exactly, including case.
        if (account.getExperience().equals("shopper")) {
            SwitchingMediaLoader switchingMediaLoader = this.switchingMediaListener;
            app.repository.SwitchingMediaPresenter repository = switchingMediaLoader.switchingRepository;
            rx.Observable cachedStream = repository.switchingMedia;
            // In RxJava 1, cache() shares one upstream subscription and replays its items to later
            // subscribers, so the network call is made once per stored stream.
            if (cachedStream == null) {
                // Build the network stream once and keep it cached in the repository
                cachedStream = repository.customerService.getSwitchingMedia().subscribeOn(repository.schedulerProvider.io()).map(SwitchingMediaMapper.INSTANCE).cache().observeOn(repository.schedulerProvider.main()).doOnError(new AppUpdateInfoClearer<>(repository));
                // Storing the stream on the repository lets later account loads reuse it instead
                // of building a new one.
                repository.switchingMedia = cachedStream;
            }
            // The loader adds its own io subscription and main-thread observation on top of the
            // cached stream.
            rx.Observable stream = cachedStream.subscribeOn(switchingMediaLoader.schedulerProvider.io()).observeOn(switchingMediaLoader.schedulerProvider.main());
            SwitchingMediaLoadedFunction onLoaded = new SwitchingMediaLoadedFunction(this);
            FunctionSubscriber onNext = new FunctionSubscriber(onLoaded);
            SwitchingMediaErrorFunction onFailed = new SwitchingMediaErrorFunction(this);
            // The subscription is kept on the loader and replaces any earlier reference there.
            switchingMediaLoader.subscription = stream.subscribe(onNext, new FunctionSubscriber(onFailed));
        } else {
            this.view.setEnabled(false);
        }
        // The footer is shown for every loaded account, shopper or not.
        this.view.showFooter2();
    }

    @Override
    public void onAccountError(Throwable th) {
        this.analytics.recordException(th);
    }
}
