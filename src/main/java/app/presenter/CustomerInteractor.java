package app.presenter;

import nz.co.alvorio.android.model.Customer;

import app.repository.CustomerRepository;

import v.c;
import v.n_2;

public class CustomerInteractor {

    public final CustomerRepository accountRepository;
    public n_2 subscription = new v.w.a();

    public interface CustomerCallback {
        void onCustomer(Customer customer);

        void onCustomerError(Throwable th);
    }

    public CustomerInteractor(CustomerRepository accountRepository) {
        this.accountRepository = accountRepository;
    }

    /**
     * i() is called only while f() returns false.
     */
    public void unsubscribe() {
        if (! subscription.f()) {
            subscription.i();
        }
    }

    /**
     * Reports the customer or the error to callback; completion is ignored.
     */
    public void loadCustomer(final CustomerCallback callback) {
        // The previous subscription goes through unsubscribe before it is replaced, not just
        // overwritten.
        unsubscribe();
        subscription = accountRepository.getCustomer()
                .m(new c() {
                    @Override
                    public void b(Object obj) {
                        callback.onCustomer((Customer) obj);
                    }

                    @Override
                    public void d(Throwable th) {
                        callback.onCustomerError(th);
                    }

                    @Override
                    public void a() {

                    }
                });
    }
}
