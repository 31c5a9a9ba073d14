/*
 * Opens an EncryptedSharedPreferences file keyed by a master key in the Android keystore and
 * migrates any entries from a plain SharedPreferences file into it. The key is generated if absent
 * and the encrypted store is opened and read. Each plain entry is then copied by type, the copy
 * applied, and the plain file cleared. After one successful call the plain file is empty, so later
 * calls skip the migration. Keystore and crypto failures propagate as IOException or
 * GeneralSecurityException.
 */
package app.display;

import android.content.Context;
import android.content.SharedPreferences;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;

import androidx.security.crypto.EncryptedSharedPreferences;
import androidx.security.crypto.EncryptedSharedPreferences.PrefKeyEncryptionScheme;
import androidx.security.crypto.EncryptedSharedPreferences.PrefValueEncryptionScheme;
import androidx.security.crypto.MasterKeys;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.Map;
import java.util.Set;

import javax.crypto.KeyGenerator;

import app.crashreporting.CrashReporter;

final public class EncryptedPreferencesOpener {
    /**
     * Context the encrypted preferences file is created in.
     */
    public final Context c;
    public final CrashReporter c_rp;

    public EncryptedPreferencesOpener(
            Context context,
            CrashReporter cr) {
        this.c = context;
        this.c_rp = cr;
    }

    public final SharedPreferences openEncrypted(String prefName,
            SharedPreferences unencryptedPrefs)
                throws IOException,
                GeneralSecurityException {
        KeyGenParameterSpec spec = MasterKeys.AES256_GCM_SPEC;
        String masterKeyAlias = spec.getKeystoreAlias();
        KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
        keyStore.load(null);
        KeyGenerator keyGenerator = null;

        // Creates the AES-256-GCM master key under the spec's alias only when the keystore lacks
        // it; getOrCreate below then returns that alias.
        if (!keyStore.containsAlias(masterKeyAlias)) {
            keyGenerator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore");
            keyGenerator.init(spec);
            keyGenerator.generateKey();
        }

        masterKeyAlias = MasterKeys.getOrCreate(spec);
        SharedPreferences encryptedPrefs = EncryptedSharedPreferences.create(prefName,
                masterKeyAlias, this.c,
                PrefKeyEncryptionScheme.AES256_SIV,
                PrefValueEncryptionScheme.AES256_GCM);
        // Reads every entry of the encrypted store once before any plain values are written to it.
        encryptedPrefs.getAll();

        Map<String, ?> existing = unencryptedPrefs.getAll();
        if (!existing.isEmpty()) {
            // Move every plain entry into the encrypted store, then clear the plain file.
            SharedPreferences source = unencryptedPrefs;
            SharedPreferences.Editor pendingEditor = encryptedPrefs.edit();
            SharedPreferences.Editor editor = pendingEditor;
            // Plain values overwrite any encrypted entries with the same key; null values are
            // skipped.
            Map<String, ?> all = source.getAll();


            for (Map.Entry<String, ?> entry: all.entrySet()) {
                String key = entry.getKey();
                Object value = entry.getValue();

                if (value != null) {
                    if (value instanceof String) {
                        editor.putString(key, (String) value);
                        continue;
                    }

                    if (value instanceof Set) {
                        //noinspection unchecked
                        editor.putStringSet(key, (Set<String>) value);
                        continue;
                    }
                    if (value instanceof Integer) {
                        editor.putInt(key, (int) value);
                        continue;
                    }
                    if (value instanceof Long) {
                        editor.putLong(key, (long) value);
                        continue;
                    }
                    if (value instanceof Float) {
                        editor.putFloat(key, (float) value);
                        continue;
                    }

                    if (value instanceof Boolean) {
                        editor.putBoolean(key, (boolean) value);
                        continue;
                    }
                    // A value of any other type aborts before apply, leaving both stores
                    // unchanged.
                    throw new IllegalStateException("Unknown value type: " + value);
                }
            }

            // The encrypted edits are applied before the plain file is cleared, so entries are
            // handed to the new store before they are removed from the old one.
            editor.apply();
            pendingEditor = unencryptedPrefs.edit();
            pendingEditor.clear();
            pendingEditor.apply();
        }

        return encryptedPrefs;
    }
}
