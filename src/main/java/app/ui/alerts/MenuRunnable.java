/*
 * Runnable that calls syncState on the given menu activity's drawerToggle. drawerToggle must
 * already be set when the runnable runs, or the call throws.
 */
package app.ui.alerts;

import nz.co.alvorio.android.ui.BaseActivityWithMenu;

public final class MenuRunnable implements Runnable {
    public final BaseActivityWithMenu menu;

    public MenuRunnable(BaseActivityWithMenu menu) {

        this.menu = menu;
    }

    @Override
    public final void run() {
        menu.drawerToggle.syncState();
    }
}
