/*
 * Builds an AgreeTermsPresenter for injection from the view held by an AgreeTermsAndPayViewHolder
 * and an AnalyticsTracker taken from its provider. Each get() resolves the tracker, checks the
 * module and the tracker for null, and constructs a fresh presenter.
 */
package app.di;

import kotlin.jvm.internal.Intrinsics;
import dagger.internal.Factory;
import javax.inject.Provider;
import java.util.Objects;


import app.analytics.AnalyticsTracker;
import q.a.a.a.v.b1.agreeterms.AgreeTermsPresenter;

public final class AgreeTermsPresenterFactory implements Factory {
   public final AgreeTermsAndPayViewHolder module;
   public final Provider<AnalyticsTracker> analyticsProvider;

   public AgreeTermsPresenterFactory(AgreeTermsAndPayViewHolder module, Provider<AnalyticsTracker> analyticsProvider) {
      this.module = module;
      this.analyticsProvider = analyticsProvider;
   }

   @Override
   public Object get() {
      AgreeTermsAndPayViewHolder module = this.module;
      AnalyticsTracker analytics = this.analyticsProvider.get();
      Objects.requireNonNull(module);
      // A null tracker is reported under this label, not under the local variable name.
      Intrinsics.checkNotNullParameter(analytics, "analyticsAgreeTerms");
      return new AgreeTermsPresenter(module.view, analytics);
   }
}
