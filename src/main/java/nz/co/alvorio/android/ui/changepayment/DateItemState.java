package nz.co.alvorio.android.ui.changepayment;

/**
 * State of the selected row of the change-payment-date list: nothing shown, ticked, or loading.
 */
public enum DateItemState {
    NONE,
    SELECTED,
    LOADING
}
