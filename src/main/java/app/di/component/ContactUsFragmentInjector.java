/*
 * Returned by AppComponent.createContactUsFragment(SettingsViewModule) to inject a
 * ContactUsFragment.
 */
package app.di.component;

import nz.co.alvorio.android.ui.contactus.ContactUsFragment;

public interface ContactUsFragmentInjector {

    void inject(ContactUsFragment contactUsFragment);
}
