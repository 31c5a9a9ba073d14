package app.ui.home;

/**
 * State variable tracking if the menu/tip has been shown yet.
 */
public class TooltipState {
    /**
     * Starts false; TooltipDisplayer only ever sets it to true and never back.
     */
    public boolean shown;
}
