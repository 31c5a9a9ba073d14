/*
 * Holds one AppCompatActivity, fixed at construction in a public final field.
 */
package app.di;

public class ClientHolder2 {
    public final androidx.appcompat.app.AppCompatActivity client;

    public ClientHolder2(androidx.appcompat.app.AppCompatActivity client) {
        this.client = client;
    }
}
