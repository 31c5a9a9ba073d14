package app.presenter;

import nz.co.alvorio.android.services.CustomerService;

import app.schedulers.SchedulerProvider;

import v.n_2;

public class CustomerAccountPresenter {

    public final CustomerService customerService;

    public final SchedulerProvider settings;

    public n_2 subscriptions;

    public interface CustomerAccountCallback {
    }

    public CustomerAccountPresenter(final CustomerService customerService, final SchedulerProvider settings) {
        this.subscriptions = new v.w.a();
        this.customerService = customerService;
        this.settings = settings;
    }

}
