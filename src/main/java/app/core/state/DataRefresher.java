/*
 * One-method refresh contract; DataProviderRefresher clears cached customer data in it.
 */
package app.core.state;

public interface DataRefresher {
    void refresh();
}
