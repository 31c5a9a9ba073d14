/*
 * Mutable holder for a WidgetTag; MessageInteractorFactory only null-checks the holder and never
 * reads the tag.
 */
package app.di;

import app.ui.contract.WidgetTag;

public class ProfileModuleHolder {

    public WidgetTag holder;

    public ProfileModuleHolder(WidgetTag holder) {
        this.holder = holder;
    }

}
