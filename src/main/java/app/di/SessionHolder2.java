/*
 * Wraps one ZoneTag in a final field set once at construction.
 */
package app.di;

import app.ui.contract.ZoneTag;

public class SessionHolder2 {

  public final ZoneTag sessionData;

  public SessionHolder2(ZoneTag sessionData) {
    this.sessionData = sessionData;
  }
}
