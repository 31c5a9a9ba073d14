/*
 * Row operations LanveRexPresenter drives: quantity text and button enabling.
 */
package app.lanverex;

public interface LanveRexRowUi
{
    void setQuantityText(int quantity);
    void disableMinusButton();
    void enableMinusButton();
    void disablePlusButton();
    void enablePlusButton();
}
