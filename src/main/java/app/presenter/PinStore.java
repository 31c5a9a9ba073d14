/*
 * Saves a hash of the PIN to shared preferences under the pinHash key.
 */
package app.presenter;

import android.content.SharedPreferences;

import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;

import app.analytics.AppUtilsKt;

public class PinStore {

    public final SharedPreferences preferences;

    public PinStore(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public void saveHashedPin(String pin) {
        try {
            // If hashing throws either caught exception, nothing is written and the error is
            // dropped, so any stored hash stays as before.
            String hashedPin = AppUtilsKt.hashPassword(pin);
            preferences.edit().putString("pinHash", hashedPin).apply();
        } catch (NoSuchAlgorithmException e) {
        } catch (InvalidKeySpecException e) {
        }

    }

}
