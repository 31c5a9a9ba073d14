/*
 * Enter and exit callbacks with no arguments and no return values.
 */
package app.ui.contract;

public interface ContentView
{

  void onEnter();

  void onExit();

}
