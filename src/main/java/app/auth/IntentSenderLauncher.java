package app.auth;

import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;

import o.h.a.u_2;

public final class IntentSenderLauncher implements k.e.a.e.a.c.a {

    public final u_2 launcher;

    @Override
    public final void a(IntentSender intentSender, int requestCode, Intent fillInIntent, int flagsMask, int flagsValues, int extraFlags, Bundle options) throws IntentSender.SendIntentException {
        u_2 starter = launcher;
        // fillInIntent and options are replaced by null; all other arguments pass through
        // unchanged.
        starter.e(intentSender, requestCode, null, flagsMask, flagsValues, extraFlags, null);
    }

    public IntentSenderLauncher(u_2 launcher) {
        this.launcher = launcher;
    }

}
