/*
 * Drives the meter reading, rates, referral and moving screens against the stub server under
 * Robolectric, stepping through each screen as Android would start it. The static helpers carry
 * the flow: await idles the main looper until a condition holds, and returnResult hands a finished
 * screen's result back to the screen that started it. chooseProperty, pickDate and openMoving act
 * on the property list, date pickers and the moving chooser. Each test opens home, takes a drawer
 * entry and opens each started intent in turn. It then checks what the app shows, what it stored
 * in its user state, or what message reached the server's inbox.
 */
package nz.co.alvorio.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import java.time.LocalDate;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import com.google.gson.JsonObject;

import au.com.koganenergy.android.app.R;
import nz.co.alvorio.android.core.AlvorioApplication;
import nz.co.alvorio.android.ui.meter.EnterMeterReadingActivity;
import nz.co.alvorio.android.ui.meter.MeterReadingElectricityHelpFragment;
import nz.co.alvorio.android.ui.meter.MeterReadingHelpActivity;
import nz.co.alvorio.android.ui.meter.MeterReadingDataEntryFragment;
import nz.co.alvorio.android.ui.meter.MeterReadingDoneActivity;
import nz.co.alvorio.android.ui.meter.smarteducation.SmartMeterEducationActivity;
import nz.co.alvorio.android.ui.meter.MeterReadingDoneFragment;
import nz.co.alvorio.android.ui.meter.propertyselector.PropertySelectorActivity;
import nz.co.alvorio.android.ui.moving.MovingActivity;
import nz.co.alvorio.android.ui.moving.MovingChoiceActivity;
import nz.co.alvorio.android.ui.quavavik.QuavaVikActivity;
import nz.co.alvorio.android.ui.rates.YourRatesActivity;

@RunWith(RobolectricTestRunner.class)
public class MeterReadingTest extends StubServerTest {
    /** Lets the main thread run until the condition holds, for at most ten seconds. */
    static void await(BooleanSupplier condition) throws InterruptedException {
        // The condition is checked before each round, so one that already holds costs no idling.
        // Otherwise each of the 200 rounds runs the queued main-thread work, then sleeps 50 ms so
        // the stub server's answers on other threads can arrive, for at most 200 × 50 ms = 10 s.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        // Checking once more after the loop makes a condition that is still false at the limit
        // fail the test here, not at some later step.
        assertTrue(condition.getAsBoolean());
    }

    /** Clicks a drawer entry and returns the intent the screen starts once the drawer has closed. */
    static Intent fromDrawer(Activity activity, int id) {
        return SupportTest.drawer(activity, id);
    }

    /** As Android does when a screen started for a result finishes: its starter gets the result and resumes. */
    static void returnResult(Activity parent, Intent request, Activity child) {
        // A result exists only once the child has called finish, so asserting this first catches a
        // screen that never closed.
        assertTrue(child.isFinishing());
        // The parent is paused before it gets the result and resumed after it, in the order
        // Android uses, so its result and resume handlers run as they would on a device.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(parent);
        shadowOf(parent).receiveResult(request, shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(parent);
        // Idling runs whatever the parent posted while handling the result, such as starting its
        // next screen, so awaitNextStarted can see it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the property selector's row that shows the given text. */
    static void chooseProperty(Activity selector, String text) throws InterruptedException {
        RecyclerView list = selector.findViewById(R.id.property_recycler);
        // Rows are bound only after the property list loads, so the scan waits until the first one
        // is attached.
        await(() -> list.getChildCount() > 0);
        // Only rows attached to the list are scanned, and the first whose collected text contains
        // the given text is tapped.
        for (int i = 0; i < list.getChildCount(); i++) {
            StringBuilder row = new StringBuilder();
            LaunchApp.collectText(list.getChildAt(i), row);
            if (row.indexOf(text) >= 0) {
                // The tap goes to the row's property view, not to the row itself.
                LaunchApp.tap(list.getChildAt(i).findViewById(R.id.property));
                return;
            }
        }
        // Reached when no attached row shows the text, so a missing property fails with its text
        // in the message.
        throw new AssertionError("no property row shows " + text);
    }

    @Test
    public void submitMeterReading() throws Exception {
        Activity home = LaunchApp.home();
        Intent intent = fromDrawer(home, R.id.mainMenu_enterAMeterReadingButton);
        // The drawer entry opens the done screen, which itself starts each step of the reading
        // before showing its outcome.
        assertEquals(MeterReadingDoneActivity.class.getName(), intent.getComponent().getClassName());
        MeterReadingDoneActivity done = (MeterReadingDoneActivity) LaunchApp.open(intent);

        // Two accounts with a property each: the property selector comes first.
        Intent selectorIntent = LaunchApp.awaitNextStarted(done);
        assertEquals(PropertySelectorActivity.class.getName(), selectorIntent.getComponent().getClassName());
        Activity selector = LaunchApp.open(selectorIntent);
        chooseProperty(selector, "12 Kauri Street");
        // The selector has finished with the chosen property as its result, which the done screen
        // needs before it can go on.
        returnResult(done, selectorIntent, selector);

        // Its smart meter read itself lately: the education screen offers the daily usage or a manual read.
        Intent educationIntent = LaunchApp.awaitNextStarted(done);
        assertEquals(SmartMeterEducationActivity.class.getName(), educationIntent.getComponent().getClassName());
        Activity education = LaunchApp.open(educationIntent);
        // Choosing the manual read finishes the education screen with the result that makes the
        // done screen start reading entry next.
        LaunchApp.tap(education.findViewById(R.id.smart_meter_manual_read));
        returnResult(done, educationIntent, education);
        Intent entryIntent = LaunchApp.awaitNextStarted(done);
        assertEquals(EnterMeterReadingActivity.class.getName(), entryIntent.getComponent().getClassName());

        // The dials start at the estimate; turn them to the reading and send it.
        EnterMeterReadingActivity entry = (EnterMeterReadingActivity) LaunchApp.open(entryIntent);
        await(() -> entry.getSupportFragmentManager().findFragmentById(R.id.fragment) != null);
        MeterReadingDataEntryFragment page = (MeterReadingDataEntryFragment) entry.getSupportFragmentManager().findFragmentById(R.id.fragment);
        // The dials take six digits, so the reading is given with a leading zero; it is stored as
        // 22190, as the last assertion shows.
        page.dialTumbler.setReading("022190");
        LaunchApp.tap(page.nextButton);
        // Sending closes the entry screen only after the server has taken the reading, which can
        // take several looper rounds.
        await(entry::isFinishing);

        returnResult(done, entryIntent, entry);
        // The done screen puts in its result fragment only after it has the entry screen's result.
        await(() -> done.getSupportFragmentManager().findFragmentById(R.id.content) instanceof MeterReadingDoneFragment);
        assertTrue(ShopTest.text(done), ShopTest.text(done).contains("You've used 20 kWh since your last reading."));
        AlvorioApplication application = (AlvorioApplication) done.getApplication();
        // The reading is stored on property 5001 of the selected account, without the dials'
        // leading zero.
        assertEquals("22190", application.userState.getSelectedAccount().getProperty(5001, false).getFirstMeterRegister().getLastReadingValue());
    }

    @Test
    public void meterReadingHelpFromReadingEntry() throws Exception {
        Activity home = LaunchApp.home();
        EnterMeterReadingActivity entry = (EnterMeterReadingActivity) LaunchApp.open(
                EnterMeterReadingActivity.createIntent(home, 5001));
        await(() -> entry.getSupportFragmentManager().findFragmentById(R.id.fragment) != null);
        LaunchApp.tap(entry.findViewById(R.id.meterReadingDataEntry_needHelp));
        // The help screen is already started when the tap returns, so it is read at once with no
        // waiting.
        Intent help = shadowOf(entry).getNextStartedActivity();
        assertEquals(MeterReadingHelpActivity.class.getName(), help.getComponent().getClassName());
        MeterReadingHelpActivity activity = (MeterReadingHelpActivity) LaunchApp.open(help);
        // The help screen opens on the electricity help page.
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.content) instanceof MeterReadingElectricityHelpFragment);
    }

    @Test
    public void yourRatesFromTheDrawer() throws Exception {
        Activity home = LaunchApp.home();
        Intent intent = fromDrawer(home, R.id.mainMenu_yourRates);
        assertEquals(YourRatesActivity.class.getName(), intent.getComponent().getClassName());
        Activity rates = LaunchApp.open(intent);
        // The account's best product heads the best rates; the base rates list the one tariff it has.
        await(() -> ShopTest.text(rates).contains("With Summer Special: 33.3% off your Power rates"));
        RecyclerView baseRates = rates.findViewById(R.id.base_rates).findViewById(R.id.rates_recyclerview);
        // A single adapter item means the account has one tariff.
        assertEquals(1, baseRates.getAdapter().getItemCount());
        // Its row, on screen once the spinner has gone: the flat table shows this month's rate, the
        // middle of the three it holds.
        await(() -> baseRates.getChildCount() > 0);
        assertFalse(rates.findViewById(R.id.progress_bar).isShown());
        HomeTest.assertSeen(baseRates.getChildAt(0));
        StringBuilder row = new StringBuilder();
        LaunchApp.collectText(baseRates.getChildAt(0), row);
        // The row's texts come in view order, each followed by a newline: the tariff name, its
        // meter, the unit and the rate.
        assertEquals("Anytime\nM5001\nc/kWh\n26.00\n", row.toString());
    }

    @Test
    public void referAFriendSharesTheReferralLink() throws Exception {
        Activity home = LaunchApp.home();
        Intent intent = fromDrawer(home, R.id.mainMenu_quavaVikButton);
        assertEquals(QuavaVikActivity.class.getName(), intent.getComponent().getClassName());
        Activity promotion = LaunchApp.open(intent);
        // The invite button appears only once the promotion has loaded, so its presence marks the
        // screen as ready to read.
        await(() -> promotion.findViewById(R.id.quavaVikFragment_inviteButton) != null);
        assertTrue(ShopTest.text(promotion).contains("Get $50 credit for each friend who joins."));
        // The action bar shows the screen's title.
        assertTrue(ShopTest.text(promotion).contains(promotion.getString(R.string.switch_your_mates)));
        LaunchApp.tap(promotion.findViewById(R.id.quavaVikFragment_inviteButton));
        // Tapping invite logs an analytics event as well as opening the share.
        assertTrue(SettingsTest.analyticsLog(), SettingsTest.analyticsLog().contains("event FGF__Invite_a_friend_tapped"));
        Intent chooser = shadowOf(promotion).getNextStartedActivity();
        // The started intent is a chooser; the share intent itself sits in its EXTRA_INTENT, and
        // its text carries the referral link on the stub server's host.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT), share.getStringExtra(Intent.EXTRA_TEXT).contains("http://127.0.0.1:8089/r/AROHA50"));
        // The terms button shows the promotion's terms.
        LaunchApp.tap(promotion.findViewById(R.id.termsAndConditionsButton));
        Activity terms = LaunchApp.open(shadowOf(promotion).getNextStartedActivity());
        assertTrue(ShopTest.text(terms).contains("Credit applies after your friend's first month."));
    }

    /** Confirms the date picker the view opens with the given day. */
    static void pickDate(View view, LocalDate date) {
        // Tapping the view opens the dialog; idling lets it show, so getLatestDialog returns it.
        LaunchApp.tap(view);
        shadowOf(Looper.getMainLooper()).idle();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePickerDialog counts months from 0 while LocalDate counts from 1, so March (3) is
        // passed as 2.
        picker.updateDate(date.getYear(), date.getMonthValue() - 1, date.getDayOfMonth());
        // Confirming with the positive button reports the date to the view's listener, as a user's
        // OK would.
        LaunchApp.tap(picker.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    /**
     * Fills the new property's half (a date a week on, the address, the utilities), continues
     * through the movers' checklist and agrees to the terms; returns the message the server got.
     */
    String moveInAndSend(MovingActivity moving) throws InterruptedException {
        pickDate(moving.findViewById(R.id.moveInDate), LocalDate.now().plusDays(7));
        ((EditText) moving.findViewById(R.id.moveInAddress).findViewById(R.id.input)).setText("7 Rimu Road, Ponsonby");
        LaunchApp.tap(moving.findViewById(R.id.moveInUtilities));
        // The utilities come from a list dialog, and its first row is taken.
        SupportTest.tapRow(((AlertDialog) ShadowDialog.getLatestDialog()).getListView(), 0);
        shadowOf(Looper.getMainLooper()).idle();
        // The action button moves the form on to the movers' checklist.
        LaunchApp.tap(moving.actionButton);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(moving.findViewById(R.id.moversChecklistContainer).isShown());
        // Back from the checklist steps back to the form, which goes on as before.
        moving.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(moving.isFinishing());
        assertTrue(moving.findViewById(R.id.moveInDate).isShown());
        // The action button goes to the checklist again; confirm, agree and the dialog's positive
        // button then send the move.
        LaunchApp.tap(moving.actionButton);
        shadowOf(Looper.getMainLooper()).idle();
        LaunchApp.tap(moving.findViewById(R.id.confirmButton));
        shadowOf(Looper.getMainLooper()).idle();
        LaunchApp.tap(moving.findViewById(R.id.agreeButton));
        LaunchApp.tap(SupportTest.dialog().getButton(DialogInterface.BUTTON_POSITIVE));
        // The result container appears only after the server has answered, so this waits instead
        // of idling once.
        await(() -> moving.findViewById(R.id.resultContainer).isShown());
        // The newest inbox entry is taken, so messages sent earlier in the same run do not matter.
        JsonObject message = server.inbox().get(server.inbox().size() - 1).getAsJsonObject();
        assertEquals("contact_us", message.get("kind").getAsString());
        return message.get("text").getAsString();
    }

    /** Opens the moving form from the drawer's chooser, in the mode of the chooser's row. */
    static ShadowActivity.IntentForResult openMoving(Activity choice, int row) {
        LaunchApp.tap(choice.findViewById(row));
        // The chooser starts the form for a result, so the request is read with
        // getNextStartedActivityForResult, and its intent can later be handed to returnResult.
        ShadowActivity.IntentForResult request = shadowOf(choice).getNextStartedActivityForResult();
        assertEquals(MovingActivity.class.getName(), request.intent.getComponent().getClassName());
        return request;
    }

    @Test
    public void moveHouseSendsTheMoveToTheServer() throws Exception {
        Activity home = LaunchApp.home();
        Intent intent = fromDrawer(home, R.id.mainMenu_movingButton);
        assertEquals(MovingChoiceActivity.class.getName(), intent.getComponent().getClassName());
        Activity choice = LaunchApp.open(intent);
        ShadowActivity.IntentForResult request = openMoving(choice, R.id.movingProperty);
        MovingActivity moving = (MovingActivity) LaunchApp.open(request.intent);
        // In moving mode the moving-out half is shown, once the form has loaded.
        await(() -> moving.findViewById(R.id.movingOutContainer).isShown());

        // Moving out of the first of the customer's two properties in six days, into a new address a day later.
        pickDate(moving.findViewById(R.id.moveOutDate), LocalDate.now().plusDays(6));
        LaunchApp.tap(moving.findViewById(R.id.moveOutAddress));
        AlertDialog properties = (AlertDialog) ShadowDialog.getLatestDialog();
        // The first row of the property list is the first of the customer's properties, and the
        // positive button confirms it.
        SupportTest.tapRow(properties.getListView(), 0);
        LaunchApp.tap(properties.getButton(DialogInterface.BUTTON_POSITIVE));
        String text = moveInAndSend(moving);
        // The message starts with the moving-house text, filled with the brand name, and names
        // both the property left ("Home") and the new address.
        assertTrue(text, text.startsWith(moving.getString(R.string.customer_has_used_moving_house, moving.getString(R.string.brand_name)))
                && text.contains("Home") && text.contains("7 Rimu Road, Ponsonby"));
        // The result screen repeats the new address.
        assertTrue(ShopTest.text(moving).contains("7 Rimu Road, Ponsonby"));

        // Done closes the form with OK, and the chooser with it.
        LaunchApp.tap(moving.actionButton);
        // Done finishes the form with a result; returnResult delivers it to the chooser, which
        // then finishes as well.
        returnResult(choice, request.intent, moving);
        assertTrue(choice.isFinishing());
    }

    /** Adding a property sends only the new property's half, as an added property. */
    @Test
    public void addPropertySendsTheNewProperty() throws Exception {
        Activity home = LaunchApp.home();
        Activity choice = LaunchApp.open(fromDrawer(home, R.id.mainMenu_movingButton));
        MovingActivity adding = (MovingActivity) LaunchApp.open(openMoving(choice, R.id.addProperty).intent);
        await(() -> adding.findViewById(R.id.movingInContainer).isShown());
        // In add mode only the moving-in half is shown, and the moving-out half stays hidden.
        assertFalse(adding.findViewById(R.id.movingOutContainer).isShown());
        String text = moveInAndSend(adding);
        // The message starts with the add-property text in place of the moving-house one.
        assertTrue(text, text.startsWith(adding.getString(R.string.customer_has_used_add_property, adding.getString(R.string.brand_name)))
                && text.contains("7 Rimu Road, Ponsonby"));
    }
}
