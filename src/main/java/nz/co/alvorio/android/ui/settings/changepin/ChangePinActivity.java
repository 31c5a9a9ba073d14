/*
 * Runs the PIN settings flow by hosting one ChangePinFragment page at a time and reacting to each
 * PIN the fragment reports. The intent extra "extra_pin_page" picks the title and first page, with
 * EnterPin used when the extra is absent. onPinEntered branches on which page sent the PIN:
 * EnterPin and an unset new PIN are checked against the stored hash by the presenter's interactor,
 * NewPin is kept on the presenter and leads to ConfirmPin, and a matching confirmation is saved.
 * The presenter's newPin field is the state shared between the NewPin and ConfirmPin pages.
 */
package nz.co.alvorio.android.ui.settings.changepin;

import android.app.Activity;
import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import au.com.koganenergy.android.app.R;

import app.analytics.AnalyticsTracker;
import app.di.ContractModule;
import app.presenter2.ChangePinPresenterHolder;
import app.presenter2.ChangePinResultCallback;
import app.presenter2.NewPinResultCallback;
import app.core.state.ApplicationState;
import app.ui.contract.FilterTag;
import app.ui.settings.changepin.ChangePinClickListener;
import app.ui.util.Dialogs;
import nz.co.alvorio.android.ui.BaseActivity;

public class ChangePinActivity extends BaseActivity implements ChangePinFragment.PinEntryListener, FilterTag {
    public static final String CLASS_TAG = BaseActivity.class.getSimpleName();

    public AnalyticsTracker analyticsTracker;
    public ChangePinPresenterHolder presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must run before anything below, because the presenter and its view are read in
        // this method.
        getAlvorioApplication().apiComponent.createChangePinActivity(new ContractModule(this)).inject(this);
        setContentView(R.layout.activity_settings_change_pin);
        setTitle(R.string.changePinSetting_title);
        // The fragment is added only on first creation; after recreation the fragment manager
        // restores the existing page, and adding another would stack a duplicate.
        if (savedInstanceState == null) {
            // A missing extra casts to null, which selects the default EnterPin page below and
            // leaves the changePinSetting_title title set above.
            ChangePinFragment.PinPage origin = (ChangePinFragment.PinPage) getIntentExtras().getSerializable("extra_pin_page");
            if (origin != null) {
                switch (origin) {
                case EnterPin:
                    setTitle(R.string.change_pin);
                    break;
                case NewPin:
                    setTitle(R.string.enable_pin);
                    break;
                case ConfirmPin:
                    setTitle(R.string.disable_pin);
                    break;
                }
            }
            if (origin == null) {
                // The cast throws ClassCastException if the presenter's view is not a
                // ChangePinActivity.
                ChangePinActivity activity = (ChangePinActivity) presenter.view;
                // Only the default path records this screen; pages opened from the extra track
                // nothing here.
                activity.analyticsTracker.trackScreen("Security - PIN Authentication");
                FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
                transaction.add(R.id.pin_fragment_container, ChangePinFragment.newInstance(ChangePinFragment.PinPage.EnterPin));
                transaction.commit();
            } else {
                FragmentTransaction transaction = ((ChangePinActivity) presenter.view).getSupportFragmentManager().beginTransaction();
                transaction.add(R.id.pin_fragment_container, ChangePinFragment.newInstance(origin));
                transaction.commit();
            }
        }
    }


    @Override
    public void onPause() {
        super.onPause();
        // Leaving the foreground always ends the flow, so a half-entered PIN change is never
        // resumed. The isFinishing guard skips a second finish, for example after the confirm
        // branch has already called finish.
        if (!isFinishing()) {
            finish();
        }
    }

    @Override
    public void onPinEntered(String pin, ChangePinFragment.PinPage origin) {
        // origin is the page that produced the PIN, as passed by ChangePinFragment.
        switch (origin) {
        case EnterPin:
            // The entered PIN is checked against the stored hash, and NewPinResultCallback
            // receives the outcome.
            presenter.pinInteractor.runBooleanRequest(pin, presenter.pinStore2.getPinHash(), new NewPinResultCallback(presenter));
            break;
        case NewPin: {
            // The first entry is kept on the presenter so the ConfirmPin page can compare the
            // second entry against it.
            presenter.newPin = pin;
            ChangePinActivity activity = (ChangePinActivity) presenter.view;
            activity.analyticsTracker.trackScreen("Security - Confirm PIN");
            FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
            // The four animations cover enter, exit, pop-enter and pop-exit, so pressing back
            // slides the NewPin page in from the left.
            transaction.setCustomAnimations(R.anim.slide_in_from_right, R.anim.slide_out_to_left, R.anim.slide_in_from_left,
                    R.anim.slide_out_to_right);
            // Adding to the back stack lets back return to the NewPin page rather than leave the
            // activity.
            transaction.addToBackStack(null);
            transaction.replace(R.id.pin_fragment_container, ChangePinFragment.newInstance(ChangePinFragment.PinPage.ConfirmPin), null);
            transaction.commit();
            break;
        }
        case ConfirmPin: {
            String newPin = presenter.newPin;
            if (newPin == null) {
                // No new PIN was chosen in this flow, so the entered PIN is checked instead
                presenter.pinInteractor.runBooleanRequest(pin, presenter.pinStore2.getPinHash(), new ChangePinResultCallback(presenter));
            } else if (pin.equals(newPin)) {
                // Only reached when both entries are equal, e.g. "1234" then "1234"; the usesPin
                // flag is then set and persisted.
                presenter.pinStore.saveHashedPin(pin);
                ApplicationState applicationState = presenter.state;
                applicationState.usesPin = true;
                applicationState.save();
                Activity activity = (ChangePinActivity) presenter.view;
                // RESULT_OK tells the calling screen that a PIN is now stored.
                activity.setResult(Activity.RESULT_OK);
                activity.finish();
            } else {
                // On a mismatch such as "1234" then "1243", an alert is shown and newPin is kept,
                // so the next confirmation is again compared with the first entry.
                ChangePinActivity activity = (ChangePinActivity) presenter.view;
                ChangePinClickListener listener = new ChangePinClickListener(activity);
                Dialogs.showAlertDialog(activity, activity.getResources().getString(R.string.pin_entry_missmatch),
                        activity.getResources().getString(R.string.error_invalidPinTitle), listener,
                        R.drawable.ic_dialog_alert);
            }
            break;
        }
        }
    }
}
