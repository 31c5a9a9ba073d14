/*
 * Immutable pair of a UsageTag and a String key, both fixed at construction.
 */
package app.di;

import app.ui.contract.UsageTag;

public class ConfigHolder2 {
   public final UsageTag store;
   public final String key;

   public ConfigHolder2(UsageTag store, String key) {
      this.store = store;
      this.key = key;
   }
}
