/*
 * Holds one JsonTag, set at construction in a public final field.
 */
package app.di;

import app.ui.contract.JsonTag;

public class ServiceHolder4 {

  public final JsonTag service;

  public ServiceHolder4(JsonTag service) {
    this.service = service;
  }
}
