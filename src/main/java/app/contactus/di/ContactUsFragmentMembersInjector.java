/*
 * Sets the presenter field of a ContactUsFragment from a single ContactUsPresenter provider, and
 * fails fast on a null fragment.
 */
package app.contactus.di;

import dagger.MembersInjector;

import javax.inject.Provider;

import app.presenter2.ContactUsPresenter;
import nz.co.alvorio.android.ui.contactus.ContactUsFragment;

public final class ContactUsFragmentMembersInjector implements MembersInjector {
    public final Provider<ContactUsPresenter> feedbackPresenter;

    public ContactUsFragmentMembersInjector(Provider<ContactUsPresenter> feedbackPresenter) {
        this.feedbackPresenter = feedbackPresenter;
    }

    @Override
    public final void injectMembers(Object instance) {
        ContactUsFragment contactUsFragment = (ContactUsFragment)instance;
        if(contactUsFragment == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The provider is read on every injection, so a recreated fragment gets whatever instance
        // the binding supplies at that moment.
        contactUsFragment.presenter = (ContactUsPresenter)this.feedbackPresenter.get();
    }
}
