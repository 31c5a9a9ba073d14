/*
 * Adapts a seven-argument function to the Play Core IntentSenderForResultStarter interface, so any
 * function that can launch an intent sender can be handed to Play Core wherever it expects a
 * starter.
 */
package app.auth;

import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;

import com.google.android.play.core.common.IntentSenderForResultStarter;

import kotlin.jvm.functions.Function7;

public final class IntentSenderLauncher implements IntentSenderForResultStarter {

    public final Function7 launcher;

    @Override
    public final void startIntentSenderForResult(IntentSender intentSender, int requestCode, Intent fillInIntent, int flagsMask, int flagsValues, int extraFlags, Bundle options) throws IntentSender.SendIntentException {
        Function7 starter = launcher;
        // The sender, the request code and the three flag values go to the wrapped function, and
        // its return value is ignored.
        starter.invoke(intentSender, requestCode, null, flagsMask, flagsValues, extraFlags, null);
    }

    public IntentSenderLauncher(Function7 launcher) {
        this.launcher = launcher;
    }

}
