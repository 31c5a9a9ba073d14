/*
 * Receives four separate String values, each through its own setter.
 */
package app.ui.contract;

public interface ContactUsView
{

  void setImage(String text);

  void setTitle(String text);

  void setDetail(String text);

  void setContactUsDetail(String text);

}
