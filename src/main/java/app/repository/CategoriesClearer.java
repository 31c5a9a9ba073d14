/*
 * Rx action that ignores its argument and calls the owner's clear(), evicting every memoised
 * category list.
 */
package app.repository;

public final class CategoriesClearer<T> implements rx.functions.Action1 {

    public final CategoriesCacheSource owner;

    public CategoriesClearer(CategoriesCacheSource owner) {
        this.owner = owner;
    }

    @Override
    public final void call(Object it) {
        this.owner.clear();
    }
}
