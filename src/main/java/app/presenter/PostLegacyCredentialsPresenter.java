/*
 * Holds a PDF file, a customer service and a scheduler provider with a subscription that starts as
 * an empty composite. It also declares the BalanceCallback interface, which InvoicePdfSubscriber
 * casts to TimelinePresenter.
 */
package app.presenter;

import java.io.File;

import app.schedulers.SchedulerProvider;
import nz.co.alvorio.android.services.CustomerService;

import rx.Subscription;

public class PostLegacyCredentialsPresenter {

    public final File pdfFile;
    public final CustomerService customerService;
    public final SchedulerProvider schedulerProvider;
    public Subscription subscription = new rx.subscriptions.CompositeSubscription();


    public PostLegacyCredentialsPresenter(File pdfFile, CustomerService customerService, SchedulerProvider schedulerProvider) {
        this.pdfFile = pdfFile;
        this.customerService = customerService;
        this.schedulerProvider = schedulerProvider;
    }


    public interface BalanceCallback {

    }
}
