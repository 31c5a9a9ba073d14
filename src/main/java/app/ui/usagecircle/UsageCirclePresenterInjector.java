/*
 * Member injector that sets a UsageCircleViewImpl's presenter field to the presenter the provider
 * returns. A null target throws NullPointerException with the given message.
 */
package app.ui.usagecircle;

import dagger.MembersInjector;
import javax.inject.Provider;
import java.util.Objects;

public final class UsageCirclePresenterInjector implements MembersInjector {

    public final Provider<UsageCirclePresenter> presenterProvider;

    public UsageCirclePresenterInjector(Provider<UsageCirclePresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(Object object) {
        ((UsageCircleViewImpl) Objects.requireNonNull(object, "Cannot inject members into a null reference")).presenter = presenterProvider.get();
    }
}
