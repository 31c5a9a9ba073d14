/*
 * Reads the stored PIN hash from SharedPreferences under the key "pinHash", returning null when
 * nothing is stored there.
 */
package app.presenter;

import android.content.SharedPreferences;

public class PinStore2 {
  public final SharedPreferences preferences;

  public PinStore2(SharedPreferences preferences) {
    this.preferences = preferences;
  }

  public String getPinHash() {
    return preferences.getString("pinHash", null);
  }
}
