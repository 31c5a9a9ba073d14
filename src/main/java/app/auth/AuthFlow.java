package app.auth;

import o.d;

public interface AuthFlow {

    void start();

    void stop();

    /**
     * The block to run once the flow has resolved.
     */
    void runWhenResolved(o.h.a.a<d> block);
}
