package app.presenter;

import nz.co.alvorio.android.services.CustomerService;

import app.schedulers.SchedulerProvider;

import v.n_2;

public class CustomerServicePresenter {

    public final CustomerService customerService;
    public final SchedulerProvider repository;
    public n_2 subscription;

    public interface CustomerServiceCallback {
    }

    public CustomerServicePresenter(final CustomerService customerService, final SchedulerProvider repository) {
        this.subscription = new v.w.a();
        this.customerService = customerService;
        this.repository = repository;
    }

}
