/*
 * Holds a HelpListener given at construction; unlike the view modules, it does not null-check its
 * argument.
 */
package app.di;

import app.ui.help.HelpListener;

public class NavigatorModule {
    public final HelpListener dependency;

    public NavigatorModule(HelpListener helpListener) {
        this.dependency = helpListener;
    }
}
