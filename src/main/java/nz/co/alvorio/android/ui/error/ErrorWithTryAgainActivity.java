/*
 * Error page with a title, an optional message and two buttons: one to try again and one to email
 * an error report. createIntent packs the title, message, stack trace and email flag into extras
 * that onCreate and onClick read back. The report button builds a mailto intent whose body holds
 * account, property, app and device details plus the stack trace with PIN and password values
 * masked. Try again may first start the intro or PIN entry screen, depending on session state,
 * then returns RESULT_OK and closes.
 */
package nz.co.alvorio.android.ui.error;

import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import au.com.koganenergy.android.app.R;

import java.util.Locale;

import nz.co.alvorio.android.core.AlvorioApplication;
import nz.co.alvorio.android.model.Account;
import nz.co.alvorio.android.model.Property;
import nz.co.alvorio.android.ui.BaseActivity;
import nz.co.alvorio.android.ui.login.EnterPinActivity;
import nz.co.alvorio.android.ui.register.IntroActivity;
import nz.co.alvorio.android.ui.widget.overrides.TextView;

import app.analytics.AnalyticsTracker;
import app.analytics.AppUtilsKt;
import app.core.state.ApplicationState;
import app.ui.util.AppUtils;

public class ErrorWithTryAgainActivity extends BaseActivity implements View.OnClickListener {
    public ApplicationState session;
    public AnalyticsTracker analytics;

    public static Intent createIntent(Context context, String title,
                                      String message, String stacktrace, boolean emailEnabled) {
        Intent intent = new Intent(context, ErrorWithTryAgainActivity.class);
        intent.putExtra("errorTitle", title);

        // The message extra is left out when null, so getString later returns null for it and
        // onCreate hides the description.
        if (message != null) {
            intent.putExtra("errorMessage", message);
        }

        intent.putExtra("errorStacktrace", stacktrace);
        intent.putExtra("errorEmailEnabled", emailEnabled);

        return intent;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.problemOccurred_sendErrorReport:
                Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
                emailIntent.setType("text/plain");

                Account account = session.getSelectedAccount();
                Property property = session.getSelectedProperty();
                Point screenSize = AppUtils.getDisplaySize(this);

                // Masks the word pin followed by optional spaces, a colon or equals sign, more
                // optional spaces and four digits; for example "pin : 1234" becomes "pin=****".
                String stacktrace = getIntentExtras().getString("errorStacktrace")
                        .replaceAll("(pin( )*(:|=))( )*([0-9][0-9][0-9][0-9])", "pin=****");

                // Censor each password value up to the next '&' or space
                while (stacktrace.contains("password=")) {
                    StringBuilder passwordStringBuilder = new StringBuilder("password=");
                    int stringLength = stacktrace.length();
                    // Adding 9 skips the nine characters of "password=" so the scan starts at the
                    // value.
                    int i = stacktrace.indexOf("password=") + 9;

                    // The value runs until the next '&' or space or the end of the text; for
                    // example "password=abc&x=1" collects "password=abc".
                    while (i < stringLength && (
                            stacktrace.charAt(i) != '&' && stacktrace.charAt(i) != ' ')) {
                        passwordStringBuilder.append(stacktrace.substring(i, i + 1));
                        i++;
                    }

                    // Replacing every copy of the collected key and value removes that occurrence
                    // of "password=", so the outer loop ends once none remain; an empty value
                    // still replaces "password=" itself.
                    stacktrace = stacktrace.replace(passwordStringBuilder.toString(), "password(censored)");
                }

                // The body starts with the brand intro and blank lines for the user to write in.
                // It lists the account number and consumer ID only when an account or property is
                // selected, then the version line, environment, a fixed flavor label, the HTTP
                // user agent, the error message and the masked stack trace, separated by ruled
                // lines.
                StringBuilder bodyStringBuilder = new StringBuilder()
                        .append(getString(R.string.error_email_intro,
                                getString(R.string.brand_name)))
                        .append("\n\n\n\n\n")
                        .append("======================")
                        .append("\n")
                        .append(account != null ? "Account number: " + account.getAccountNumber() + "\n" : "")
                        .append(property != null ? "Consumer ID: " + property.getConsumerId() + "\n" : "")
                        .append("Version: ")
                        .append(String.format(Locale.ENGLISH, "%s (%s) (Android; API Level: %d; Screen: %s)",
                                new Object[]{getString(R.string.brand_name),
                                            AppUtils.getAppVersionName(this),
                                            Build.VERSION.SDK_INT,
                                            screenSize.toString()}))
                        .append("\n")
                        .append("Environment: ")
                        .append(((AlvorioApplication) getApplicationContext()).environment)
                        .append("\n")
                        .append("Flavor: ")
                        .append("sampleBrand")
                        .append("\n")
                        .append("User Agent: ")
                        .append(System.getProperty("http.agent"))
                        .append("\n\n")
                        .append(getIntentExtras().getString("errorMessage"))
                        .append("\n\n")
                        .append("======================")
                        .append("\n\n")
                        .append(stacktrace)
                        .append("\n\n")
                        .append("======================");

                // The address, subject and body are each URI-encoded, so newlines and reserved
                // characters in the body survive inside the mailto URI.
                emailIntent.setData(Uri.parse("mailto:" + Uri.encode(getString(R.string.mobile_crash_email)) + "?subject=" +
                        Uri.encode(String.format(Locale.ENGLISH, "%s Android Error",
                                getString(R.string.brand_name))) + "&" +
                        "body=" + Uri.encode(bodyStringBuilder.toString())));

                startActivity(Intent.createChooser(emailIntent, "Send Email"));
                return;
            case R.id.problemOccurred_tryAgain:
                // An incomplete registration opens the intro screen and a PIN user goes to PIN
                // entry; otherwise no screen is started before this activity finishes with
                // RESULT_OK.
                if (!session.isRegistrationComplete()) {
                    startActivity(IntroActivity.createIntent(this));
                } else if (session.usesPin) {
                    startActivity(EnterPinActivity.createIntent(this));
                }

                setResult(RESULT_OK);
                finish();
                return;
            default: return;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((AlvorioApplication)getApplicationContext()).apiComponent.injectErrorWithTryAgain(this);
        setContentView((int) R.layout.activity_error_try_again);

        ((TextView)findViewById(R.id.errorTryAgain_title)).setText(getIntentExtras().getString("errorTitle"));

        String errorDesc = getIntentExtras().getString("errorMessage");
        TextView descriptionTextView = (TextView) findViewById(R.id.errorTryAgain_description);
        // The description is hidden with GONE when isNullOrBlank holds for the message, so it
        // takes no space in the layout.
        if (!AppUtilsKt.isNullOrBlank(errorDesc)) {
            descriptionTextView.setVisibility(View.VISIBLE);
            descriptionTextView.setText(errorDesc);
        } else {
            descriptionTextView.setVisibility(View.GONE);
        }

        findViewById(R.id.problemOccurred_tryAgain).setOnClickListener(this);

        // A missing email flag counts as true, so the report button shows unless createIntent was
        // told otherwise.
        boolean emailEnabled = getIntentExtras().getBoolean("errorEmailEnabled", true);
        View view = findViewById(R.id.problemOccurred_sendErrorReport);
        view.setVisibility(emailEnabled ? View.VISIBLE : View.GONE);
        view.setOnClickListener(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        analytics.trackScreen("Maintenance page");
        analytics.setUserType("");
    }
}
