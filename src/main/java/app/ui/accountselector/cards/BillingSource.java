package app.ui.accountselector.cards;

/**
 * The selection tick of a property row (implemented by TickView).
 */
public interface BillingSource {

    void show();

    void hide();
}
