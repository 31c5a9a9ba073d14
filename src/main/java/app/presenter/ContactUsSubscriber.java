/*
 * Observer that casts each emitted item to ContactUs and forwards it, along with completion and
 * errors, to a ContactUsCallback. The presenter passed to the constructor is not kept; only the
 * callback is stored.
 */
package app.presenter;

import nz.co.alvorio.android.model.ContactUs;

import rx.Observer;

public class ContactUsSubscriber implements Observer {
    
    public final ContactUsPresenter.ContactUsCallback callback;

    public ContactUsSubscriber(final ContactUsPresenter presenter, final ContactUsPresenter.ContactUsCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onCompleted() {
        this.callback.onContactUsComplete();
    }

    @Override
    public void onNext(Object o) {
        // An item of any other type fails here with ClassCastException.
        final ContactUs contactUs = (ContactUs) o;
        this.callback.onContactUsLoaded(contactUs);
    }

    @Override
    public void onError(final Throwable error) {
        this.callback.onContactUsError(error);
    }

}
