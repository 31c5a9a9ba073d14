package app.di;

import j.b.c.g;

public class ClientHolder {
    /**
     * Final, so never replaced after construction.
     */
    public final g client;

    public ClientHolder(g client) {
        this.client = client;
    }
}
