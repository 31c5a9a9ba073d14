/*
 * Second-level injection interface, reached through AppComponent.createScreen(HomeActivityModule).
 * It injects HomeActivity and AnnotationDetailFragment directly and hands out narrower injector
 * types, each built from its own holder or module argument. legacyAlert goes one level deeper and
 * returns LegacyAlertSubcomponent, whose create(LegacyAlertModule) yields the
 * BalanceFragmentInjector. A caller therefore needs a ScreenComponent, then a SummaryModuleHolder,
 * then a LegacyAlertModule, in that order.
 */
package app.di.component;

import nz.co.alvorio.android.ui.dailyusage.AnnotationDetailFragment;
import nz.co.alvorio.android.ui.home.HomeActivity;

import app.di.AnnotatedRequestHolder;
import app.di.PageViewModule;
import app.di.PairHolder;
import app.di.PresenterViewModule;
import app.di.ServiceHolder3;
import app.di.StateHolder;
import app.di.SummaryModuleHolder;
import app.di.TariffHolder;
import app.jalnetia.ChartDependencies;
import app.jalnetia.JalneTiaGraphInjector;
import app.jalnetia.JalneTiaStatisticsInjector;
import app.jalnetia.JalneTiaStatisticsModule;

public interface ScreenComponent {
    void injectHome(HomeActivity activity);
    void injectAnnotationDetail(AnnotationDetailFragment annotationDetailFragment);

    AnnotationSingleFragmentInjector annotationSingle(AnnotatedRequestHolder holder);

    JalneTiaStatisticsInjector jalneTiaStatistics(JalneTiaStatisticsModule module);
    SummaryFragmentInjector summary(PageViewModule pageViewModule);
    SolarFragmentInjector solar(StateHolder stateHolder);
    InsightsFragmentInjector insights(PresenterViewModule presenterViewModule);
    JalneTiaGraphInjector jalneTiaGraph(ChartDependencies statsGetter);
    JalneTiaFragmentInjector jalneTia(TariffHolder tariffHolder);
    BalanceStatsP4FragmentInjector balanceStats(ServiceHolder3 holder);
    DailyUsageFragmentInjector dailyUsage(PairHolder holder);
    LegacyAlertSubcomponent legacyAlert(SummaryModuleHolder module);
}
