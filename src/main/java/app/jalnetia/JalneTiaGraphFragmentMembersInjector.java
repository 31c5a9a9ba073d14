/*
 * On each injectMembers call, sets four fields of a JalneTiaGraphFragment from their providers:
 * the font manager, the graph presenter, the BarEntryBuilder for bar entries, and the
 * ErrorDispatcher2 stored as graphSettings.
 */
package app.jalnetia;

import dagger.MembersInjector;
import javax.inject.Provider;
import java.util.Objects;

import app.errors.ErrorDispatcher2;

import nz.co.alvorio.android.ui.jalnetia.JalneTiaGraphFragment;
import nz.co.alvorio.android.ui.text.FontManager;

public final class JalneTiaGraphFragmentMembersInjector implements MembersInjector
{
    public final Provider<FontManager> fontManagerProvider;
    public final Provider<JalneTiaGraphPresenter> presenterProvider;
    public final Provider<BarEntryBuilder> entryBuilderProvider;
    public final Provider<ErrorDispatcher2> rendererProvider;

    public JalneTiaGraphFragmentMembersInjector(Provider<FontManager> fontManagerProvider,
                                                   Provider<JalneTiaGraphPresenter> presenterProvider,
                                                   Provider<BarEntryBuilder> entryBuilderProvider,
                                                   Provider<ErrorDispatcher2> rendererProvider)
    {

        this.fontManagerProvider = fontManagerProvider;
        this.presenterProvider = presenterProvider;
        this.entryBuilderProvider = entryBuilderProvider;
        this.rendererProvider = rendererProvider;
    }

    @Override
    public void injectMembers(Object object)
    {
        // The cast runs before the null check, so null reaches requireNonNull and throws
        // NullPointerException with the message below, while an object of another type throws
        // ClassCastException.
        JalneTiaGraphFragment jalneTiaGraphFragment = (JalneTiaGraphFragment)object;
        Objects.requireNonNull(jalneTiaGraphFragment, "Cannot inject members into a null reference");

        jalneTiaGraphFragment.fontManager = fontManagerProvider.get();
        jalneTiaGraphFragment.presenter = presenterProvider.get();
        // barState is the BarEntryBuilder that renderChart reads for padding, stack building and
        // colours.
        jalneTiaGraphFragment.barState = entryBuilderProvider.get();
        jalneTiaGraphFragment.graphSettings = rendererProvider.get();
    }
}
