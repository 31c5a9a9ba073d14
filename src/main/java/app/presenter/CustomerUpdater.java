package app.presenter;

import nz.co.alvorio.android.services.CustomerService;
import nz.co.alvorio.android.services.dto.BaseResponse;

import app.schedulers.SchedulerProvider;

import v.n_2;

public class CustomerUpdater {

    public final CustomerService customerService;
    public final SchedulerProvider schedulerProvider;
    public n_2 subscription;

    /**
     * Success passes the raw BaseResponse, and failure passes the Throwable.
     */
    public interface CustomerUpdateCallback {
        void onUpdateSuccess(BaseResponse baseResponse);

        void onUpdateError(Throwable th);
    }

    public CustomerUpdater(CustomerService customerService, SchedulerProvider schedulerProvider) {
        // Set first, so subscription is non-null from construction.
        this.subscription = new v.w.a();
        this.customerService = customerService;
        this.schedulerProvider = schedulerProvider;
    }

}
