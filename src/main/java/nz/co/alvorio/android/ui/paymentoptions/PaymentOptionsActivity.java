/*
 * Hosts the payment-option screens as fragments swapped in one container, fragment_container.
 * onCreate injects the presenter, sets up the toolbar with an up arrow and, on a fresh start only,
 * picks the first screen from the intent action. Each callback of the implemented view interfaces
 * maps to one navigation step: it either replaces the shown fragment with a new one or asks the
 * presenter to redirect. Every replacement is pushed on the back stack, and back or up closes the
 * activity once a single entry remains.
 */
package nz.co.alvorio.android.ui.paymentoptions;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import au.com.koganenergy.android.app.R;

import androidx.core.os.BundleKt;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.HashMap;

import kotlin.Pair;

import nz.co.alvorio.android.core.AlvorioApplication;
import nz.co.alvorio.android.ui.BaseActivity;
import nz.co.alvorio.android.ui.adjustpayments.ChoosePaymentsAmountFragment;
import nz.co.alvorio.android.ui.paymentoptions.adjustpayments.AdjustPaymentsFragment;
import nz.co.alvorio.android.ui.paymentoptions.adjustpayments.AdjustPaymentsWhySuggestHelpFragment;
import nz.co.alvorio.android.ui.paymentoptions.makepayment.MakePaymentFragment;
import nz.co.alvorio.android.ui.paymentoptions.topuppayment.AddPaymentMethodFragment;
import nz.co.alvorio.android.ui.paymentoptions.topuppayment.TopUpPaymentFragment;
import nz.co.alvorio.android.ui.paymentoptions.unabletopay.UnableToPayFragment;


import app.ui.contract.ReviewView;
import app.di.SettingsViewModule2;
import app.presenter2.AccountLandingPresenter;
import app.paymentoptions.PaymentOptionsView;
import app.ui.util.AppUtils;

public final class PaymentOptionsActivity extends BaseActivity implements AdjustPaymentsFragment.OnChooseCustomAmountSelectListener, ReviewView, PaymentOptionsView {

  public AccountLandingPresenter presenter;
  public HashMap $_findViewCache;

  @Override
  public void onCreate(Bundle bundle) {
    super.onCreate(bundle);
    setContentView(R.layout.activity_topup_payment);

    AlvorioApplication alvorioApplication = (AlvorioApplication) getApplicationContext();
    Intrinsics.checkNotNullExpressionValue(alvorioApplication, "AlvorioApplication.get(this)");
    // Injection must run before the action dispatch below, since the top-up path and several
    // callbacks read presenter and throw if it is still unset.
    alvorioApplication.apiComponent.createPaymentOptions(new SettingsViewModule2(this)).inject(this);

    // The toolbar lookup uses the same lazily created id-to-view map, so the map is built here on
    // first use.
    if (this.$_findViewCache == null) {
      this.$_findViewCache = new HashMap();
    }
    View view = (View) this.$_findViewCache.get(Integer.valueOf(R.id.toolbar));
    if (view == null) {
      view = findViewById(R.id.toolbar);
      this.$_findViewCache.put(Integer.valueOf(R.id.toolbar), view);
    }
    setSupportActionBar((Toolbar) view);
    androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();
    if (actionBar != null) {
      actionBar.setDisplayHomeAsUpEnabled(true);
    }

    // A non-null bundle means the activity is being recreated and the fragment manager restores
    // the earlier fragments, so no initial screen is added again.
    if (bundle == null) {
      Intent intent = getIntent();
      Intrinsics.checkNotNullExpressionValue(intent, "intent");
      String action = intent.getAction();
      if (action != null) {
        // The action's hash code narrows the candidates and equals confirms the exact string. A
        // missing action, or one matching neither case, falls through to the options list.
        int hashCode = action.hashCode();
        if (hashCode != -717620433) {
          if (hashCode == 569349342 && action.equals("ACTION_SHOW_TOP_UP")) {
            AccountLandingPresenter presenter = this.presenter;
            if (presenter != null) {
              // For the top-up action the presenter decides what to show; returning here skips the
              // default list fragment.
              presenter.redirect();
              return;
            } else {
              Intrinsics.throwUninitializedPropertyAccessException("presenter");
              throw null;
            }
          }
        } else if (action.equals("ACTION_SHOW_ADJUST_PAYMENT")) {
          showFragment(new AdjustPaymentsFragment());
          return;
        }
      }
      showFragment(new PaymentOptionsListFragment());
    }
  }

  public final void showFragment(Fragment fragment) {
    FragmentManager fragmentManager = getSupportFragmentManager();
    Intrinsics.checkNotNullExpressionValue(fragmentManager, "supportFragmentManager");
    FragmentTransaction transaction = fragmentManager.beginTransaction();
    Intrinsics.checkNotNullExpressionValue(transaction, "beginTransaction()");
    // Because even the first screen goes on the back stack, the entry count equals the number of
    // screens shown, which onBackPressed relies on.
    transaction.addToBackStack(null);
    transaction.replace(R.id.fragment_container, fragment, null);
    transaction.commit();
  }

  @Override
  public void setAmountListener(ChoosePaymentsAmountFragment.Listener listener) {
    Intrinsics.checkNotNullParameter(listener, "listener");
    ChoosePaymentsAmountFragment amountFragment = new ChoosePaymentsAmountFragment();
    // The listener is set on the fragment instance directly rather than through arguments, before
    // the transaction is committed.
    amountFragment.listener = listener;
    FragmentManager fragmentManager = getSupportFragmentManager();
    Intrinsics.checkNotNullExpressionValue(fragmentManager, "supportFragmentManager");
    FragmentTransaction transaction = fragmentManager.beginTransaction();
    Intrinsics.checkNotNullExpressionValue(transaction, "beginTransaction()");
    transaction.replace(R.id.fragment_container, amountFragment, null);
    transaction.addToBackStack(null);
    transaction.commit();
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem menuItem) {
    Intrinsics.checkNotNullParameter(menuItem, "item");
    // Only the toolbar up arrow is handled here; it goes through onBackPressed so it follows the
    // same one-entry rule.
    if (menuItem.getItemId() != android.R.id.home) {
      return super.onOptionsItemSelected(menuItem);
    }
    onBackPressed();
    return true;
  }

  @Override
  public void onBackPressed() {
    FragmentManager fragmentManager = getSupportFragmentManager();
    Intrinsics.checkNotNullExpressionValue(fragmentManager, "supportFragmentManager");
    // Popping the last entry would leave the container empty, so with one entry or fewer the
    // activity finishes instead. Example: list then adjust gives two entries; the first back
    // returns to the list and the second finishes.
    if (fragmentManager.getBackStackEntryCount() <= 1) {
      finish();
    } else {
      super.onBackPressed();
    }
  }

  @Override
  public void onRefreshComplete() {
    showFragment(new TopUpPaymentFragment());
  }

  @Override
  public void onRetry() {
    showFragment(new UnableToPayFragment());
  }

  @Override
  public void onDismiss() {
    showFragment(new MakePaymentFragment());
  }

  @Override
  public void initialize(Context context) {
    // A null context is ignored; otherwise the help page link from the string resources is opened
    // through AppUtils.
    if (context != null) {
      AppUtils.openUrl(context, context.getString(R.string.pay_later_disclaimer_external_help_page_link));
    }
  }

  @Override
  public void onShowHelp(String title, String body) {
    Intrinsics.checkNotNullParameter(title, "title");
    Intrinsics.checkNotNullParameter(body, "body");
    Intrinsics.checkNotNullParameter(title, "title");
    Intrinsics.checkNotNullParameter(body, "body");
    Fragment helpFragment = new AdjustPaymentsWhySuggestHelpFragment();
    // Title and body travel as fragment arguments under the keys text_title and text_body.
    helpFragment.setArguments(BundleKt.bundleOf(
        new Pair("text_title", title),
        new Pair("text_body", body)));

    FragmentManager fragmentManager = getSupportFragmentManager();
    Intrinsics.checkNotNullExpressionValue(fragmentManager, "supportFragmentManager");
    FragmentTransaction transaction = fragmentManager.beginTransaction();
    Intrinsics.checkNotNullExpressionValue(transaction, "beginTransaction()");
    transaction.replace(R.id.fragment_container, helpFragment, null);
    transaction.addToBackStack(null);
    transaction.commit();
  }

  @Override
  public void showError() {
    AccountLandingPresenter presenter = this.presenter;
    if (presenter != null) {
      presenter.redirect();
    } else {
      Intrinsics.throwUninitializedPropertyAccessException("presenter");
      throw null;
    }
  }

  @Override
  public void hideLoading() {
    showFragment(new AdjustPaymentsFragment());
  }

  @Override
  public void showLoading() {
    AccountLandingPresenter presenter = this.presenter;
    if (presenter != null) {
      presenter.redirect();
    } else {
      Intrinsics.throwUninitializedPropertyAccessException("presenter");
      throw null;
    }
  }

  @Override
  public void onProgress(int i) {
    Fragment fragment = new AddPaymentMethodFragment();
    // Example: onProgress(42) opens the add-payment-method screen with ARG_CONSUMER_ID set to the
    // boxed integer 42.
    Bundle bundle = BundleKt.bundleOf(new Pair("ARG_CONSUMER_ID", Integer.valueOf(i)));
    fragment.setArguments(bundle);
    showFragment(fragment);
  }

  public static final class IntentFactory {
    /**
     * Builds an explicit intent with no action, so the activity starts on the payment options list
     * unless a caller adds one of the handled actions.
     */
    public static final Intent createIntent(Context context) {
      Intrinsics.checkNotNullParameter(context, "context");
      return new Intent(context, PaymentOptionsActivity.class);
    }
  }
}
