/*
 * Enables the send-feedback button only while the typed text has content, and reads the view as
 * its concrete fragment to get the button.
 */
package app.presenter2;

import nz.co.alvorio.android.ui.sendfeedback.SendFeedbackFragment;

import app.analytics.AppUtilsKt;
import app.presenter.CustomerServicePresenter;
import app.ui.contract.ImageTag;

public class FeedbackPresenter implements CustomerServicePresenter.CustomerServiceCallback {
   public final ImageTag view;
   public final CustomerServicePresenter interactor;

   public FeedbackPresenter(ImageTag view, CustomerServicePresenter interactor) {
      this.view = view;
      this.interactor = interactor;
   }

   /**
    * The view is cast to SendFeedbackFragment, so any other ImageTag throws ClassCastException.
    * Text that isNullOrBlank reports as null or blank disables sending: "  " disables the button
    * and "hi" enables it.
    */
   public void onTextChanged(String text) {
      boolean enableSend = true;
      SendFeedbackFragment fragment = (SendFeedbackFragment)this.view;
      if(!AppUtilsKt.isNullOrBlank(text)) {
         enableSend = true;
      } else {
         enableSend = false;
      }

      fragment.sendButton.setEnabled(enableSend);
   }
}
