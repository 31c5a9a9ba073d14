/*
 * Pairs an AnalyticsTag with an endpoint string, both fixed when the holder is constructed.
 */
package app.di;

import app.ui.contract.AnalyticsTag;

public class RequestHolder {
  public final AnalyticsTag config;
  public final String endpoint;

  public RequestHolder(AnalyticsTag config, String endpoint) {
    this.config = config;
    this.endpoint = endpoint;
  }
}
