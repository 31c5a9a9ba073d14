/*
 * Checks the payment screens against the stub server: payment options, top up, paying the balance,
 * adjusting payments, payment methods and the payment date. openFromDrawer logs in, switches to
 * the given account as the account switcher would, reopens home and follows a drawer item, and
 * fromOptions goes one step further into a payment option. Tests that need a different account
 * setup rewrite the server's seed through restartWithSeed before opening anything. settle runs the
 * main looper long enough for requests and their delayed follow-ups to finish. Results are read
 * from the screen's text, the app's user state and the analytics log.
 */
package nz.co.alvorio.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import au.com.koganenergy.android.app.R;

import java.time.Duration;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import androidx.recyclerview.widget.RecyclerView;

import app.core.state.ApplicationState;
import nz.co.alvorio.android.core.AlvorioApplication;
import nz.co.alvorio.android.model.Account;
import nz.co.alvorio.android.ui.changepayment.ChangePaymentDateActivity;
import nz.co.alvorio.android.ui.home.HomeActivity;

@RunWith(RobolectricTestRunner.class)
public class PaymentsTest extends StubServerTest {
    /** Logs in, selects the given account and opens the payment screen the drawer item leads to. */
    static Activity openFromDrawer(String accountNumber, int item) throws Exception {
        Activity home = LaunchApp.home();
        ApplicationState state = ((AlvorioApplication) home.getApplication()).userState;
        // As choosing the account in the account switcher does: it selects the account and starts home afresh.
        Account account = state.getCustomer().getAccount(accountNumber);
        // Both the account and its default property are selected, as the switcher sets both before
        // home restarts.
        state.setSelectedAccount(account);
        state.selectProperty(account.getDefaultProperty());
        // A fresh Instrumentation is enough to drive the lifecycle calls; the old home is paused
        // and stopped so that the new home starts after it, as it would after leaving a screen.
        android.app.Instrumentation instrumentation = new android.app.Instrumentation();
        instrumentation.callActivityOnPause(home);
        instrumentation.callActivityOnStop(home);
        // Home is reopened on its balance section for the newly selected account.
        home = LaunchApp.open(HomeActivity.createIntentForSection(home, R.id.btn_balance));
        // Home opens the account's welcome screen, which the user leaves.
        LaunchApp.awaitNextStarted(home);
        Intent intent = SupportTest.drawer(home, item);
        // A drawer item that starts nothing fails here with a message, not later with a null
        // pointer.
        assertNotNull("the drawer item started nothing", intent);
        return LaunchApp.open(intent);
    }

    /** From the drawer's payment options for the account, taps the option (top up, adjust, make a payment). */
    static Activity fromOptions(String accountNumber, int option) throws Exception {
        Activity options = openFromDrawer(accountNumber, R.id.mainMenu_PaymentOptionsButton);
        LaunchApp.tap(options.findViewById(option));
        // The option's page is shown in the same activity, so after idling the options screen is
        // returned and read as that page.
        shadowOf(Looper.getMainLooper()).idle();
        return options;
    }

    /** Lets the main thread (and its delayed tasks) run while the app's requests are answered. */
    static void settle() throws InterruptedException {
        // No condition ends the loop early. Every call runs all 60 rounds, each idling 100 ms of
        // looper time (so tasks delayed up to 6 s run) and sleeping 50 ms, 3 s of real time in
        // all, while the server replies.
        for (int i = 0; i < 60; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
    }

    static String text(Activity activity) {
        StringBuilder text = new StringBuilder();
        // Text is gathered from the window's whole decor view, not only the content view.
        LaunchApp.collectText(activity.getWindow().getDecorView(), text);
        return text.toString();
    }

    @Test
    public void paymentOptionsListTheAccountsOptions() throws Exception {
        Activity options = openFromDrawer("100298765", R.id.mainMenu_PaymentOptionsButton);
        assertTrue(options.findViewById(R.id.buttonTopUpPayment).isShown());
        assertTrue(options.findViewById(R.id.buttonAdjustPayments).isShown());
        // This account tops up instead of paying its balance, so the make-a-payment button is
        // hidden.
        assertFalse(options.findViewById(R.id.buttonMakePayment).isShown());

        LaunchApp.tap(options.findViewById(R.id.buttonTopUpPayment));
        shadowOf(Looper.getMainLooper()).idle();
        // Tapping the option replaces the content in the same activity with the amount field.
        assertTrue(options.findViewById(R.id.currentPaymentAmount).isShown());
    }

    @Test
    public void topUpPaysAndTheBalanceRises() throws Exception {
        Activity topUp = fromOptions("100298765", R.id.buttonTopUpPayment);
        ((EditText) topUp.findViewById(R.id.currentPaymentAmount)).setText("50");
        shadowOf(Looper.getMainLooper()).idle();
        LaunchApp.tap(topUp.findViewById(R.id.payButton));
        settle();
        // The server takes the payment, confirms the transaction and the reloaded account shows it.
        ApplicationState state = ((AlvorioApplication) topUp.getApplication()).userState;
        // Credit counts as positive (see unableToPayWhenNothingIsOwed) and this account owes
        // $85.20 (see makePaymentPaysTheBalance), so a $50 top up leaves -85.20 + 50 = -35.20.
        assertEquals(-35.2, state.getSelectedAccount().getBalance(), 0.001);
        assertTrue(text(topUp).contains(topUp.getString(R.string.payment_made_thanks)));
    }

    /** The top up takes whole dollars: a keyboard's decimal point is not taken, and the screen stays up. */
    @Test
    public void topUpAmountTakesDigitsOnly() throws Exception {
        Activity topUp = fromOptions("100298765", R.id.buttonTopUpPayment);
        EditText amount = topUp.findViewById(R.id.currentPaymentAmount);
        // Text committed through an input connection arrives the way a soft keyboard sends it, so
        // the field's own input rules apply to each character, and "29." ends as "29".
        android.view.inputmethod.InputConnection keyboard = amount.onCreateInputConnection(new android.view.inputmethod.EditorInfo());
        for (char key : "29.".toCharArray()) {
            keyboard.commitText(String.valueOf(key), 1);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("29", amount.getText().toString());
        // The rejected point leaves the screen open.
        assertFalse(topUp.isFinishing());
    }

    @Test
    public void preferredPaymentMethodIsChosenFromTopUp() throws Exception {
        Activity topUp = fromOptions("100298765", R.id.buttonTopUpPayment);
        LaunchApp.tap(topUp.findViewById(R.id.buttonChangePaymentMethod));
        shadowOf(Looper.getMainLooper()).idle();
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        ListView list = dialog.findViewById(R.id.paymentMethodFragment_list);
        // The first method is checked when the dialog opens.
        assertEquals(0, list.getCheckedItemPosition());
        SupportTest.tapRow(list, 1);
        // Row 1 picks the second method, and the checkbox keeps it as the preferred one; the
        // positive button must have a label before it is tapped.
        LaunchApp.tap(dialog.findViewById(R.id.paymentMethodFragment_savepreferredCheckbox));
        assertTrue(SupportTest.text(dialog.findViewById(R.id.paymentMethodFragment_btnPositive)).length() > 0);
        LaunchApp.tap(dialog.findViewById(R.id.paymentMethodFragment_btnPositive));
        settle();

        ApplicationState state = ((AlvorioApplication) topUp.getApplication()).userState;
        // The choice becomes the account's preferred method and the cart's method, both id 23, and
        // the screen shows that card.
        assertEquals(23, state.getSelectedAccount().getPreferredPaymentMethod().getId());
        assertEquals(23, state.getCart().paymentMethod.getId());
        assertTrue(text(topUp).contains("Mastercard **** **** **** 5454"));
    }

    /** Restarts the server with the given account on the experience that pays its balance instead of topping up. */
    void payBalanceExperience(String accountNumber) throws Exception {
        restartWithSeed(seed -> {
            // Only the account with the matching number gets the vanilla experience; the others
            // keep theirs, and an unknown number changes nothing.
            for (JsonElement account : seed.getAsJsonObject("customer").getAsJsonArray("accounts")) {
                if (account.getAsJsonObject().get("account_number").getAsString().equals(accountNumber)) {
                    account.getAsJsonObject().addProperty("experience", "vanilla");
                }
            }
        });
    }

    @Test
    public void makePaymentPaysTheBalance() throws Exception {
        payBalanceExperience("100298765");
        Activity options = openFromDrawer("100298765", R.id.mainMenu_MakeAPaymentButton);
        shadowOf(Looper.getMainLooper()).idle();
        // The vanilla experience shows the balance owed as the amount to pay.
        assertEquals("$85.20", ((TextView) options.findViewById(R.id.totalPaymentAmount)).getText().toString());
        LaunchApp.tap(options.findViewById(R.id.payButton));
        settle();
        // The server takes the whole balance and confirms the pending transaction; the reloaded account owes nothing.
        ApplicationState state = ((AlvorioApplication) options.getApplication()).userState;
        // Paying the whole balance brings it to 0, and the screen's amount updates to $0.00.
        assertEquals(0, state.getSelectedAccount().getBalance(), 0.001);
        assertEquals("$0.00", ((TextView) options.findViewById(R.id.totalPaymentAmount)).getText().toString());
        assertTrue(text(options).contains(options.getString(R.string.payment_made_thanks)));
        // The success is logged under the top-up event name here too.
        assertTrue(SettingsTest.analyticsLog(), SettingsTest.analyticsLog().contains("event Top_Up_Payment__Successful_top_up"));
    }

    @Test
    public void unableToPayWhenNothingIsOwed() throws Exception {
        // An account that pays its balance, in credit.
        restartWithSeed(seed -> {
            // The second account in the seed's array is edited, and a positive balance puts it in
            // credit.
            JsonObject account = seed.getAsJsonObject("customer").getAsJsonArray("accounts").get(1).getAsJsonObject();
            account.addProperty("experience", "vanilla");
            account.addProperty("balance", 42.5);
        });
        Activity activity = openFromDrawer("100298765", R.id.mainMenu_MakeAPaymentButton);
        // With nothing owed, the screen shows the credit in its error message instead of offering
        // a payment.
        assertEquals("Amount in credit: $42.50", ((TextView) activity.findViewById(R.id.errorMessage)).getText().toString());
    }

    @Test
    public void adjustPaymentsToTheRecommendedAmount() throws Exception {
        Activity adjust = fromOptions("100298765", R.id.buttonAdjustPayments);
        settle();
        // Once settle has loaded the summary, the screen shows $140.00 before any change.
        assertEquals("$140.00", ((TextView) adjust.findViewById(R.id.currentPaymentAmount)).getText().toString());
        LaunchApp.tap(adjust.findViewById(R.id.confirmButton));
        // Confirming asks again in a dialog, and its positive button sends the update.
        LaunchApp.tap(SupportTest.dialog().getButton(DialogInterface.BUTTON_POSITIVE));
        settle();
        // The summary reloaded after the update shows the amount the server now holds.
        assertEquals("$154.00", ((TextView) adjust.findViewById(R.id.currentPaymentAmount)).getText().toString());
        assertTrue(text(adjust).contains("Your monthly payment is now $154.00"));
        assertTrue(SettingsTest.analyticsLog(), SettingsTest.analyticsLog().contains("event Change_Payment_Amount__Successfully_chan"));
    }

    @Test
    public void addPaymentMethodOpensTheWebWithASingleUseToken() throws Exception {
        Activity topUp = fromOptions("100298765", R.id.buttonTopUpPayment);
        LaunchApp.tap(topUp.findViewById(R.id.buttonChangePaymentMethod));
        shadowOf(Looper.getMainLooper()).idle();
        LaunchApp.tap(ShadowDialog.getLatestDialog().findViewById(R.id.paymentMethodFragment_btnAdd));
        // The add button starts the web sign-in screen, which is opened from the top-up screen's
        // next started intent.
        Activity webAuth = LaunchApp.open(shadowOf(topUp).getNextStartedActivity());
        // Continuing past the app-refresh notice fetches a token and opens the browser with it.
        LaunchApp.tap(SupportTest.dialog().getButton(DialogInterface.BUTTON_POSITIVE));
        Intent browser = LaunchApp.awaitNextStarted(webAuth);
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        // The browser URL holds a token of word characters and a redirect to the payment
        // preferences of property 5002.
        assertTrue(browser.getDataString().matches(".*/login\\?single_use_token=\\w+&redirect_to=/payment-preferences/5002"));
        // The token's success counts for the signed-in web screen.
        assertTrue(SettingsTest.analyticsLog(), SettingsTest.analyticsLog().contains("item_category=Web_Auth___Authenticated"));
        // The login base with the token appended is the website's sign-in, which takes the token.
        assertTrue(browser.getDataString(), browser.getDataString().startsWith("http://127.0.0.1:8089/login?single_use_token="));
        // browse asks the stub server for that URL; (?s) lets .* span the response's lines, which
        // must start with a 200 status and contain Signed in.
        assertTrue(browse(browser.getDataString()).matches("(?s)200 .*Signed in.*"));
    }

    /** An account with no way to pay is offered to add one, on the web. */
    @Test
    public void topUpWithoutPaymentMethodsOffersToAddOne() throws Exception {
        restartWithSeed(seed -> {
            for (JsonElement account : seed.getAsJsonObject("customer").getAsJsonArray("accounts")) {
                if (account.getAsJsonObject().get("account_number").getAsString().equals("100298765")) {
                    // An empty payment_methods array leaves the account with no way to pay.
                    account.getAsJsonObject().add("payment_methods", new com.google.gson.JsonArray());
                }
            }
        });
        Activity options = fromOptions("100298765", R.id.buttonTopUpPayment);
        LaunchApp.tap(options.findViewById(R.id.buttonAddPaymentMethod));
        Intent web = shadowOf(options).getNextStartedActivity();
        assertEquals(nz.co.alvorio.android.ui.widget.webauth.WebAuthActivity.class.getName(), web.getComponent().getClassName());
        // The add button starts the web sign-in screen at once, with its redirect set to the
        // payment preferences of property 5002.
        assertTrue(web.getStringExtra("REDIRECT_URL"), web.getStringExtra("REDIRECT_URL").endsWith("/payment-preferences/5002"));
    }

    @Test
    public void changePaymentDate() throws Exception {
        Activity home = LaunchApp.home();
        // The intent the auto-payment-pending alert's button starts.
        Activity activity = LaunchApp.open(new Intent(home, ChangePaymentDateActivity.class));
        settle();
        RecyclerView dates = activity.findViewById(R.id.recyclerView);
        // The third row (index 2) is taken from the rows the list has attached after settle.
        View row = dates.getChildAt(2);
        LaunchApp.tap(row);
        settle();
        // The presenter records the change, and the tapped row shows its tick.
        assertTrue(((ChangePaymentDateActivity) activity).presenter.dateChanged);
        assertTrue(row.findViewById(R.id.tick).isShown());
    }
}
