/*
 * Holds the QuoteTag view and the ApplicationState that are handed together to a consumer; both
 * references are set once in the constructor.
 */
package app.presenter2;

import app.core.state.ApplicationState;
import app.ui.contract.QuoteTag;

public class AccountViewDependencies {
    @SuppressWarnings("WeakerAccess") public final QuoteTag view;
    @SuppressWarnings("WeakerAccess") public final ApplicationState state;

    public AccountViewDependencies(QuoteTag view, ApplicationState state) {
        this.view = view;
        this.state = state;
    }

}
