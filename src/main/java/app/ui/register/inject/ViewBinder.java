/*
 * Binds a view to the credentials presenter using a context. An implementation is injected into
 * the credentials fragment's autoFillHelper field.
 */
package app.ui.register.inject;

import android.content.Context;
import android.view.View;

import app.presenter2.EnterCredentialsPresenter;

public interface ViewBinder {

  void bind(View view, EnterCredentialsPresenter sessionManager, Context context);
}
