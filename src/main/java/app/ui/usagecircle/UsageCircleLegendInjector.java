/*
 * Member injector that sets a UsageCircleLegend's presenter field to the model the provider
 * returns. A null target throws NullPointerException with the given message.
 */
package app.ui.usagecircle;

import dagger.MembersInjector;
import javax.inject.Provider;
import java.util.Objects;

import nz.co.alvorio.android.ui.widget.usagecircle.UsageCircleLegend;

public final class UsageCircleLegendInjector implements MembersInjector {

    public final Provider<UsageCircleLegendModel> modelProvider;

    public UsageCircleLegendInjector(Provider<UsageCircleLegendModel> modelProvider) {
        this.modelProvider = modelProvider;
    }

    @Override
    public void injectMembers(Object object) {
        ((UsageCircleLegend) Objects.requireNonNull(object, "Cannot inject members into a null reference")).presenter = modelProvider.get();
    }
}
