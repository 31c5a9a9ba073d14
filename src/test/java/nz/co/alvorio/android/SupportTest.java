package nz.co.alvorio.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import au.com.koganenergy.android.app.R;
import nz.co.alvorio.android.ui.contactus.ContactUsActivity;
import nz.co.alvorio.android.ui.help.HelpActivity;
import nz.co.alvorio.android.ui.legal.LegalActivity;
import nz.co.alvorio.android.ui.legal.LicenceListActivity;
import nz.co.alvorio.android.ui.sendfeedback.SendFeedbackActivity;
import stubserver.StubServer;

/** Contact us, app feedback, help and legal documents, reached from the drawer. */
@RunWith(RobolectricTestRunner.class)
public class SupportTest {
    private StubServer server;

    @Before
    public void startServer() throws Exception {
        server = StubServer.start(StubServer.DEFAULT_PORT);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Taps a drawer entry on home and returns the intent of the screen it starts. */
    static Intent drawer(Activity home, int id) {
        home.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return shadowOf(home).getNextStartedActivity();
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
        StringBuilder text = new StringBuilder();
        LaunchApp.collectText(activity.getWindow().getDecorView(), text);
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
        ((CompoundButton) feedback.findViewById(R.id.sendFeedbackFragment_requireResponse)).setChecked(true);
        send.performClick();
        await(() -> received("feedback") != null);
        JsonObject sent = received("feedback");
        assertEquals("Love the usage graphs", sent.get("text").getAsString());
        assertTrue(sent.get("require_response").getAsBoolean());
        await(() -> ((EditText) feedback.findViewById(R.id.sendFeedbackFragment_text)).length() == 0);
        assertNotNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void helpListsTheQuestions() throws Exception {
        Intent intent = drawer(LaunchApp.home(), R.id.mainMenu_helpButton);
        assertEquals(HelpActivity.class.getName(), intent.getComponent().getClassName());
        Activity help = LaunchApp.open(intent);
        await(() -> text(help).contains("What is a power pack?"));
        assertTrue(text(help).contains("How do I read my meter?"));
    }

    @Test
    public void legalLinksAndLicences() throws Exception {
        Intent intent = drawer(LaunchApp.home(), R.id.mainMenu_legalButton);
        assertEquals(LegalActivity.class.getName(), intent.getComponent().getClassName());
        Activity legal = LaunchApp.open(intent);
        await(() -> text(legal).contains("Privacy policy"));

        // A server link opens in the browser; the last entry lists the open-source licences.
        ViewGroup options = legal.findViewById(R.id.legal_options);
        options.getChildAt(0).performClick();
        assertEquals("http://127.0.0.1:8089/legal/terms", shadowOf(legal).getNextStartedActivity().getDataString());
        options.getChildAt(options.getChildCount() - 1).performClick();
        Activity licences = LaunchApp.open(shadowOf(legal).getNextStartedActivity());
        assertEquals(LicenceListActivity.class, licences.getClass());
        await(() -> text(licences).contains("Retrofit"));
        RecyclerView list = licences.findViewById(R.id.recyclerView);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent licence = shadowOf(licences).getNextStartedActivity();
        assertEquals("Dagger", licence.getStringExtra("TITLE"));
        Activity shown = LaunchApp.open(licence);
        assertTrue(text(shown).contains("http://www.apache.org/licenses/LICENSE-2.0"));
    }
}
