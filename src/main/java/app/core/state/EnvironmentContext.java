/*
 * Pairs an Environment with an Android Context as one immutable value, for callers that need both
 * together.
 */
package app.core.state;

import android.content.Context;

import nz.co.alvorio.android.core.Environment;

public class EnvironmentContext {
    public final Environment environment;
    public final Context context;

    public EnvironmentContext(Environment environment, Context context) {
        this.environment = environment;
        this.context = context;
    }
}
