/*
 * Shows or hides a ShowMoreLessButton depending on whether its full-text TextView was truncated.
 * As a Runnable it reads that TextView's current Layout, so it has to run after the view has been
 * laid out.
 */
package app.ui.timeline;

import android.text.Layout;
import android.view.View;
import android.widget.TextView;

import nz.co.alvorio.android.ui.timeline.ShowMoreLessButton;

public final class EllipsizeVisibilityUpdater implements Runnable {
    public final View view;
    public final ShowMoreLessButton button;

    public EllipsizeVisibilityUpdater(View view, ShowMoreLessButton button) {
        this.view = view;
        this.button = button;
    }

    @Override
    public final void run() {
        ShowMoreLessButton button = this.button;
        TextView textView = button.targetTextViewFull;
        Layout layout = textView.getLayout();
        int lineCount = layout.getLineCount();
        // The button is only shown while the last line of the full text is ellipsized
        boolean ellipsized;
        if (lineCount > 0) {
            Layout layout2 = textView.getLayout();
            ellipsized = layout2.getEllipsisCount(lineCount - 1) > 0 ? true : false;
        } else {
            ellipsized = false;
        }
        button.setVisibility(ellipsized ? View.VISIBLE : View.GONE);
    }
}
