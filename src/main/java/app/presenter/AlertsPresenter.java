/*
 * Loads the alerts for one account number and passes the resulting list to an AlertsCallback. The
 * repository's networkStreamCache supplies the stream: getOrCompute is keyed by the account number
 * and is given an AlertFetcher for that account. loadAlerts keeps a single subscription field, and
 * each call unsubscribes whatever that field already holds before subscribing again.
 */
package app.presenter;

import kotlin.jvm.internal.Intrinsics;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

import nz.co.alvorio.android.model.Alert;
import nz.co.alvorio.android.repository.AlertFetcher;

import app.repository.AlertRepository;


import rx.Observer;
import rx.Subscription;

public class AlertsPresenter {
    public Subscription subscription;
    public final AlertRepository repository;

    public interface AlertsCallback {
        void onAlertsError(final Throwable throwable);
        void onAlertsLoaded(final List<Alert> list);
    }
    
    public AlertsPresenter(final AlertRepository repository) {
        new AtomicReference<>();
        this.repository = repository;
    }
    
    public void loadAlerts(final String accountNumber, final AlertsCallback callback) {
        final AlertRepository repository = this.repository;
        Objects.requireNonNull(repository);
        Intrinsics.checkNotNullParameter(accountNumber, "accountNumber");
        // The field is null on the first call, so nothing is cancelled. On later calls, cancelling
        // first stops an earlier request from calling back after a newer one has started.
        if (subscription != null) {
            subscription.unsubscribe();
        }

        subscription = ((rx.Observable) repository.networkStreamCache.getOrCompute(accountNumber, new AlertFetcher(repository, accountNumber))).subscribe(new Observer() {
            @Override
            public void onNext(final Object o) {
                final List list = (List) o;
                callback.onAlertsLoaded(list);
            }
            
            @Override
            public void onError(final Throwable t) {
                callback.onAlertsError(t);
            }
            
            // Completion is ignored, so the callback hears only of a list or an error.
            @Override
            public void onCompleted() {
            }
        });
    }
}
