/*
 * Dagger members injector for CategoryCreateDialog. It resolves three providers and writes the
 * results into the dialog's public fields.
 */
package annotation.ui;

import dagger.MembersInjector;
import javax.inject.Provider;
import java.util.Objects;

import app.analytics.AnalyticsTracker;
import app.core.state.ApplicationState;
import app.presenter.CustomerAccountPresenter;

import nz.co.alvorio.android.ui.dailyusage.annotations.CategoryCreateDialog;

public final class CategoryCreateDialogInjector implements MembersInjector {
    public final Provider<ApplicationState> repository;
    public final Provider<AnalyticsTracker> preferences;
    public final Provider<CustomerAccountPresenter> settings;

    public CategoryCreateDialogInjector(Provider<ApplicationState> repository, Provider<AnalyticsTracker> preferences, Provider<CustomerAccountPresenter> settings) {
        this.repository = repository;
        this.preferences = preferences;
        this.settings = settings;
    }

    @Override
    public void injectMembers(Object obj) {
        CategoryCreateDialog categoryCreateDialog = (CategoryCreateDialog) obj;
        // A null argument is rejected here before any provider is resolved; a non-null object of
        // another type has already failed the cast above.
        Objects.requireNonNull(categoryCreateDialog, "Cannot inject members into a null reference");
        // The fields do not match the provider names: the ApplicationState value fills session,
        // and the CustomerAccountPresenter value fills presenter.
        categoryCreateDialog.session = this.repository.get();
        categoryCreateDialog.analytics = this.preferences.get();
        categoryCreateDialog.presenter = this.settings.get();
    }
}
