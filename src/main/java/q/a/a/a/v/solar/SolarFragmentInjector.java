/*
 * Supplies a SolarFragment with its presenter, an OrientationChecker and a FontManager, each taken
 * from its provider when injectMembers runs. The constructor only stores the providers, so every
 * injection calls get() again, and the bindings decide whether instances are shared.
 */
package q.a.a.a.v.solar;

import java.util.Objects;

import javax.inject.Provider;

import dagger.MembersInjector;

import nz.co.alvorio.android.ui.solar.SolarFragment;
import nz.co.alvorio.android.ui.text.FontManager;

import app.ui.orientation.OrientationChecker;

public final class SolarFragmentInjector implements MembersInjector {

    public final Provider<SolarPresenter> presenterProvider;
    public final Provider<OrientationChecker> periodModelProvider;
    public final Provider<FontManager> fontManager;

    public SolarFragmentInjector(Provider<SolarPresenter> presenterProvider, Provider<OrientationChecker> periodModelProvider, Provider<FontManager> fontManager) {
        this.presenterProvider = presenterProvider;
        this.periodModelProvider = periodModelProvider;
        this.fontManager = fontManager;
    }

    @Override
    public void injectMembers(Object o) {
        // Casts before the null check. Null fails in requireNonNull with the message below, and an
        // object of another type fails here.
        SolarFragment fragment = (SolarFragment) o;
        Objects.requireNonNull(fragment, "Cannot inject members into a null reference");
        fragment.presenter = presenterProvider.get();
        // The OrientationChecker from periodModelProvider is assigned to the fragment's
        // billingFormatter field.
        fragment.billingFormatter = periodModelProvider.get();
        fragment.fontManager = fontManager.get();
    }
}
