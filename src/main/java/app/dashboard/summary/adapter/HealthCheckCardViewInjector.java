package app.dashboard.summary.adapter;

import java.util.Objects;

/**
 * Sets only the presenter field. viewCache and every other field are left unchanged.
 */
public final class HealthCheckCardViewInjector implements l.a {
    public final n.a.a<HealthCheckPresenter> presenterProvider;

    @Override
    public void a(Object object) {
        HealthCheckCardView view = (HealthCheckCardView)object;
        Objects.requireNonNull(view, "Cannot inject members into a null reference");
        view.presenter = this.presenterProvider.get();
    }

    public HealthCheckCardViewInjector(n.a.a<HealthCheckPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }
}
