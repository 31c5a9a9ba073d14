/*
 * Member injector that fills a MiniStatementP4Fragment's presenter, preferences and crash reporter
 * fields, each from its own provider.
 */
package app.ui.ministatement;

import dagger.MembersInjector;
import javax.inject.Provider;
import android.content.SharedPreferences;

import java.util.Objects;

import nz.co.alvorio.android.ui.dashboard.ministatements.MiniStatementP4Fragment;

import app.crashreporting.CrashReporter;
import app.presenter2.ProductsUsedPresenter;

public final class MiniStatementP4FragmentInjector implements MembersInjector {
    public final Provider<ProductsUsedPresenter> repositoryProvider;
    public final Provider<SharedPreferences> preferencesProvider;
    public final Provider<CrashReporter> preferenceStoreProvider;

    @Override
    public void injectMembers(Object object) {
        // A wrong type throws ClassCastException; null passes the cast and is then rejected.
        MiniStatementP4Fragment fragment = (MiniStatementP4Fragment)object;
        Objects.requireNonNull(fragment, "Cannot inject members into a null reference");
        // Field names differ from provider names: repositoryProvider supplies the
        // ProductsUsedPresenter stored as presenter, and preferenceStoreProvider supplies the
        // CrashReporter.
        fragment.presenter = this.repositoryProvider.get();
        fragment.preferences = this.preferencesProvider.get();
        fragment.crashReporting = this.preferenceStoreProvider.get();
    }

    public MiniStatementP4FragmentInjector(Provider<ProductsUsedPresenter> repositoryProvider, Provider<SharedPreferences> preferencesProvider, Provider<CrashReporter> preferenceStoreProvider) {
        this.repositoryProvider = repositoryProvider;
        this.preferencesProvider = preferencesProvider;
        this.preferenceStoreProvider = preferenceStoreProvider;
    }
}
