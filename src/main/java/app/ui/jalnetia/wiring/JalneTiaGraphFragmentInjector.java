/*
 * Resolves the font manager from its provider on each injectMembers call; the constructor only
 * stores the provider.
 */
package app.ui.jalnetia.wiring;

import dagger.MembersInjector;
import javax.inject.Provider;
import java.util.Objects;

import nz.co.alvorio.android.ui.graph.jalnetia.JalneTiaGraphFragment;
import nz.co.alvorio.android.ui.text.FontManager;

/**
 * Injects the font manager into a JalneTiaGraphFragment. A null instance throws before the
 * field is assigned.
 */
public final class JalneTiaGraphFragmentInjector implements MembersInjector {
    public final Provider<FontManager> fontManagerProvider;

    public JalneTiaGraphFragmentInjector(Provider<FontManager> fontManagerProvider) {
        this.fontManagerProvider = fontManagerProvider;
    }

    @Override
    public void injectMembers(Object instance) {
        // An object of another type fails at this cast with ClassCastException, before the null
        // check runs.
        JalneTiaGraphFragment fragment = (JalneTiaGraphFragment) instance;
        Objects.requireNonNull(fragment, "Cannot inject members into a null reference");
        // get is called once per injection, so whether fragments share one font manager depends on
        // the provider's scope.
        fragment.fontManager = this.fontManagerProvider.get();
    }
}
