package nz.co.alvorio.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Looper;
import android.provider.MediaStore;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import app.ui.drawable.BadgeView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.io.File;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import au.com.koganenergy.android.app.R;
import nz.co.alvorio.android.core.AlvorioApplication;
import nz.co.alvorio.android.ui.BaseActivityWithMenu;
import nz.co.alvorio.android.ui.contactus.ContactUsActivity;
import nz.co.alvorio.android.ui.help.HelpActivity;
import nz.co.alvorio.android.ui.legal.LegalActivity;
import nz.co.alvorio.android.ui.legal.LicenceListActivity;
import nz.co.alvorio.android.ui.sendfeedback.SendFeedbackActivity;
import nz.co.alvorio.android.ui.timeline.PdfActivity;
import nz.co.alvorio.android.ui.timeline.TimelineActivity;

/** Contact us, app feedback, help and legal documents, reached from the drawer. */
@RunWith(RobolectricTestRunner.class)
public class SupportTest extends StubServerTest {
    /** Opens the drawer with the toolbar's toggle, taps its entry and returns the intent of the screen it starts. */
    static Intent drawer(Activity home, int id) {
        LaunchApp.tap(navigationButton(home.findViewById(R.id.toolbar)));
        // The drawer slides open as frames are drawn, which Robolectric doesn't draw: end the slide.
        ((DrawerLayout) home.findViewById(R.id.drawer_layout)).openDrawer(GravityCompat.START, false);
        shadowOf(Looper.getMainLooper()).idle();
        LaunchApp.tap(home.findViewById(id));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return shadowOf(home).getNextStartedActivity();
    }

    /** The latest dialog, an alert, once its window is laid out. */
    static android.app.AlertDialog dialog() {
        shadowOf(Looper.getMainLooper()).idle();
        return (android.app.AlertDialog) ShadowDialog.getLatestDialog();
    }

    /** Taps the menu item: its action in the toolbar, or else its row in the overflow menu. */
    static void menu(Activity activity, int itemId) {
        View action = activity.findViewById(itemId);
        if (action != null) {
            LaunchApp.tap(action);
            return;
        }
        LaunchApp.tap(overflowButton(activity.getWindow().getDecorView()));
        shadowOf(Looper.getMainLooper()).idle();
        android.view.WindowManagerGlobal windows = android.view.WindowManagerGlobal.getInstance();
        for (String window : windows.getViewRootNames()) {
            ListView list = menuList(windows.getRootView(window));
            for (int position = 0; list != null && position < list.getCount(); position++) {
                if (((android.view.MenuItem) list.getItemAtPosition(position)).getItemId() == itemId) {
                    tapRow(list, position);
                    return;
                }
            }
        }
        throw new AssertionError("no menu item " + activity.getResources().getResourceEntryName(itemId));
    }

    /** The toolbar's navigation button: the drawer toggle, or up. */
    static View navigationButton(ViewGroup toolbar) {
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) return toolbar.getChildAt(i);
        }
        return null;
    }

    /** The toolbar's overflow (more options) button under the view, or null. */
    static View overflowButton(View view) {
        if (view.getClass().getSimpleName().equals("OverflowMenuButton")) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = overflowButton(((ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    /** The list of menu items (an overflow menu's) under the view, or null. */
    static ListView menuList(View view) {
        if (view instanceof ListView && ((ListView) view).getCount() > 0 && ((ListView) view).getItemAtPosition(0) instanceof android.view.MenuItem) {
            return (ListView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            ListView found = menuList(((ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    /** Taps the list's row at the position, as a user's tap on it does (the list handles it). */
    static void tapRow(AbsListView list, int position) {
        list.setSelection(position);
        shadowOf(Looper.getMainLooper()).idle();
        View row = list.getChildAt(position - list.getFirstVisiblePosition());
        LaunchApp.tap(row);
        list.performItemClick(row, position, list.getItemIdAtPosition(position));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the main thread run until the condition holds; fails after ten seconds. */
    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(50);
        }
        assertTrue("timed out", done.getAsBoolean());
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String text(Activity activity) {
        return text(activity.getWindow().getDecorView());
    }

    static String text(View view) {
        StringBuilder text = new StringBuilder();
        LaunchApp.collectText(view, text);
        return text.toString();
    }

    @Test
    public void contactUsShowsTheNumbers() throws Exception {
        Intent intent = drawer(LaunchApp.home(), R.id.mainMenu_contactUsButton);
        assertEquals(ContactUsActivity.class.getName(), intent.getComponent().getClassName());
        Activity contactUs = LaunchApp.open(intent);
        await(() -> text(contactUs).contains("0508 832 867"));
        String text = text(contactUs);
        assertTrue(text, text.contains("0800 000 123") && text.contains("Mon-Fri 8am-6pm") && text.contains("Vector"));
        // Each part below the customer service button has its height and scrolls into view.
        for (int id : new int[] {R.id.sendUsAMessageButton, R.id.contactUsFragment_customerNumber, R.id.contactUsFragment_customerServicesTime}) {
            View part = contactUs.findViewById(id);
            part.requestRectangleOnScreen(new Rect(0, 0, part.getWidth(), part.getHeight()), true);
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(contactUs.getResources().getResourceEntryName(id), part.getGlobalVisibleRect(new Rect()));
        }
    }

    /** The last thing of the given kind the stub server kept, or null. */
    JsonObject received(String kind) {
        JsonObject last = null;
        for (JsonElement e : server.inbox()) {
            if (kind.equals(e.getAsJsonObject().get("kind").getAsString())) {
                last = e.getAsJsonObject();
            }
        }
        return last;
    }

    @Test
    public void sendAppFeedback() throws Exception {
        Intent intent = drawer(LaunchApp.home(), R.id.mainMenu_appFeedbackButton);
        assertEquals(SendFeedbackActivity.class.getName(), intent.getComponent().getClassName());
        Activity feedback = LaunchApp.open(intent);
        Button send = feedback.findViewById(R.id.sendFeedbackFragment_sendFeedback);
        assertFalse(send.isEnabled());
        ((EditText) feedback.findViewById(R.id.sendFeedbackFragment_text)).setText("Love the usage graphs");
        LaunchApp.tap(feedback.findViewById(R.id.sendFeedbackFragment_requireResponse));
        LaunchApp.tap(send);
        await(() -> received("feedback") != null);
        JsonObject sent = received("feedback");
        assertEquals("Love the usage graphs", sent.get("text").getAsString());
        assertTrue(sent.get("require_response").getAsBoolean());
        await(() -> ((EditText) feedback.findViewById(R.id.sendFeedbackFragment_text)).length() == 0);
        assertNotNull(ShadowDialog.getLatestDialog());
        ShadowDialog.getLatestDialog().dismiss();

        // The customer service line links to contact us.
        TextView customerService = feedback.findViewById(R.id.sendFeedbackFragment_customerService);
        LaunchApp.tap(customerService);
        Spanned line = (Spanned) customerService.getText();
        ClickableSpan link = line.getSpans(0, line.length(), ClickableSpan.class)[0];
        assertEquals(feedback.getString(R.string.sendFeedback_custService_span), line.subSequence(line.getSpanStart(link), line.getSpanEnd(link)).toString());
        link.onClick(customerService);
        assertEquals(ContactUsActivity.class.getName(), shadowOf(feedback).getNextStartedActivity().getComponent().getClassName());
        // The action bar's up leaves the screen.
        LaunchApp.tap(navigationButton(feedback.findViewById(androidx.appcompat.R.id.action_bar)));
        assertTrue(feedback.isFinishing());
    }

    /** From contact us, a message with a photo from the camera goes to the server, and contact us says it was sent. */
    @Test
    public void sendAMessageWithAPhoto() throws Exception {
        Activity home = LaunchApp.home();
        Activity contactUs = LaunchApp.open(drawer(home, R.id.mainMenu_contactUsButton));
        await(() -> text(contactUs).contains("0508 832 867"));
        // The device has a camera app, and the user allows the camera and takes a photo.
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "com.example.camera";
        camera.activityInfo.name = "com.example.camera.Capture";
        shadowOf(contactUs.getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
        shadowOf(contactUs.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        LaunchApp.tap(contactUs.findViewById(R.id.sendUsAMessageButton));
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) contactUs.findViewById(R.id.questionEditText)).setText("My meter box is damaged");
        menu(contactUs, R.id.action_take_photo);
        Intent capture = shadowOf(contactUs).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        try (OutputStream photo = contactUs.getContentResolver().openOutputStream(capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT))) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, photo);
        }
        shadowOf(contactUs).receiveResult(capture, Activity.RESULT_OK, null);
        shadowOf(Looper.getMainLooper()).idle();

        menu(contactUs, R.id.action_send);
        await(() -> received("contact_us") != null);
        JsonObject sent = received("contact_us");
        assertEquals("My meter box is damaged", sent.get("text").getAsString());
        assertEquals("image/jpeg", sent.get("attachment_content_type").getAsString());
        assertTrue(sent.get("attachment_bytes").getAsInt() > 0);
        await(() -> contactUs.findViewById(R.id.successView).isShown());
    }

    /** A message the server refuses (over its length limit) says so and gives the form back. */
    @Test
    public void refusedMessageKeepsTheForm() throws Exception {
        Activity home = LaunchApp.home();
        Activity contactUs = LaunchApp.open(drawer(home, R.id.mainMenu_contactUsButton));
        await(() -> text(contactUs).contains("0508 832 867"));
        LaunchApp.tap(contactUs.findViewById(R.id.sendUsAMessageButton));
        shadowOf(Looper.getMainLooper()).idle();
        EditText question = contactUs.findViewById(R.id.questionEditText);
        question.setText("x".repeat(5001));
        menu(contactUs, R.id.action_send);
        await(() -> ShadowDialog.getLatestDialog() != null && text(ShadowDialog.getLatestDialog().getWindow().getDecorView())
                .contains(contactUs.getString(R.string.contactUs_failureMessage)));
        assertTrue(question.isEnabled() && question.length() == 5001);
        assertNull(received("contact_us"));
    }

    @Test
    public void helpListsTheQuestions() throws Exception {
        Intent intent = drawer(LaunchApp.home(), R.id.mainMenu_helpButton);
        assertEquals(HelpActivity.class.getName(), intent.getComponent().getClassName());
        Activity help = LaunchApp.open(intent);
        // The shopper account's questions ship with the app; the server's list is not shown.
        await(() -> text(help).contains("How do I buy a power pack?"));
        assertFalse(text(help).contains("When will I be charged?"));
        // The banking help row opens the pay-later help page, which the stub server answers.
        View row = UsageTest.findText(help.getWindow().getDecorView(), help.getString(R.string.banking_help_title));
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        LaunchApp.tap(row);
        String page = shadowOf(help).getNextStartedActivity().getDataString();
        assertEquals("http://127.0.0.1:8089/help/pay-later", page);
        assertTrue(browse(page), browse(page).startsWith("200 "));
    }

    @Test
    public void legalLinksAndLicences() throws Exception {
        Intent intent = drawer(LaunchApp.home(), R.id.mainMenu_legalButton);
        assertEquals(LegalActivity.class.getName(), intent.getComponent().getClassName());
        Activity legal = LaunchApp.open(intent);
        await(() -> text(legal).contains("Privacy policy"));

        // A server link opens in the browser; the last entry lists the open-source licences.
        ViewGroup options = legal.findViewById(R.id.legal_options);
        LaunchApp.tap(options.getChildAt(0));
        assertEquals("http://127.0.0.1:8089/legal/terms", shadowOf(legal).getNextStartedActivity().getDataString());
        LaunchApp.tap(options.getChildAt(options.getChildCount() - 1));
        Activity licences = LaunchApp.open(shadowOf(legal).getNextStartedActivity());
        assertEquals(LicenceListActivity.class, licences.getClass());
        await(() -> text(licences).contains("Retrofit"));
        RecyclerView list = licences.findViewById(R.id.recyclerView);
        LaunchApp.tap(list.findViewHolderForAdapterPosition(0).itemView);
        Intent licence = shadowOf(licences).getNextStartedActivity();
        assertEquals("Dagger", licence.getStringExtra("TITLE"));
        Activity shown = LaunchApp.open(licence);
        assertTrue(text(shown).contains("http://www.apache.org/licenses/LICENSE-2.0"));
    }

    /** The account's timeline lists its events; the statement's row opens its PDF; the notification seen is read on the server. */
    @Test
    public void timelineOpensTheStatementPdf() throws Exception {
        Intent intent = drawer(LaunchApp.home(), R.id.mainMenu_timelineButton);
        assertEquals(TimelineActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("100234567", intent.getStringExtra("extra_account_number"));
        Activity timeline = openTimeline(intent);
        await(() -> text(timeline).contains("Rates change"));
        assertTrue(text(timeline).contains("Payment received"));
        // The action bar shows the screen's title.
        assertTrue(text(timeline).contains(timeline.getString(R.string.account_history)));

        LaunchApp.tap(row(timeline, "Statement ready"));
        Intent pdf = LaunchApp.awaitNextStarted(timeline);
        assertEquals(PdfActivity.class.getName(), pdf.getComponent().getClassName());
        File file = new File(new File(timeline.getCacheDir(), pdf.getStringExtra("extra_path")), pdf.getStringExtra("extra_file"));
        assertTrue(new String(Files.readAllBytes(file.toPath()), StandardCharsets.ISO_8859_1).contains("Account 100234567 - Statement"));
        assertEquals("2.pdf", LaunchApp.open(pdf).getTitle().toString());

        // The PDF screen in front pauses the timeline, which sends the notifications seen as read.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(timeline);
        await(() -> server.unreadCount("100234567") == 0);
    }

    /** The drawer toggle shows the customer's unread notifications until they are seen on the timeline. */
    @Test
    public void unreadBadgeOnTheDrawerToggle() throws Exception {
        BaseActivityWithMenu home = (BaseActivityWithMenu) LaunchApp.home();
        BadgeView badge = (BadgeView) home.drawerToggle.getDrawerArrowDrawable();
        assertTrue(badge.showBadge);
        assertEquals("1", badge.text);

        Activity timeline = openTimeline(drawer(home, R.id.mainMenu_timelineButton));
        await(() -> text(timeline).contains("Rates change"));
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(timeline);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(home);
        assertFalse(((BadgeView) home.drawerToggle.getDrawerArrowDrawable()).showBadge);
    }

    /** An account with no events yet: the timeline says so over its empty list. */
    @Test
    public void timelineWithoutEventsSaysSo() throws Exception {
        restartWithSeed(seed -> seed.getAsJsonObject("customer").getAsJsonArray("accounts").get(0).getAsJsonObject()
                .add("timeline", new com.google.gson.JsonArray()));
        Activity timeline = openTimeline(drawer(LaunchApp.home(), R.id.mainMenu_timelineButton));
        await(() -> timeline.findViewById(R.id.timelineFragment_noEvents).isShown());
        assertTrue(text(timeline), text(timeline).contains("No events yet"));
    }

    /** A description longer than the collapsed rows shows "more", which unfolds it; a short one has no button. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void timelineFoldsOnlyALongDescription() throws Exception {
        restartWithSeed(seed -> seed.getAsJsonObject("customer").getAsJsonArray("accounts").get(0).getAsJsonObject()
                .getAsJsonArray("timeline").get(0).getAsJsonObject().getAsJsonArray("description")
                .set(0, new JsonPrimitive(String.join(" ", java.util.Collections.nCopies(40, "Your rates change on 1 January.")))));
        Activity timeline = openTimeline(drawer(LaunchApp.home(), R.id.mainMenu_timelineButton));
        await(() -> text(timeline).contains("Rates change"));
        shadowOf(Looper.getMainLooper()).idle();

        View longRow = row(timeline, "Rates change");
        View button = longRow.findViewById(R.id.showMoreLessButton);
        assertEquals(View.VISIBLE, button.getVisibility());
        LaunchApp.tap(button);
        assertEquals(Integer.MAX_VALUE, ((TextView) longRow.findViewById(R.id.timelineListItem_description)).getMaxLines());
        assertEquals(View.GONE, row(timeline, "Payment received").findViewById(R.id.showMoreLessButton).getVisibility());
    }

    /** Opens the timeline in touch mode, as after the user's tap (a list out of it keeps its footer selected). */
    static Activity openTimeline(Intent intent) throws Exception {
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true);
        return LaunchApp.open(intent);
    }

    /** Scrolls the timeline down to the row holding the text and returns it. */
    static View row(Activity timeline, String title) {
        ListView list = timeline.findViewById(R.id.timelineFragment_listView);
        for (int position = 0; position < list.getCount(); position++) {
            list.setSelection(position);
            shadowOf(Looper.getMainLooper()).idle();
            for (int i = 0; i < list.getChildCount(); i++) {
                if (text(list.getChildAt(i)).contains(title)) return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + title);
    }
}
