package app.presenter;

import java.util.concurrent.atomic.AtomicReference;

import app.schedulers.SchedulerProvider;

import v.c;
import v.n_2;

public class BooleanRequestInteractor {
    public final SchedulerProvider schedulerProvider;
    public n_2 subscription;

    public interface BooleanResultCallback {
        void onResult(Boolean result);
    }

    public BooleanRequestInteractor(SchedulerProvider schedulerProvider) {
        new AtomicReference<>();
        this.schedulerProvider = schedulerProvider;
    }

    /**
     * Runs PasswordHashTask on hash and password with the computation scheduler, and reports its
     * Boolean result through the main scheduler.
     */
    public void runBooleanRequest(String password, String hash, BooleanResultCallback callback) {
        v.f hashPassword = new v.f<>(new v.q.a.w_2<>(new PasswordHashTask(hash, password)))
                .d(schedulerProvider.computation())
                .a(schedulerProvider.main());


        c obs = new c() {
            @Override
            public void b(Object obj) {
                callback.onResult((Boolean) obj);
            }

            // callback is called only from b(); d() and a() do nothing, so a failing task never
            // reaches callback.
            @Override
            public void d(Throwable th) {
            }

            @Override
            public void a() {
            }
        };

        // Kept in subscription so the running request stays reachable after this method returns.
        subscription = hashPassword.b(new v.g(hashPassword, obs));
    }
}
