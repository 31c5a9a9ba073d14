package app.ui.usagecircle;

import java.util.Objects;

/**
 * Sets the presenter field on a UsageCircleViewImpl from the provider; a null target throws
 * NullPointerException.
 */
public final class UsageCirclePresenterInjector implements l.a {

    public final n.a.a<UsageCirclePresenter> presenterProvider;

    public UsageCirclePresenterInjector(n.a.a<UsageCirclePresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void a(Object object) {
        ((UsageCircleViewImpl) Objects.requireNonNull(object, "Cannot inject members into a null reference")).presenter = presenterProvider.get();
    }
}
