/*
 * Display contract for an account selector: loading, error and empty states, and selecting by
 * index.
 */
package app.ui.accountselector;

public interface AccountSelectorView {
    void showLoading();

    void hideLoading();

    void showError();

    void showEmpty();

    void selectAccount(int index);
}
