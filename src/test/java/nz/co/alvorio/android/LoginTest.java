package nz.co.alvorio.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.text.InputType;
import android.text.method.PasswordTransformationMethod;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import au.com.koganenergy.android.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import app.analytics.AppUtilsKt;
import nz.co.alvorio.android.core.AlvorioApplication;
import nz.co.alvorio.android.ui.home.HomeActivity;
import nz.co.alvorio.android.ui.login.EnterPinActivity;
import nz.co.alvorio.android.ui.login.StartActivity;
import nz.co.alvorio.android.ui.register.ConfirmPinFragment;
import nz.co.alvorio.android.ui.register.EnterCredentialsActivity;
import nz.co.alvorio.android.ui.register.IntroActivity;
import nz.co.alvorio.android.ui.register.RegisterPinFragment;
import nz.co.alvorio.android.ui.register.ResetPinActivity;

@RunWith(RobolectricTestRunner.class)
public class LoginTest extends StubServerTest {
    /** From the start through the intro to the login form. */
    static Activity openLogin() throws Exception {
        AlvorioApplication application = (AlvorioApplication) RuntimeEnvironment.getApplication();
        Activity start = LaunchApp.open(new Intent(application, StartActivity.class));
        Activity intro = LaunchApp.open(shadowOf(start).getNextStartedActivity());
        LaunchApp.tap(intro.findViewById(R.id.introFragment_login));
        Intent credentials = shadowOf(intro).getNextStartedActivity();
        assertEquals(EnterCredentialsActivity.class.getName(), credentials.getComponent().getClassName());
        return LaunchApp.open(credentials);
    }

    /** The alert dialog on screen, once its window is laid out. */
    static AlertDialog alert() {
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    /** Opens the login form and submits the given credentials. */
    static Activity submitLogin(String email, String password) throws Exception {
        Activity login = openLogin();
        ((EditText) login.findViewById(R.id.enterCredentialsFragment_email)).setText(email);
        ((EditText) login.findViewById(R.id.enterCredentialsFragment_password)).setText(password);
        LaunchApp.tap(login.findViewById(R.id.enterCredentialsFragment_login));
        return login;
    }

    @Test
    public void wrongPasswordShowsAnErrorAndStaysLoggedOut() throws Exception {
        Activity login = submitLogin("demo@example.co.nz", "wrong");
        assertNull(LaunchApp.awaitNextStarted(login));
        assertNotNull(ShadowDialog.getLatestDialog());
        assertNull(((AlvorioApplication) RuntimeEnvironment.getApplication()).userState.ot);
    }

    /** A login whose email is not verified yet says so; its OK opens the web login. */
    @Test
    public void unverifiedEmailOpensTheWebLogin() throws Exception {
        restartWithSeed(seed -> seed.getAsJsonObject("user").addProperty("unverified", true));

        Activity login = submitLogin("demo@example.co.nz", "Password1");
        assertNull(LaunchApp.awaitNextStarted(login));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(shadowOf(dialog).getMessage().toString().contains("demo@example.co.nz"));
        LaunchApp.tap(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        shadowOf(Looper.getMainLooper()).idle();
        Intent web = shadowOf(login).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        // The website's sign-in page, which the stub server answers.
        assertEquals("http://127.0.0.1:8089", web.getDataString());
        assertTrue(browse(web.getDataString()), browse(web.getDataString()).matches("(?s)200 .*Sign in.*"));
    }

    @Test
    public void logInWithEmailAndPassword() throws Exception {
        AlvorioApplication application = (AlvorioApplication) RuntimeEnvironment.getApplication();
        Activity login = submitLogin("demo@example.co.nz", "Password1");
        // The password is hidden as it is typed; the email field takes an email address.
        assertTrue(((EditText) login.findViewById(R.id.enterCredentialsFragment_password)).getTransformationMethod() instanceof PasswordTransformationMethod);
        assertEquals(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS,
                ((EditText) login.findViewById(R.id.enterCredentialsFragment_email)).getInputType());

        // A successful login stores the issued token and goes back to the intro, which redirects
        // to choosing a PIN.
        Intent next = LaunchApp.awaitNextStarted(login);
        assertNotNull("nothing started after logging in", next);
        assertEquals("reset_pin", next.getStringExtra("extra_redirect"));
        assertNotNull(application.userState.ot);
        Activity redirect = LaunchApp.open(next);
        assertEquals(ResetPinActivity.class.getName(),
                shadowOf(redirect).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void skipPinOpensHome() throws Exception {
        Activity login = LoginTest.submitLogin("demo@example.co.nz", "Password1");
        Activity intro = LaunchApp.open(LaunchApp.awaitNextStarted(login));
        Activity resetPin = LaunchApp.open(shadowOf(intro).getNextStartedActivity());
        LaunchApp.tap(resetPin.findViewById(R.id.skip_pin_button));
        Intent home = shadowOf(resetPin).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        AlvorioApplication application = (AlvorioApplication) RuntimeEnvironment.getApplication();
        assertFalse(application.userState.usesPin);
        assertTrue(resetPin.isFinishing());

        Activity activity = LaunchApp.open(home);
        assertFalse(activity.isFinishing());
        assertNotNull(activity.findViewById(R.id.action_cart));
    }

    /** The login form's forgot-password link sends the reset and says where it went. */
    @Test
    public void forgotPasswordSendsTheResetEmail() throws Exception {
        Activity login = openLogin();
        ((EditText) login.findViewById(R.id.enterCredentialsFragment_email)).setText("demo@example.co.nz");
        LaunchApp.tap(login.findViewById(R.id.enterCredentialsFragment_forgotPassword));
        shadowOf(Looper.getMainLooper()).idle();
        // Done on an address that is not valid sends nothing, and no loading dialog blocks the form.
        EditText email = login.findViewById(R.id.forgotPasswordFragment_email);
        email.setText("demo@");
        email.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_DONE);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(((androidx.fragment.app.FragmentActivity) login).getSupportFragmentManager()
                .findFragmentByTag(nz.co.alvorio.android.ui.loading.LoadingDialog.class.getName()));
        email.setText("demo@example.co.nz");
        LaunchApp.tap(login.findViewById(R.id.forgotPasswordFragment_sendBtn));
        TextView sent = null;
        for (int i = 0; i < 200 && sent == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
            sent = login.findViewById(R.id.forgotPasswordSentFragment_blurb);
        }
        assertTrue(sent.getText().toString().contains("demo@example.co.nz"));
        LaunchApp.tap(login.findViewById(R.id.forgotPasswordSentFragment_backBtn));
        assertTrue(login.isFinishing());
    }

    /** Logs in; returns the screen that asks for a PIN. */
    static ResetPinActivity logInToThePinScreen() throws Exception {
        Activity login = submitLogin("demo@example.co.nz", "Password1");
        Activity intro = LaunchApp.open(LaunchApp.awaitNextStarted(login));
        return (ResetPinActivity) LaunchApp.open(shadowOf(intro).getNextStartedActivity());
    }

    /** Logs in and chooses the PIN, as the screens after login ask; returns the PIN screen. */
    static ResetPinActivity logInAndChoosePin(String pin) throws Exception {
        ResetPinActivity resetPin = logInToThePinScreen();
        ((RegisterPinFragment) resetPin.getSupportFragmentManager().findFragmentByTag("fragment_register_pin"))
                .onPinEntered(null, pin);
        shadowOf(Looper.getMainLooper()).idle();
        ((ConfirmPinFragment) resetPin.getSupportFragmentManager().findFragmentById(R.id.pin_fragment_container))
                .onPinEntered(null, pin);
        return resetPin;
    }

    @Test
    public void choosePinStoresItsHashAndOpensHome() throws Exception {
        ResetPinActivity resetPin = logInAndChoosePin("1357");

        assertEquals(HomeActivity.class.getName(),
                shadowOf(resetPin).getNextStartedActivity().getComponent().getClassName());
        AlvorioApplication application = (AlvorioApplication) RuntimeEnvironment.getApplication();
        assertTrue(application.userState.usesPin);
        String hash = resetPin.pinController.pinInteractor.preferences.getString("pinHash", null);
        assertTrue(AppUtilsKt.verifyPassword("1357", hash));
        // The hash is stretched with OWASP's PBKDF2-HMAC-SHA1 count, which the stored value names.
        assertEquals("1300000", hash.split(":")[0]);
    }

    /** Types the PIN into the step on the PIN screen, which opens empty; returns that step. */
    static Fragment typePin(ResetPinActivity resetPin, String pin) {
        shadowOf(Looper.getMainLooper()).idle();
        Fragment step = resetPin.getSupportFragmentManager().findFragmentById(R.id.pin_fragment_container);
        EditText input = step.getView().findViewById(R.id.pin_input);
        assertEquals("", input.getText().toString());
        input.setText(pin);
        return step;
    }

    /** After a mismatch, OK goes back to choosing the PIN, which opens empty as the first time. */
    @Test
    public void aMismatchChoosesThePinAgain() throws Exception {
        ResetPinActivity resetPin = logInToThePinScreen();
        LaunchApp.tap(alert().getButton(DialogInterface.BUTTON_POSITIVE)); // use a PIN
        typePin(resetPin, "1357");
        typePin(resetPin, "2468"); // the confirmation doesn't match
        LaunchApp.tap(alert().getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals(RegisterPinFragment.class, typePin(resetPin, "2468").getClass());
        typePin(resetPin, "2468");
        assertEquals(HomeActivity.class.getName(), LaunchApp.awaitNextStarted(resetPin).getComponent().getClassName());
        assertTrue(AppUtilsKt.verifyPassword("2468", resetPin.pinController.pinInteractor.preferences.getString("pinHash", null)));
    }

    /** Logs in, chooses the PIN and starts the app again, as a new process; returns the PIN screen. */
    static EnterPinActivity pinScreenOnTheNextStart() throws Exception {
        return pinScreenOnTheNextStart(() -> { });
    }

    /** As above, running the given step before the app starts again. */
    static EnterPinActivity pinScreenOnTheNextStart(Runnable beforeRestart) throws Exception {
        shadowOf(logInAndChoosePin("1357")).getNextStartedActivity(); // home, after choosing
        beforeRestart.run();
        return startAgain();
    }

    /** Starts the app again, as a new process finds it; returns the PIN screen it asks for. */
    static EnterPinActivity startAgain() throws Exception {
        AlvorioApplication application = (AlvorioApplication) RuntimeEnvironment.getApplication();
        application.userState.demoMode = false;
        Activity start = LaunchApp.open(new Intent(application, StartActivity.class));
        Intent next = shadowOf(start).getNextStartedActivity();
        assertEquals(EnterPinActivity.class.getName(), next.getComponent().getClassName());
        EnterPinActivity enterPin = (EnterPinActivity) LaunchApp.open(next);
        shadowOf(Looper.getMainLooper()).idle();
        return enterPin;
    }

    /** Gives the device a fingerprint reader with one finger enrolled. */
    static org.robolectric.shadows.ShadowFingerprintManager enrolFingerprint() {
        android.app.Application application = RuntimeEnvironment.getApplication();
        org.robolectric.shadows.ShadowFingerprintManager fingerprints = org.robolectric.shadow.api.Shadow.extract(
                application.getSystemService(android.hardware.fingerprint.FingerprintManager.class));
        shadowOf(application.getPackageManager()).setSystemFeature(android.content.pm.PackageManager.FEATURE_FINGERPRINT, true);
        fingerprints.setIsHardwareDetected(true);
        fingerprints.setDefaultFingerprints(1);
        return fingerprints;
    }

    /** The next start asks for the PIN: a wrong one keeps the PIN screen, the right one opens home. */
    @Test
    public void unlockWithPinOnTheNextStart() throws Exception {
        EnterPinActivity enterPin = pinScreenOnTheNextStart();
        // Before anything is typed, the PIN's slots show as empty boxes.
        for (TextView slot : enterPin.pinContainer.pinSlots) {
            assertNotNull(slot.getBackground());
        }

        enterPin.pinContainer.pinInput.setText("2468");
        assertNull(LaunchApp.awaitNextStarted(enterPin));
        assertEquals(1, enterPin.pinPresenter.invalidPinCount);

        enterPin.pinContainer.pinInput.setText("1357");
        assertEquals(HomeActivity.class.getName(), LaunchApp.awaitNextStarted(enterPin).getComponent().getClassName());
    }

    /**
     * With a fingerprint enrolled, the PIN screen offers fingerprint unlock once the PIN is right;
     * taken up, the next start asks for the finger, and a recognised one opens home.
     */
    @Test
    public void unlockWithFingerprintOnTheNextStart() throws Exception {
        org.robolectric.shadows.ShadowFingerprintManager[] fingerprints = new org.robolectric.shadows.ShadowFingerprintManager[1];
        EnterPinActivity enterPin = pinScreenOnTheNextStart(() -> fingerprints[0] = enrolFingerprint());
        AlertDialog shown = ShadowAlertDialog.getLatestAlertDialog();
        enterPin.pinContainer.pinInput.setText("1357");
        for (int wait = 0; wait < 200 && ShadowAlertDialog.getLatestAlertDialog() == shown; wait++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        LaunchApp.tap(alert().getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals(HomeActivity.class.getName(), LaunchApp.awaitNextStarted(enterPin).getComponent().getClassName());

        EnterPinActivity again = startAgain();
        assertTrue("fingerprint dialog", again.pinHelper.isResumed());
        fingerprints[0].authenticationSucceeds();
        assertEquals(HomeActivity.class.getName(), LaunchApp.awaitNextStarted(again).getComponent().getClassName());
    }

    /** With a fingerprint enrolled, choosing the PIN after login offers fingerprint unlock; taken up, the next start asks for the finger. */
    @Test
    public void choosePinOffersFingerprintUnlock() throws Exception {
        enrolFingerprint();
        ResetPinActivity resetPin = logInAndChoosePin("1357");
        assertEquals(resetPin.getString(R.string.use_fingerprint_auth_to_log_in), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        LaunchApp.tap(alert().getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals(HomeActivity.class.getName(), LaunchApp.awaitNextStarted(resetPin).getComponent().getClassName());
        EnterPinActivity again = startAgain();
        assertTrue("fingerprint dialog", again.pinHelper.isResumed());
        // "Use PIN" closes the finger's dialog for the PIN screen.
        LaunchApp.tap(again.pinHelper.getView().findViewById(R.id.fingerprint_use_pin_btn));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(again.pinHelper.isAdded());
        assertTrue(again.pinContainer.isShown());
    }

    /** Asserts the PIN screen revoked the device's token and sends the user back to log in. */
    void assertAccessRevoked(EnterPinActivity enterPin, int tokensBefore) throws Exception {
        Intent intro = LaunchApp.awaitNextStarted(enterPin);
        assertEquals(IntroActivity.class.getName(), intro.getComponent().getClassName());
        assertEquals("enter_credentials", intro.getStringExtra("extra_redirect"));
        assertEquals(tokensBefore - 1, server.tokenCount());
        AlvorioApplication application = (AlvorioApplication) RuntimeEnvironment.getApplication();
        assertFalse(application.userState.usesPin);
        assertNull(application.userState.ot);
        assertEquals(EnterCredentialsActivity.class.getName(),
                shadowOf(LaunchApp.open(intro)).getNextStartedActivity().getComponent().getClassName());
    }

    /** Forgot PIN: cancel keeps the PIN; yes revokes the device's access and asks for the login again. */
    @Test
    public void forgotPinRevokesAccessAndOpensTheLogin() throws Exception {
        EnterPinActivity enterPin = pinScreenOnTheNextStart();
        int tokens = server.tokenCount();
        LaunchApp.tap(enterPin.findViewById(R.id.enterPin_forgotPin));
        LaunchApp.tap(alert().getButton(DialogInterface.BUTTON_NEGATIVE));
        assertNull(LaunchApp.awaitNextStarted(enterPin));
        assertEquals(tokens, server.tokenCount());

        LaunchApp.tap(enterPin.findViewById(R.id.enterPin_forgotPin));
        LaunchApp.tap(alert().getButton(DialogInterface.BUTTON_POSITIVE));
        assertAccessRevoked(enterPin, tokens);
    }

    /** The fifth wrong PIN says the device is revoked; its OK revokes access as forgot PIN does. */
    @Test
    public void fiveWrongPinsRevokeAccess() throws Exception {
        EnterPinActivity enterPin = pinScreenOnTheNextStart();
        int tokens = server.tokenCount();
        for (int i = 0; i < 5; i++) {
            AlertDialog shown = ShadowAlertDialog.getLatestAlertDialog();
            enterPin.pinContainer.pinInput.setText("2468");
            for (int wait = 0; wait < 200 && ShadowAlertDialog.getLatestAlertDialog() == shown; wait++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(50);
            }
        }
        AlertDialog revoked = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(enterPin.getString(R.string.error_deviceRevoked), shadowOf(revoked).getMessage().toString());
        LaunchApp.tap(revoked.getButton(DialogInterface.BUTTON_POSITIVE));
        assertAccessRevoked(enterPin, tokens);
    }
}
