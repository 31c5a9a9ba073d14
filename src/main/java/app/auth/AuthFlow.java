package app.auth;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface AuthFlow {

    void start();

    void stop();

    /**
     * The block to run once the flow has resolved.
     */
    void runWhenResolved(Function0<Unit> block);
}
