/*
 * Holds a list of JalneTiaCache objects and calls clear on each, in list order, when clearAll
 * runs; an empty list makes clearAll do nothing.
 */
package app.core.state;

import java.util.Iterator;
import java.util.List;

import app.jalnetia.JalneTiaCache;

public final class ClearableRepositories {

    public final List<JalneTiaCache> clearableRepositories;

    public ClearableRepositories(List<? extends JalneTiaCache> clearableRepositories) {
        // Keeps the caller's list reference after an unchecked cast, so later changes to that list
        // affect what clearAll clears.
        this.clearableRepositories = (List<JalneTiaCache>) clearableRepositories;
    }

    public final void clearAll() {
        Iterable repositories = this.clearableRepositories;
        Iterator iterator = repositories.iterator();

        while (iterator.hasNext()) {
            Object element = iterator.next();
            JalneTiaCache it = (JalneTiaCache) element;
            it.clear();
        }

    }
}
