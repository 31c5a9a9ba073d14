/*
 * Holds an AppCompatActivity in a final field set once at construction.
 */
package app.di;

import androidx.appcompat.app.AppCompatActivity;

public class ClientHolder {
    public final AppCompatActivity client;

    public ClientHolder(AppCompatActivity client) {
        this.client = client;
    }
}
