/*
 * Handles the outcome of a PIN or fingerprint login on the enter-PIN screen. The login
 * interactor's boolean result arrives in onResult, which posts to the Otto bus a MessageEvent
 * carrying pinToken on success or an EmptyEventD on failure. The @Subscribe handlers here then
 * save a first PIN hash, offer fingerprint login, escalate invalid-PIN alerts, or route onward
 * through completeLogin. Those handlers run only while this object is registered with the bus, and
 * the view contract is cast to EnterPinActivity throughout.
 */
package app.presenter2;

import android.content.Intent;

import au.com.koganenergy.android.app.R;

import nz.co.alvorio.android.core.TimeoutDetector;
import nz.co.alvorio.android.model.analytics.AnalyticsParameter;
import nz.co.alvorio.android.ui.home.HomeActivity;
import nz.co.alvorio.android.ui.loading.LoadingDialog;
import nz.co.alvorio.android.ui.login.EnterPinActivity;
import nz.co.alvorio.android.ui.meter.EnterMeterReadingActivity;
import nz.co.alvorio.android.ui.register.IntroActivity;
import nz.co.alvorio.android.ui.quavavik.QuavaVikActivity;

import app.core.rx.EmptyAction;
import app.core.rx.EmptyEventD;
import app.core.rx.EmptyResult;
import app.core.rx.MessageEvent;
import app.core.state.ApplicationState;
import app.presenter.BooleanRequestInteractor;
import app.presenter.DeviceMetricsReporter;
import app.presenter.ImprintPreferences;
import app.presenter.LogoutController;
import app.presenter.PinStore;
import app.presenter.PinStore2;
import app.presenter.PreferenceStore;
import app.presenter.PreferencesHolder;
import app.presenter.PreferencesStore;
import app.presenter.PreferencesWrapper;
import app.ui.contract.LoginTag;
import app.ui.login.fingerprint.PinCancelClickListener;
import app.ui.login.fingerprint.UseFingerprintClickListener;
import app.ui.login.fingerprint.UsePinClickListener;
import app.ui.util.AppUtils;
import app.ui.util.Dialogs;

public class PinLoginPresenter implements BooleanRequestInteractor.BooleanResultCallback {
   /**
    * Carries the result events posted by onResult back to this presenter's own handlers.
    */
   public final com.squareup.otto.Bus eventBus;
   public final LoginTag sessionStore;
   public final ApplicationState analytics;
   public final BooleanRequestInteractor loginInteractor;
   public final PreferencesWrapper preferences;
   public final PreferenceStore preferenceReader;
   public final PreferencesStore preferenceWriter;
   public final PinStore2 authStatus;
   public final PinStore routingInteractor;
   public final PreferencesHolder accountInteractor;
   public final ImprintPreferences revokeInteractor;
   public final DeviceMetricsReporter loadingInteractor;
   public final LogoutController postRevokeInteractor;
   public final TimeoutDetector timeoutDetector;
   /**
    * When false, the MessageEvent handler skips the fingerprint prompt and goes straight to
    * completeLogin.
    */
   public boolean fingerprintEnabled;
   /**
    * Read by the EmptyEventD handler to pick which invalid-PIN alert to show.
    */
   public int invalidPinCount = 0;
   /**
    * Routing inputs for completeLogin, tested in this order: goToQuavaVik, then meterReadingId,
    * then both redirect flags together.
    */
   public boolean goToQuavaVik;
   public boolean hasRedirectIntent;
   public boolean isRedirectPending;
   /**
    * An int field starts at 0, which already passes completeLogin's >= 0 test, so the
    * meter-reading route is taken unless a negative id is set.
    */
   public int meterReadingId;
   /**
    * Sent as the MessageEvent payload on success, and saved as the hashed PIN when none is stored
    * yet.
    */
   public String pinToken;

   public PinLoginPresenter(LoginTag sessionStore, com.squareup.otto.Bus eventBus, ApplicationState analytics, BooleanRequestInteractor loginInteractor, PreferencesWrapper preferences, PreferenceStore pinInteractor, PreferencesStore deviceInteractor, PinStore2 authStatus, PinStore routingInteractor, PreferencesHolder accountInteractor, ImprintPreferences revokeInteractor, DeviceMetricsReporter loadingInteractor, LogoutController postRevokeInteractor, TimeoutDetector timeoutDetector) {
      this.sessionStore = sessionStore;
      this.analytics = analytics;
      this.eventBus = eventBus;
      this.loginInteractor = loginInteractor;
      this.preferences = preferences;
      this.preferenceReader = pinInteractor;
      this.preferenceWriter = deviceInteractor;
      this.authStatus = authStatus;
      this.routingInteractor = routingInteractor;
      this.accountInteractor = accountInteractor;
      this.revokeInteractor = revokeInteractor;
      this.loadingInteractor = loadingInteractor;
      this.postRevokeInteractor = postRevokeInteractor;
      this.timeoutDetector = timeoutDetector;
   }

   /**
    * Device metrics are sent before any routing, so every branch reports them. Only the first
    * matching branch runs: QuavaVik, then meter reading (the current intent's extras are copied
    * and the transition has no animation), then a pending redirect that also has an intent, and
    * otherwise the home screen. Only the home branch logs the success event and finishes this
    * activity. Only the redirect and home branches reset the timeout detector.
    */
   public final void completeLogin() {
      this.loadingInteractor.sendDeviceMetrics();
      if(this.goToQuavaVik) {
         ((EnterPinActivity)this.sessionStore).startActivity(QuavaVikActivity.newIntent((EnterPinActivity)this.sessionStore));
      } else if(this.meterReadingId >= 0) {
         ((EnterPinActivity)this.sessionStore).startActivity((new Intent((EnterPinActivity)this.sessionStore, EnterMeterReadingActivity.class)).putExtras(((EnterPinActivity)this.sessionStore).getIntent().getExtras()));
         ((EnterPinActivity)this.sessionStore).overridePendingTransition(0, 0);
      } else if(this.isRedirectPending && this.hasRedirectIntent) {
         ((EnterPinActivity)this.sessionStore).getAlvorioApplication().timeoutDetector.reset();
         AppUtils.withNewTaskFlags(((EnterPinActivity)this.sessionStore).lastNotificationIntent);
         ((EnterPinActivity)this.sessionStore).startActivity(((EnterPinActivity)this.sessionStore).lastNotificationIntent);
      } else {
         ((EnterPinActivity)this.sessionStore).analytics8.logEvent("PIN login successful", new AnalyticsParameter[0]);
         ((EnterPinActivity)this.sessionStore).getAlvorioApplication().timeoutDetector.reset();
         ((EnterPinActivity)this.sessionStore).startActivity(HomeActivity.createIntentForSection((EnterPinActivity)this.sessionStore, R.id.btn_balance).setFlags(67174400));
         ((EnterPinActivity)this.sessionStore).finish();
      }

   }

   /**
    * usesPin is cleared and the application state is saved before logout is called, so the stored
    * state stops recording PIN use. The loading dialog is shown first.
    */
   public void revokeAccess() {
      LoadingDialog.showLoadingDialog((EnterPinActivity)this.sessionStore, false);
      ((EnterPinActivity)this.sessionStore).analytics8.logEvent("Access revoked - too many incorrect PIN entries", new AnalyticsParameter[0]);
      this.analytics.usesPin = false;
      this.analytics.save();
      this.postRevokeInteractor.logout();
   }

   @Override
   public void onResult(Boolean loginResponse) {
      // Unboxing the Boolean makes a null response throw NullPointerException. True posts the
      // entered pinToken; false posts the failure event handled by onEvent(EmptyEventD).
      if(loginResponse) {
         this.eventBus.post(new MessageEvent(this.pinToken));
      } else {
         this.eventBus.post(new EmptyEventD());
      }

   }

   @com.squareup.otto.Subscribe
   public void onEvent(MessageEvent event) {
      // A successful PIN clears the timed-out flag before any routing.
      this.timeoutDetector.timedOut = false;
      // A hash is saved only when none is stored yet, so an existing hash is left as is. The value
      // saved is the pinToken carried by the event.
      if(this.authStatus.getPinHash() == null) {
         this.routingInteractor.saveHashedPin(event.message);
      }

      // offer fingerprint login once, unless the user already answered
      if(this.fingerprintEnabled && !this.preferences.preferences.contains(this.preferences.context.getString(R.string.pref_opted_imprint))) {
         // The loading dialog is dismissed before the prompt. The positive button gets
         // UseFingerprintClickListener and the negative gets UsePinClickListener, both given the
         // activity. completeLogin is not called on this branch.
         LoadingDialog.dismissLoadingDialog((EnterPinActivity)this.sessionStore);
         EnterPinActivity activity = (EnterPinActivity)this.sessionStore;
         new Dialogs.AlertBuilder(activity).setTitle(R.string.use_fingerprint_auth_to_log_in)
               .setMessage(activity.getString(R.string.use_fingerprint_auth_message, activity.getString(R.string.brand_name)))
               .setPositiveButton(R.string.use_fingerprint_auth, new UseFingerprintClickListener(activity))
               .setNegativeButton(R.string.no_thanks, new UsePinClickListener(activity)).show();
      } else {
         this.completeLogin();
      }

   }

   @com.squareup.otto.Subscribe
   public void onEvent(EmptyEventD event) {
      LoadingDialog.dismissLoadingDialog((EnterPinActivity)this.sessionStore);
      // Worked mapping: a count of 0 or 1 gives the first invalid-PIN text, 2 the second, and 5 or
      // more the device-revoked confirmation with PinCancelClickListener. Counts of 3 and 4 fall
      // through to the third text in the final else.
      if(this.invalidPinCount <= 1) {
         Dialogs.showTitledAlert((EnterPinActivity)this.sessionStore, R.string.error_invalidPinText, R.string.error_invalidPinTitle);
      } else if(this.invalidPinCount == 2) {
         Dialogs.showTitledAlert((EnterPinActivity)this.sessionStore, R.string.error_invalidPinSecondText, R.string.error_invalidPinTitle);
      } else if(this.invalidPinCount >= 5) {
         Dialogs.showConfirmAlert((EnterPinActivity)this.sessionStore, R.string.error_deviceRevoked, new PinCancelClickListener((EnterPinActivity)this.sessionStore));
      } else {
         Dialogs.showTitledAlert((EnterPinActivity)this.sessionStore, R.string.error_invalidPinThirdText, R.string.error_invalidPinTitle);
      }

   }

   @com.squareup.otto.Subscribe
   public void onEvent(EmptyAction event) {
      // Fingerprint success logs its own analytics event, then routes through the same
      // completeLogin as a PIN login.
      LoadingDialog.dismissLoadingDialog((EnterPinActivity)this.sessionStore);
      ((EnterPinActivity)this.sessionStore).analytics8.logEvent("Fingerprint login successful", new AnalyticsParameter[0]);
      this.completeLogin();
   }

   @com.squareup.otto.Subscribe
   public void onEvent(EmptyResult event) {
      // Opens the intro screen with new-task flags and an extra_redirect of "enter_credentials",
      // then finishes this activity.
      LoadingDialog.dismissLoadingDialog((EnterPinActivity)this.sessionStore);
      ((EnterPinActivity)this.sessionStore).startActivity(AppUtils.withNewTaskFlags(IntroActivity.createIntent((EnterPinActivity)this.sessionStore).putExtra("extra_redirect", "enter_credentials")));
      ((EnterPinActivity)this.sessionStore).finish();
   }
}
