/*
 * Adapts a one-argument function to Play Core's InstallStateUpdatedListener, passing each install
 * state update straight to that function.
 */
package app.auth;

import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;

import kotlin.jvm.functions.Function1;

public final class ResultCallbackAdapter implements InstallStateUpdatedListener {

    public final Function1 resultHandler;

    @Override
    public void onStateUpdate(InstallState result) {
        InstallState typedResult = (InstallState) result;
        // The handler's return value is discarded.
        resultHandler.invoke(typedResult);
    }

    public ResultCallbackAdapter(Function1 resultHandler) {
        this.resultHandler = resultHandler;
    }

}
