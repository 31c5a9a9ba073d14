package app.presenter;

import nz.co.alvorio.android.model.ContactUs;

import v.c;

public class ContactUsSubscriber implements c {
    
    public final ContactUsPresenter.ContactUsCallback callback;

    public ContactUsSubscriber(final ContactUsPresenter presenter, final ContactUsPresenter.ContactUsCallback callback) {
        this.callback = callback;
    }

    @Override
    public void a() {
        this.callback.onContactUsComplete();
    }

    @Override
    public void b(Object o) {
        final ContactUs contactUs = (ContactUs) o;
        this.callback.onContactUsLoaded(contactUs);
    }

    @Override
    public void d(final Throwable error) {
        this.callback.onContactUsError(error);
    }

}
