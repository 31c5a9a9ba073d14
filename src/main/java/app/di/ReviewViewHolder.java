/*
 * Holds a TitledCardView, fixed at construction, for injection elsewhere.
 */
package app.di;

import app.ui.contract.TitledCardView;

public final class ReviewViewHolder {
  public final TitledCardView view;

  public ReviewViewHolder(TitledCardView view) {
    this.view = view;
  }
}
