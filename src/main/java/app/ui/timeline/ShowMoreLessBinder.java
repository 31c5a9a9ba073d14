/*
 * Declares one callback that receives a ShowMoreLessButton to bind.
 */
package app.ui.timeline;

import nz.co.alvorio.android.ui.timeline.ShowMoreLessButton;

public interface ShowMoreLessBinder {

    public void bindButton(ShowMoreLessButton button);


}
