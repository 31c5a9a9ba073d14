/*
 * Holds a SessionTag fixed at construction for later injection.
 */
package app.di;

import app.ui.contract.SessionTag;

public class SettingsHolder {
  public final SessionTag sessionTag;

  public SettingsHolder(SessionTag sessionTag) {
    this.sessionTag = sessionTag;
  }
}
