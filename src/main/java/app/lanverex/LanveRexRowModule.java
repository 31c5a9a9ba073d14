/*
 * Carries the row view that LanveRexPresenterFactory gives each presenter.
 */
package app.lanverex;

public class LanveRexRowModule
{
    public final LanveRexRowUi rowView;

    public LanveRexRowModule(LanveRexRowUi rowView)
    {
        this.rowView = rowView;
    }
}
