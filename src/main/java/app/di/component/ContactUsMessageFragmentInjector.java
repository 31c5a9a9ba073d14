/*
 * Lets the DI component fill a ContactUsMessageFragment's injected members.
 */
package app.di.component;

import nz.co.alvorio.android.ui.contactus.ContactUsMessageFragment;

public interface ContactUsMessageFragmentInjector {
    void inject(ContactUsMessageFragment contactUsMessageFragment);
}
