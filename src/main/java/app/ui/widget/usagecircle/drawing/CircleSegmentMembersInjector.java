/*
 * Dagger members injector for CircleSegment: injectMembers casts the object, rejects null with a
 * NullPointerException carrying a message, and asks the provider for an ApplicationState.
 */
package app.ui.widget.usagecircle.drawing;

import java.util.Objects;

import javax.inject.Provider;

import app.core.state.ApplicationState;
import dagger.MembersInjector;

import nz.co.alvorio.android.ui.widget.usagecircle.supporting.CircleSegment;

public final class CircleSegmentMembersInjector implements MembersInjector {
    public final Provider<ApplicationState> provider;

    public CircleSegmentMembersInjector(Provider<ApplicationState> provider) {
        this.provider = provider;
    }

    @Override
    public void injectMembers(Object o) {
        // The cast comes before the null check; an object of another type fails here with
        // ClassCastException.
        CircleSegment instance = (CircleSegment) o;
        Objects.requireNonNull(instance, "Cannot inject members into a null reference");
        ApplicationState state = provider.get();
    }
}
