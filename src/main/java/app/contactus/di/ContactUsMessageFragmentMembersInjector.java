/*
 * Gives a ContactUsMessageFragment its ContactUsMessagePresenter from a provider kept since
 * construction; injectMembers rejects null and, through the cast, any other type.
 */
package app.contactus.di;

import dagger.MembersInjector;

import javax.inject.Provider;

import nz.co.alvorio.android.ui.contactus.ContactUsMessageFragment;
import nz.co.alvorio.android.ui.contactus.ContactUsMessagePresenter;

public final class ContactUsMessageFragmentMembersInjector implements MembersInjector {
    public final Provider<ContactUsMessagePresenter> presenter;

    public ContactUsMessageFragmentMembersInjector(Provider<ContactUsMessagePresenter> presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void injectMembers(Object instance) {
        ContactUsMessageFragment contactUsMessageFragment = (ContactUsMessageFragment)instance;
        if(contactUsMessageFragment == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The presenter is fetched from the provider on each call, so injecting the same fragment
        // twice replaces the earlier instance.
        contactUsMessageFragment.presenter = (ContactUsMessagePresenter)this.presenter.get();
    }
}
