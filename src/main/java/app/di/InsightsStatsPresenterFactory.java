/*
 * Builds a BillingSummaryPresenter for the InsightsView held by a TopUpViewModule, using an event
 * bus, the application state, a unit label source and Android Resources taken from providers. Each
 * get() resolves the providers, null-checks the module and each resolved value, then reads a
 * boolean resource flag and passes it to the presenter.
 */
package app.di;

import kotlin.jvm.internal.Intrinsics;
import dagger.internal.Factory;
import javax.inject.Provider;
import android.content.res.Resources;

import au.com.koganenergy.android.app.R;

import java.util.Objects;


import app.core.state.ApplicationState;
import app.display.UnitLabelSource;
import app.presenter2.BillingSummaryPresenter;

public final class InsightsStatsPresenterFactory implements Factory {
   public final TopUpViewModule module;
   public final Provider<com.squareup.otto.Bus> eventBusProvider;
   public final Provider<ApplicationState> stateProvider;
   public final Provider<UnitLabelSource> unitLabelSourceProvider;
   public final Provider<Resources> resourcesProvider;

   public InsightsStatsPresenterFactory(TopUpViewModule module, Provider<com.squareup.otto.Bus> eventBusProvider, Provider<ApplicationState> stateProvider, Provider<UnitLabelSource> unitLabelSourceProvider, Provider<Resources> resourcesProvider) {
      this.module = module;
      this.eventBusProvider = eventBusProvider;
      this.stateProvider = stateProvider;
      this.unitLabelSourceProvider = unitLabelSourceProvider;
      this.resourcesProvider = resourcesProvider;
   }

   @Override
   public Object get() {
      TopUpViewModule module = this.module;
      com.squareup.otto.Bus eventBus = this.eventBusProvider.get();
      ApplicationState state = this.stateProvider.get();
      UnitLabelSource unitLabelSource = this.unitLabelSourceProvider.get();
      Resources resources = this.resourcesProvider.get();
      Objects.requireNonNull(module);
      // Each label names its value in the exception thrown when that provider returned null, so a
      // null bus fails here before any resource is read or a presenter is built.
      Intrinsics.checkNotNullParameter(eventBus, "bus");
      Intrinsics.checkNotNullParameter(state, "state");
      Intrinsics.checkNotNullParameter(unitLabelSource, "billingUnitFormatter");
      Intrinsics.checkNotNullParameter(resources, "resources");
      // The flag is read from resources on every call, so it follows the resource configuration in
      // effect at that moment, and it is passed as the presenter's last argument.
      boolean hideComparisons = resources.getBoolean(R.bool.insights_stats_hide_comparisons);
      return new BillingSummaryPresenter(module.view, eventBus, state, unitLabelSource, hideComparisons);
   }
}
