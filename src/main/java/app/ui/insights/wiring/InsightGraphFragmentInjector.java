/*
 * Sets an insight graph fragment's font manager from a provider, calling get once per injection.
 * The constructor only stores the provider.
 */
package app.ui.insights.wiring;

import dagger.MembersInjector;
import javax.inject.Provider;
import java.util.Objects;

import nz.co.alvorio.android.ui.graph.insights.InsightGraphFragment;
import nz.co.alvorio.android.ui.text.FontManager;

public final class InsightGraphFragmentInjector implements MembersInjector {
    public final Provider<FontManager> fontManagerProvider;

    public InsightGraphFragmentInjector(Provider<FontManager> fontManagerProvider) {
        this.fontManagerProvider = fontManagerProvider;
    }

    @Override
    public void injectMembers(Object instance) {
        // An object of another type fails at this cast with ClassCastException. Null passes the
        // cast but is rejected by requireNonNull before any field is written.
        InsightGraphFragment fragment = (InsightGraphFragment) instance;
        Objects.requireNonNull(fragment, "Cannot inject members into a null reference");
        fragment.fontManager = this.fontManagerProvider.get();
    }
}
