package app.presenter;

import nz.co.alvorio.android.services.CustomerService;

import app.schedulers.SchedulerProvider;

import v.n_2;

public class CustomerLoader {

    public final CustomerService customerService;
    public final SchedulerProvider schedulerProvider;
    public n_2 subscription = new v.w.a();

    public CustomerLoader(CustomerService customerService, SchedulerProvider schedulerProvider) {
        this.customerService = customerService;
        this.schedulerProvider = schedulerProvider;
    }

    public interface CustomerLoaderCallback {

    }


}
