/*
 * Holds one ReceiptTag view reference, set once in the constructor.
 */
package app.presenter2;

import app.ui.contract.ReceiptTag;

public class PresenterHolder {

    public final ReceiptTag view;

    public PresenterHolder(ReceiptTag view) {
        this.view = view;
    }
}
