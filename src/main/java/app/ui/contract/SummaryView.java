/*
 * Shows a list of Card objects with a resume string, plus ready and empty callbacks.
 */
package app.ui.contract;

import java.util.List;

import nz.co.alvorio.android.ui.dashboard.summary.Card;

public interface SummaryView {

  void showCards(List<? extends Card> summaryList, String resume);

  void onReady();

  void onEmpty();

}
