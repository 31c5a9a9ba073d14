package app.ui.accountselector.cards;

/**
 * Holds the warning icon a property row shows its meter status in; the icon may be null.
 */
public class AccountListItem {

    public final PropertyStatusSource warningView;

    public AccountListItem(PropertyStatusSource warningView) {
        this.warningView = warningView;
    }
}
