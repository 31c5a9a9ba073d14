package app.presenter;

import app.repository.LegalLinksCacheSource;

import v.n_2;

/**
 * Holds the legal-links source and a subscription that is non-null from construction.
 */
public class PreferencesPresenter {

    public final LegalLinksCacheSource repository;
    public n_2 subscription = new v.w.a();

    public PreferencesPresenter(LegalLinksCacheSource repository) {
        this.repository = repository;
    }

    public interface Listener {

    }
}
