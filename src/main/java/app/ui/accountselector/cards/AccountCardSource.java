package app.ui.accountselector.cards;

/**
 * The utility icon row of an account card (implemented by UtilityIconView).
 */
public interface AccountCardSource {

    void showElectricity();

    void showGas();

    void hideAll();

    void disableButtons();

    void enableButtons();
}
