package app.di;

import java.util.Objects;

import n.a.a;

import app.analytics.AnalyticsTracker;
import q.a.a.a.v.b1.agreeterms.AgreeTermsPresenter;

public final class AgreeTermsPresenterFactory implements l.b.b {
   public final AgreeTermsAndPayViewHolder module;
   public final a<AnalyticsTracker> analyticsProvider;

   public AgreeTermsPresenterFactory(AgreeTermsAndPayViewHolder module, a<AnalyticsTracker> analyticsProvider) {
      this.module = module;
      this.analyticsProvider = analyticsProvider;
   }

   @Override
   public Object get() {
      AgreeTermsAndPayViewHolder module = this.module;
      AnalyticsTracker analytics = this.analyticsProvider.get();
      Objects.requireNonNull(module);
      o.h.b.g.e(analytics, "analyticsAgreeTerms");
      // The presenter is bound to the module's view. The analytics value is labelled
      // "analyticsAgreeTerms" rather than by its local name.
      return new AgreeTermsPresenter(module.view, analytics);
   }
}
