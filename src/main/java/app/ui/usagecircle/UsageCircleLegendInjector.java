package app.ui.usagecircle;

import java.util.Objects;

import nz.co.alvorio.android.ui.widget.usagecircle.UsageCircleLegend;

/**
 * Sets the presenter field on a UsageCircleLegend from the model provider; a null target throws
 * NullPointerException.
 */
public final class UsageCircleLegendInjector implements l.a {

    public final n.a.a<UsageCircleLegendModel> modelProvider;

    public UsageCircleLegendInjector(n.a.a<UsageCircleLegendModel> modelProvider) {
        this.modelProvider = modelProvider;
    }

    @Override
    public void a(Object object) {
        ((UsageCircleLegend) Objects.requireNonNull(object, "Cannot inject members into a null reference")).presenter = modelProvider.get();
    }
}
