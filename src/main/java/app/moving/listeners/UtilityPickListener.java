/*
 * Handles a single-choice dialog: the tapped utility label is shown in the summary view, and the
 * dialog is closed.
 */
package app.moving.listeners;

import android.content.DialogInterface;

import nz.co.alvorio.android.ui.moving.TitleSummaryView;

public final class UtilityPickListener implements DialogInterface.OnClickListener {
  public final TitleSummaryView view;
  public final String[] utilities;

  public UtilityPickListener(TitleSummaryView view, String[] utilities) {
    this.view = view;
    this.utilities = utilities;
  }

  @Override public final void onClick(DialogInterface dialog, int which) {
    // which indexes utilities, so an index outside the array throws before dismiss runs and leaves
    // the dialog open.
    view.setSummaryText(utilities[which]);
    dialog.dismiss();
  }
}
