/*
 * Decides whether to tell a caller about a Google Play app update. observe checks a cached
 * availability flag and a stored postponement time, then subscribes to the update info. It invokes
 * the callback only for an update already downloaded or for a far enough newer flexible update.
 * The subscription is kept on the presenter, so cancel on the same presenter stops a pending
 * lookup, and errors go to the crash reporter.
 */
package app.core.state;

import nz.co.alvorio.android.interactor.GetAppUpdateInfoInteractorExecute1;
import nz.co.alvorio.android.interactor.GetAppUpdateInfoInteractorExecute2;
import nz.co.alvorio.android.model.AppVersion;
import nz.co.alvorio.android.repository.AppUpdateInfoCreator;

import org.threeten.bp.LocalDateTime;
import org.threeten.bp.format.DateTimeParseException;

import app.crashreporting.CrashReporter;
import app.presenter.UsageDataPresenter;
import app.repository.AppUpdateCache;
import app.repository.AppUpdateInfoSetter;

import rx.internal.util.ScalarSynchronousObservable;
import rx.lang.kotlin.SubscribersKt;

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
        // Nothing is looked up while the cache already marks an update as available.
        if (!cache.isUpdateAvailable) {
            try {
                // The key defaults to an empty string, which fails to parse; that and any bad
                // stored value fall back to MIN, so the delay counts as passed.
                localDateTime = LocalDateTime.parse(cache.deviceScopedPreferences.getString("delayUpdatesUntil", ""));
            } catch (DateTimeParseException unused) {
                localDateTime = LocalDateTime.MIN;
            }
            if (localDateTime.isBefore(LocalDateTime.now())) {
                UsageDataPresenter usageDataPresenter = this.getAppUpdate;
                UsageDataPresenter.UsageDataCallback listener = new UsageDataPresenter.UsageDataCallback() {
                    @Override
                    public void onUsageLoaded(com.google.android.play.core.appupdate.AppUpdateInfo appUpdateInfo) {
                        // 11 is the library's DOWNLOADED install status, so a finished download is
                        // reported whatever its version.
                        if (appUpdateInfo.installStatus() == 11) {
                            onUpdateInfo.invoke(appUpdateInfo);
                        } else if (appUpdateInfo.updateAvailability() == 2 && appUpdateInfo.isUpdateTypeAllowed(com.google.android.play.core.appupdate.AppUpdateOptions.defaultOptions(0))) {
                            AppVersion.Companion companion = AppVersion.Companion;
                            AppVersion version = companion.parse(appUpdateInfo.availableVersionCode());
                            AppVersion minVersion = companion.parse(10580000);
                            // Passes when the available major is higher, or when its minor exceeds
                            // the reference minor by more than one: minors 2 apart pass, 1 apart
                            // do not.
                            if (version.getMajor() > minVersion.getMajor() || version.getMinor() - minVersion.getMinor() > 1) {
                                onUpdateInfo.invoke(appUpdateInfo);
                            }
                        }
                    }

                    @Override
                    public void onUsageError(Throwable error) {
                        AppUpdateInfoInteractor.this.crashReporting.recordException(error);
                    }
                };
                AppUpdateCache presenterRepository = usageDataPresenter.repository;
                com.google.android.play.core.appupdate.AppUpdateInfo cachedAppUpdateInfo = presenterRepository.appUpdateInfo;
                rx.Observable appUpdateInfoObservable;
                // With no cached info, the shared stream under key 0 is reused or created, and
                // each emitted value goes through the setter for this repository; otherwise the
                // cached value is emitted at once.
                if (cachedAppUpdateInfo == null) {
                    appUpdateInfoObservable = ((rx.Observable) presenterRepository.networkStreamCache.getOrCompute(0, new AppUpdateInfoCreator(presenterRepository))).doOnNext(new AppUpdateInfoSetter<>(presenterRepository));
                } else {
                    appUpdateInfoObservable = ScalarSynchronousObservable.create(cachedAppUpdateInfo);
                }
                // Kept on the presenter so cancel can reach it; the listener fills the next and
                // error slots, and completion does nothing.
                usageDataPresenter.subscription = SubscribersKt.subscribeBy(appUpdateInfoObservable, new GetAppUpdateInfoInteractorExecute1(listener), new GetAppUpdateInfoInteractorExecute2(listener), () -> kotlin.Unit.INSTANCE);
            }
        }
    }

    @Override
    public void cancel() {
        UsageDataPresenter usageDataPresenter = this.getAppUpdate;
        rx.Subscription subscription = usageDataPresenter.subscription;
        // An already ended subscription is left alone.
        if (!(!subscription.isUnsubscribed())) {
            return;
        }
        usageDataPresenter.subscription.unsubscribe();
    }
}
