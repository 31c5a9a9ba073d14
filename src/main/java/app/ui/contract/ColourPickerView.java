/*
 * Sets a used colour as an int and switches among intro, home, summary, reset, about and help
 * displays.
 */
package app.ui.contract;

public interface ColourPickerView
{

  public void setUsedColour(int colour);

  public void showIntro();

  public void showHome();

  public void showSummary();

  public void showReset();

  public void showAbout();

  public void showHelp();

}
