package app.core.state;

import nz.co.alvorio.android.interactor.GetAppUpdateInfoInteractor$execute$1;
import nz.co.alvorio.android.interactor.GetAppUpdateInfoInteractor$execute$2;
import nz.co.alvorio.android.model.AppVersion;
import nz.co.alvorio.android.repository.AppUpdateInfoRepository$getAppUpdateInfo$1;

import org.threeten.bp.LocalDateTime;
import org.threeten.bp.format.DateTimeParseException;

import app.crashreporting.CrashReporter;
import app.presenter.UsageDataPresenter;
import app.repository.AppUpdateCache;
import app.repository.AppUpdateInfoSetter;

import rx.internal.util.ScalarSynchronousObservable;
import rx.lang.kotlin.SubscribersKt;

/**
 * Checks for an app update only when none is already recorded and the stored delay time allows it.
 */
public final class AppUpdateInfoInteractor implements CancellableTask {
    public final UsageDataPresenter getAppUpdate;
    public final AppUpdateCache appUpdateInfoRepository;
    public final CrashReporter crashReporting;

    public AppUpdateInfoInteractor(UsageDataPresenter getAppUpdate, AppUpdateCache appUpdateInfoRepository, CrashReporter crashReporting) {
        this.getAppUpdate = getAppUpdate;
        this.appUpdateInfoRepository = appUpdateInfoRepository;
        this.crashReporting = crashReporting;
    }

    @Override
    public void observe(kotlin.jvm.functions.Function1<? super com.google.android.play.core.appupdate.AppUpdateInfo, kotlin.Unit> onUpdateInfo) {
        LocalDateTime localDateTime;
        AppUpdateCache cache = this.appUpdateInfoRepository;
        if (!cache.isUpdateAvailable) {
            try {
                // An empty or unparsable delayUpdatesUntil falls back to LocalDateTime.e instead
                // of failing.
                localDateTime = LocalDateTime.g0(cache.deviceScopedPreferences.getString("delayUpdatesUntil", ""));
            } catch (DateTimeParseException unused) {
                localDateTime = LocalDateTime.e;
            }
            if (localDateTime.b0(LocalDateTime.d0())) {
                UsageDataPresenter usageDataPresenter = this.getAppUpdate;
                UsageDataPresenter.UsageDataCallback listener = new UsageDataPresenter.UsageDataCallback() {
                    @Override
                    public void onUsageLoaded(k.e.a.e.a.a.a appUpdateInfo) {
                        // Only the two branches below forward to onUpdateInfo; any other info is
                        // dropped silently.
                        if (appUpdateInfo.l() == 11) {
                            onUpdateInfo.c(appUpdateInfo);
                        } else if (appUpdateInfo.o() == 2 && (appUpdateInfo.b(k.e.a.e.a.a.c.c(0)) != null)) {
                            AppVersion.Companion companion = AppVersion.Companion;
                            AppVersion version = companion.parse(appUpdateInfo.c());
                            AppVersion minVersion = companion.parse(10580000);
                            // When majors are equal, a minor two or more above the floor's is
                            // forwarded and a minor one above is not.
                            if (version.getMajor() > minVersion.getMajor() || version.getMinor() - minVersion.getMinor() > 1) {
                                onUpdateInfo.c(appUpdateInfo);
                            }
                        }
                    }

                    @Override
                    public void onUsageError(Throwable error) {
                        // Errors reach only the crash reporter; onUpdateInfo is not called.
                        AppUpdateInfoInteractor.this.crashReporting.recordException(error);
                    }
                };
                AppUpdateCache presenterRepository = usageDataPresenter.repository;
                k.e.a.e.a.a.a cachedAppUpdateInfo = presenterRepository.appUpdateInfo;
                rx.Observable appUpdateInfoObservable;
                // Cached info is emitted synchronously. Otherwise it is fetched through
                // networkStreamCache under key 0 and passed through AppUpdateInfoSetter.
                if (cachedAppUpdateInfo == null) {
                    appUpdateInfoObservable = ((rx.Observable) presenterRepository.networkStreamCache.get(0, new AppUpdateInfoRepository$getAppUpdateInfo$1(presenterRepository))).i(new AppUpdateInfoSetter<>(presenterRepository));
                } else {
                    appUpdateInfoObservable = new ScalarSynchronousObservable<>(cachedAppUpdateInfo);
                }
                // Stored on the presenter so cancel can end it. A later observe replaces the
                // stored subscription.
                usageDataPresenter.subscription = SubscribersKt.b(appUpdateInfoObservable, new GetAppUpdateInfoInteractor$execute$1(listener), new GetAppUpdateInfoInteractor$execute$2(listener), null, 4);
            }
        }
    }

    @Override
    public void cancel() {
        // Acts only on the subscription stored by the most recent observe.
        UsageDataPresenter usageDataPresenter = this.getAppUpdate;
        rx.Subscription subscription = usageDataPresenter.subscription;
        if (!(!subscription.f())) {
            return;
        }
        usageDataPresenter.subscription.i();
    }
}
