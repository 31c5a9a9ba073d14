package app.di;

import android.content.res.Resources;

import au.com.koganenergy.android.app.R;

import java.util.Objects;

import n.a.a;

import app.core.state.ApplicationState;
import app.display.UnitLabelSource;
import app.presenter2.BillingSummaryPresenter;

/**
 * Builds a BillingSummaryPresenter for the InsightsView held in TopUpViewModule, plus four fetched
 * dependencies.
 */
public final class InsightsStatsPresenterFactory implements l.b.b {
   public final TopUpViewModule module;
   public final a<k.h.a.b> eventBusProvider;
   public final a<ApplicationState> stateProvider;
   public final a<UnitLabelSource> unitLabelSourceProvider;
   public final a<Resources> resourcesProvider;

   public InsightsStatsPresenterFactory(TopUpViewModule module, a<k.h.a.b> eventBusProvider, a<ApplicationState> stateProvider, a<UnitLabelSource> unitLabelSourceProvider, a<Resources> resourcesProvider) {
      this.module = module;
      this.eventBusProvider = eventBusProvider;
      this.stateProvider = stateProvider;
      this.unitLabelSourceProvider = unitLabelSourceProvider;
      this.resourcesProvider = resourcesProvider;
   }

   @Override
   public Object get() {
      TopUpViewModule module = this.module;
      k.h.a.b eventBus = this.eventBusProvider.get();
      ApplicationState state = this.stateProvider.get();
      UnitLabelSource unitLabelSource = this.unitLabelSourceProvider.get();
      Resources resources = this.resourcesProvider.get();
      Objects.requireNonNull(module);
      // The labels "bus" and "billingUnitFormatter" do not match the local names eventBus and
      // unitLabelSource.
      o.h.b.g.e(eventBus, "bus");
      o.h.b.g.e(state, "state");
      o.h.b.g.e(unitLabelSource, "billingUnitFormatter");
      o.h.b.g.e(resources, "resources");
      // Read from a boolean resource, so the value follows the active resource configuration
      // instead of being fixed in code.
      boolean hideComparisons = resources.getBoolean(R.bool.insights_stats_hide_comparisons);
      return new BillingSummaryPresenter(module.view, eventBus, state, unitLabelSource, hideComparisons);
   }
}
