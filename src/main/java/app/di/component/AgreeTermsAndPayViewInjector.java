/*
 * Returned by AppComponent.createAgreeTermsAndPayView(AgreeTermsAndPayViewHolder) to inject that
 * payment view.
 */
package app.di.component;

import nz.co.alvorio.android.ui.widget.payment.AgreeTermsAndPayView;

public interface AgreeTermsAndPayViewInjector {
    void inject(AgreeTermsAndPayView agreeAndPayView);
}
