package app.presenter;

import kotlin.jvm.internal.Intrinsics;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

import nz.co.alvorio.android.model.Alert;
import nz.co.alvorio.android.repository.AlertsRepository$getAlerts$1;

import app.repository.AlertRepository;


import v.c;
import v.n_2;

public class AlertsPresenter {
    public n_2 subscription;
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

        subscription = ((v.b) repository.cache.get(accountNumber, new AlertsRepository$getAlerts$1(repository, accountNumber))).m(new c() {
            @Override
            public void b(final Object o) {
                final List list = (List) o;
                callback.onAlertsLoaded(list);
            }
            
            @Override
            public void d(final Throwable t) {
                callback.onAlertsError(t);
            }
            
            @Override
            public void a() {
            }
        });
    }
}
