/*
 * Immutable event carrying a page number, stored as given without checks.
 */
package app.core.rx;

public class PageChanged {

    public final int page;

    public PageChanged(int page) {
        this.page = page;
    }
}
