/*
 * Registers itself as the long click listener on the credentials email field and does nothing else
 * on a long press.
 */
package app.ui.register.inject;

import android.content.Context;
import android.view.View;

import au.com.koganenergy.android.app.R;

import app.presenter2.EnterCredentialsPresenter;

public class EmailLongClickBinder implements ViewBinder, View.OnLongClickListener {
  @Override
  public void bind(View dataBinder, EnterCredentialsPresenter dataSource, Context consumer) {
    dataBinder.findViewById(R.id.enterCredentialsFragment_email).setOnLongClickListener(this);
  }

  @Override
  public boolean onLongClick(View v) {
    // Returns true only for the email field, so its long press counts as consumed and the view's
    // own long press handling does not run.
    return v.getId() == R.id.enterCredentialsFragment_email;
  }
}
