/*
 * Holds a LoginTag in a public, non-final field, set at construction without a null check.
 */
package app.di;

import app.ui.contract.LoginTag;

public class RouterModule {
    public LoginTag dependency;

    public RouterModule(LoginTag loginTag) {
        this.dependency = loginTag;
    }
}
