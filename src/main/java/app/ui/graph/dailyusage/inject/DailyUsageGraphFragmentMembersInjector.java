/*
 * Dagger members injector for DailyUsageGraphFragment: each injectMembers call asks the provider
 * for a FontManager and sets the fragment's fontManager field.
 */
package app.ui.graph.dailyusage.inject;

import java.util.Objects;

import javax.inject.Provider;

import dagger.MembersInjector;
import nz.co.alvorio.android.ui.graph.dailyusage.DailyUsageGraphFragment;
import nz.co.alvorio.android.ui.text.FontManager;

public final class DailyUsageGraphFragmentMembersInjector implements MembersInjector {
    public final Provider<FontManager> fontManagerProvider;

    public DailyUsageGraphFragmentMembersInjector(Provider<FontManager> fontManagerProvider) {
        this.fontManagerProvider = fontManagerProvider;
    }

    @Override
    public void injectMembers(Object o) {
        DailyUsageGraphFragment fragment = (DailyUsageGraphFragment) o;
        // Null gets through the cast above, so this check rejects it with a NullPointerException
        // carrying the message; another type already fails the cast.
        Objects.requireNonNull(fragment, "Cannot inject members into a null reference");
        fragment.fontManager = fontManagerProvider.get();
    }
}
