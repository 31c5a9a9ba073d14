package app.presenter;

import nz.co.alvorio.android.model.ContactUs;

import app.repository.CustomerRepositoryDeps;

import v.n_2;

public class ContactUsPresenter {

    public n_2 subscription = new v.w.a();
    public final CustomerRepositoryDeps repository;

    public interface ContactUsCallback {
        void onContactUsComplete();
        void onContactUsLoaded(final ContactUs contactUs);
        void onContactUsError(final Throwable error);
    }

    public ContactUsPresenter(final CustomerRepositoryDeps repository) {
        this.repository = repository;
    }
    
}
