/*
 * A Runnable that, when run, tells the fragment's AmountListener that an amount was chosen, and
 * does nothing if no listener is set.
 */
package dialog.injection;

import nz.co.alvorio.android.ui.dialog.ProductDollarsDialogFragment;

public final class ProductDollarsDismissTask implements Runnable {

    public final ProductDollarsDialogFragment fragment;

    public ProductDollarsDismissTask(final ProductDollarsDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        // The listener is read when the task runs, not when it is built, so one attached or
        // cleared in between is the one honored.
        final ProductDollarsDialogFragment.AmountListener listener = this.fragment.listener;
        if (listener != null) {
            listener.onAmountChosen();
        }
    }

}
