/*
 * A click handler that tells the view of the adjust-payments fragment's presenter to show its
 * pending state; nothing is validated or submitted here.
 */
package app.paymentoptions.adjustpayments;

import android.view.View;

import nz.co.alvorio.android.ui.paymentoptions.adjustpayments.AdjustPaymentsFragment;

public final class AdjustPaymentsClickListener implements View.OnClickListener {
  public final AdjustPaymentsFragment fragment;

  public AdjustPaymentsClickListener(AdjustPaymentsFragment fragment) {
    this.fragment = fragment;
  }

  @Override public final void onClick(View v) {
    fragment.getPresenter().view.showPending();
  }
}
