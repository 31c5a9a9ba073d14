/*
 * Returned by AppComponent.createMovingActivity(MovingPresenterArgs) to inject a MovingActivity.
 */
package app.di.component;

import nz.co.alvorio.android.ui.moving.MovingActivity;

public interface MovingActivityInjector {
    void inject(MovingActivity movingActivity);
}
