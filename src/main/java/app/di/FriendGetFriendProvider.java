/*
 * Creates a QuavaVikShortcuts configured by a boolean Android resource read through the injected
 * Context.
 */
package app.di;

import dagger.internal.Factory;
import javax.inject.Provider;
import android.content.Context;

import au.com.koganenergy.android.app.R;

import java.util.Objects;


import q.a.a.a.presentation.QuavaVikShortcuts;

public final class FriendGetFriendProvider implements Factory {
    public final CoreModule module;
    public final Provider<Context> contextProvider;

    public FriendGetFriendProvider(CoreModule coreModule, Provider<Context> contextProvider) {
        this.module = coreModule;
        this.contextProvider = contextProvider;
    }

    @Override
    public Object get() {
        CoreModule coreModule = this.module;
        Context context = this.contextProvider.get();
        Objects.requireNonNull(coreModule);
        // The flag comes from R.bool.friend_get_friend, so it follows the resource configuration
        // in effect, and it is read again on every get().
        return new QuavaVikShortcuts(context.getResources().getBoolean(R.bool.friend_get_friend));
    }
}
