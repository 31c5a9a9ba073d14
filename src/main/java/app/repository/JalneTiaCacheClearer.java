/*
 * Rx action that ignores its argument and nulls the legal-links source's held stream, which has
 * the same effect as calling its clear().
 */
package app.repository;

public final class JalneTiaCacheClearer<T> implements rx.functions.Action1 {

    public final LegalLinksCacheSource owner;

    public JalneTiaCacheClearer(LegalLinksCacheSource owner) {
        this.owner = owner;
    }

    @Override
    public final void call(Object it) {
        this.owner.cachedLinks = null;
    }
}
