/*
 * Checks voucher input and ties the login interactor's subscription to the fragment lifecycle. The
 * constructor registers this presenter as a stop listener, and onStop cancels the subscription if
 * it is still active.
 */
package app.presenter2;

import nz.co.alvorio.android.ui.BaseFragmentWithCallbacks;

import app.presenter.LoginInteractor;
import app.ui.contract.NotificationTag;
import app.ui.contract.StopListener;
import app.ui.util.Validator;

public class VoucherPresenter implements LoginInteractor.LoginCallback, StopListener {
   public final NotificationTag fragment;
   public final LoginInteractor interactor;
   public final Validator validator;

   /**
    * The fragment must be a BaseFragmentWithCallbacks or this cast throws. Registration happens
    * before the fields are assigned.
    */
   public VoucherPresenter(NotificationTag fragment, Validator validator, LoginInteractor interactor) {
      ((BaseFragmentWithCallbacks)fragment).listeners.add(this);
      this.fragment = fragment;
      this.validator = validator;
      this.interactor = interactor;
   }

   public final boolean isValidInput(String voucher) {
      // Empty input returns false without calling the validator, and a null voucher throws
      // NullPointerException.
      return voucher.length() > 0 && this.validator.isValid(voucher);
   }

   @Override
   public void onStop() {
      LoginInteractor interactor = this.interactor;
      if(!interactor.subscription.isUnsubscribed()) {
         interactor.subscription.unsubscribe();
      }
   }
}
