/*
 * Dagger members injector for LegalFragment that holds a single provider and writes the value it
 * returns into the fragment's presenter field.
 */
package app.legal;

import java.util.Objects;

import javax.inject.Provider;

import nz.co.alvorio.android.ui.legal.LegalFragment;

import app.presenter2.SwitchingMediaHolder;

import dagger.MembersInjector;

/**
 * Puts a SwitchingMediaHolder on a LegalFragment. The presenter comes from the provider on each
 * injection.
 */
public final class LegalFragmentMembersInjector implements MembersInjector
{
    @Override
    public final void injectMembers(final Object value)
    {
        // The cast runs before the null check, so another type throws ClassCastException, while
        // null passes the cast and is rejected by requireNonNull with its message.
        final LegalFragment instance = (LegalFragment)value;
        Objects.requireNonNull(instance, "Cannot inject members into a null reference");

        instance.presenter = legalPresenterProvider.get();
    }

    public LegalFragmentMembersInjector(final Provider<SwitchingMediaHolder> legalPresenterProvider)
    {
        this.legalPresenterProvider = legalPresenterProvider;
    }

    public final Provider<SwitchingMediaHolder> legalPresenterProvider;
}
