/*
 * When the dialog's button is clicked, this writes the collected selections into a
 * TitleSummaryView, one value per line.
 */
package app.moving.listeners;

import android.content.DialogInterface;

import java.util.ArrayList;

import nz.co.alvorio.android.ui.moving.TitleSummaryView;

public final class SummaryConfirmListener implements DialogInterface.OnClickListener {
  public final TitleSummaryView view;
  public final ArrayList selectedValues;

  public SummaryConfirmListener(TitleSummaryView view, ArrayList selectedValues) {
    this.view = view;
    this.selectedValues = selectedValues;
  }

  @Override public final void onClick(DialogInterface dialog, int which) {
    // The separator leaves a comma at the end of every line but the last. A limit of -1 means no
    // truncation, so "..." never appears, and an empty list gives an empty string.
    view.setSummaryText(kotlin.collections.CollectionsKt.joinToString(selectedValues, ",\n", "", "", -1, "...", null));
  }
}
