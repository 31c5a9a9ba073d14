/*
 * Member injector that fills a HealthCheckCardView's presenter from a provider.
 */
package app.dashboard.summary.adapter;

import dagger.MembersInjector;
import javax.inject.Provider;
import java.util.Objects;

public final class HealthCheckCardViewInjector implements MembersInjector {
    public final Provider<HealthCheckPresenter> presenterProvider;

    @Override
    public void injectMembers(Object object) {
        // The cast throws ClassCastException for any other type; a null object passes the cast and
        // is then rejected with the message below.
        HealthCheckCardView view = (HealthCheckCardView)object;
        Objects.requireNonNull(view, "Cannot inject members into a null reference");
        view.presenter = this.presenterProvider.get();
    }

    public HealthCheckCardViewInjector(Provider<HealthCheckPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }
}
