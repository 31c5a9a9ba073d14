/*
 * Holds a single ClickTag, set at construction in a public final field.
 */
package app.di;

import app.ui.contract.ClickTag;

public class ApiHolder3 {

  public final ClickTag api;

  public ApiHolder3(ClickTag api) {
    this.api = api;
  }
}
