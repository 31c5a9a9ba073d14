/*
 * Fetches contact details for an account number from the customer cache and hands the stream to a
 * ContactUsSubscriber, which forwards each event to the callback. start gets the observable keyed
 * by the account number, passing a ContactUsFetcher for that account. It then replaces the initial
 * empty CompositeSubscription with the new subscription.
 */
package app.presenter;

import nz.co.alvorio.android.model.ContactUs;

import app.repository.CustomerRepositoryDeps;

import rx.Subscription;
import nz.co.alvorio.android.repository.ContactUsFetcher;

public class ContactUsPresenter {

    public Subscription subscription = new rx.subscriptions.CompositeSubscription();
    public final CustomerRepositoryDeps repository;

    public interface ContactUsCallback {
        void onContactUsComplete();
        void onContactUsLoaded(final ContactUs contactUs);
        void onContactUsError(final Throwable error);
    }

    public ContactUsPresenter(final CustomerRepositoryDeps repository) {
        this.repository = repository;
    }

    public void start(String accountNumber, ContactUsCallback callback) {
        subscription = ((rx.Observable) repository.customerCache.getOrCompute(accountNumber,
                new ContactUsFetcher(repository, accountNumber)))
                .subscribe(new ContactUsSubscriber(this, callback));
    }
    
}
