/*
 * Declares a single accessor, getDataList, that returns a ScreenComponent.
 */
package app.ui.home;

import app.di.component.ScreenComponent;

public interface HomeDataProvider {
    ScreenComponent getDataList();
}
