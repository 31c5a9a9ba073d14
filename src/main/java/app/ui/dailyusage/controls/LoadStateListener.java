package app.ui.dailyusage.controls;

/**
 * Two-method callback, onShow and onHide, with no arguments and no results.
 */
public interface LoadStateListener {
    void onShow();

    void onHide();
}
