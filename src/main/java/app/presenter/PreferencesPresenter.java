/*
 * Holds the legal links cache source and a subscription that starts as an empty composite.
 * LegalLinksSubscriber casts its empty Listener to SwitchingMediaHolder.
 */
package app.presenter;

import app.repository.LegalLinksCacheSource;

import rx.Subscription;

public class PreferencesPresenter {

    public final LegalLinksCacheSource repository;
    public Subscription subscription = new rx.subscriptions.CompositeSubscription();

    public PreferencesPresenter(LegalLinksCacheSource repository) {
        this.repository = repository;
    }

    public interface Listener {

    }
}
