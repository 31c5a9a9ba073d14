package app.di;

/**
 * Wraps one client reference that cannot be replaced after construction.
 */
public class ClientHolder2 {
    public final j.b.c.g client;

    public ClientHolder2(j.b.c.g client) {
        this.client = client;
    }
}
