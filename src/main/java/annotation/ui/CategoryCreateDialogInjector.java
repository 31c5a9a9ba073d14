package annotation.ui;

import java.util.Objects;

import app.analytics.AnalyticsTracker;
import app.core.state.ApplicationState;
import app.presenter.CustomerAccountPresenter;

import nz.co.alvorio.android.ui.dailyusage.annotations.CategoryCreateDialog;

/**
 * Sets the dialog's fields. The ApplicationState goes into session, the AnalyticsTracker from
 * preferences into analytics, and the CustomerAccountPresenter from settings into presenter. A
 * null target throws NullPointerException.
 */
public final class CategoryCreateDialogInjector implements l.a {
    public final n.a.a<ApplicationState> repository;
    public final n.a.a<AnalyticsTracker> preferences;
    public final n.a.a<CustomerAccountPresenter> settings;

    public CategoryCreateDialogInjector(n.a.a<ApplicationState> repository, n.a.a<AnalyticsTracker> preferences, n.a.a<CustomerAccountPresenter> settings) {
        this.repository = repository;
        this.preferences = preferences;
        this.settings = settings;
    }

    @Override
    public void a(Object obj) {
        CategoryCreateDialog categoryCreateDialog = (CategoryCreateDialog) obj;
        Objects.requireNonNull(categoryCreateDialog, "Cannot inject members into a null reference");
        categoryCreateDialog.session = this.repository.get();
        categoryCreateDialog.analytics = this.preferences.get();
        categoryCreateDialog.presenter = this.settings.get();
    }
}
