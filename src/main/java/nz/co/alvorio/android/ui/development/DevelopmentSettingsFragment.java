/*
 * Developer screen for switching the API environment, setting the TimeoutDetector's timeout and
 * logging in with a skeleton key token, either typed or read from a QR code. The environment
 * button opens ChangeEnvironmentActivity. The timeout button opens an IntegerPromptDialogFragment
 * targeted at this fragment with request code 1. Both login paths pass the token to the
 * presenter's onSubmit. onActivityResult either submits a scanned token or stores a new timeout.
 * refreshSummary, run on every resume, writes the environment, the timeout and the push channel id
 * into the views.
 */
package nz.co.alvorio.android.ui.development;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

import javax.inject.Inject;

import com.urbanairship.UAirship;

import au.com.koganenergy.android.app.R;

import app.analytics.AnalyticsTracker;
import app.ui.contract.InvoiceTag;
import app.di.ApiHolder2;
import app.presenter2.DevelopmentSettingsPresenter;
import app.main.common.core.ui.development.InstallScannerListener;
import app.main.common.core.ui.development.ScanIntegrator;
import app.main.common.core.ui.development.ScanResult;
import app.ui.util.Dialogs;

import nz.co.alvorio.android.core.AlvorioApplication;
import nz.co.alvorio.android.core.TimeoutDetector;
import nz.co.alvorio.android.ui.ChangeEnvironmentActivity;
import nz.co.alvorio.android.ui.widget.ComplexButton;
import nz.co.alvorio.android.ui.widget.overrides.EditText;
import nz.co.alvorio.android.ui.widget.overrides.TextView;

public class DevelopmentSettingsFragment extends Fragment implements View.OnClickListener, InvoiceTag {
    @Inject public DevelopmentSettingsPresenter loginPresenter;
    @Inject public TimeoutDetector timeoutDetector;
    @Inject public AnalyticsTracker tracker;

    public ComplexButton environmentButton;
    public ComplexButton timeoutButton;
    public TextView apidText;
    public EditText skeletonKeyToken;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ((AlvorioApplication) context.getApplicationContext()).apiComponent
                .createDevelopmentSettings(new ApiHolder2(this))
                .inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                   Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_development_settings, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        apidText = (TextView) view.findViewById(R.id.dev_deviceApid);
        environmentButton = (ComplexButton) view.findViewById(R.id.dev_setEnvironment);

        AlvorioApplication application = AlvorioApplication.getInstance(getContext());
        Objects.requireNonNull(application);
        // The environment button is clickable only in debug builds with developer options.
        // Otherwise it is hidden but still assigned, so refreshSummary keeps writing to it.
        if (AlvorioApplication.DEBUG && application.developerOptions != null) {
            environmentButton.setOnClickListener(this);
        } else {
            environmentButton.setVisibility(View.GONE);
        }

        timeoutButton = (ComplexButton) view.findViewById(R.id.dev_setTimeout);
        timeoutButton.setOnClickListener(this);

        skeletonKeyToken = (EditText) view.findViewById(R.id.skeleton_key_token);
        view.findViewById(R.id.skeleton_key_login_btn).setOnClickListener(this);
        view.findViewById(R.id.qr_login_btn).setOnClickListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshing on resume picks up an environment changed in ChangeEnvironmentActivity once
        // the user returns.
        refreshSummary();
    }

    @Override
    public void onStop() {
        super.onStop();
        loginPresenter.settingsCallback.cancel();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed results are ignored entirely, so neither a scan nor a timeout change
        // is applied.
        if (resultCode == Activity.RESULT_OK) {
            ScanResult scanResult;
            // 49374 is the request code the barcode scanner is started with
            if (requestCode == 49374) {
                if (resultCode == Activity.RESULT_OK) {
                    String contents = data.getStringExtra("SCAN_RESULT");
                    String formatName = data.getStringExtra("SCAN_RESULT_FORMAT");
                    byte[] rawBytes = data.getByteArrayExtra("SCAN_RESULT_BYTES");
                    // Integer.MIN_VALUE marks an absent extra, so a missing orientation becomes
                    // null rather than a number.
                    int intOrientation = data.getIntExtra("SCAN_RESULT_ORIENTATION", Integer.MIN_VALUE);
                    Integer orientation = intOrientation == Integer.MIN_VALUE ? null : Integer.valueOf(intOrientation);
                    String errorCorrectionLevel = data.getStringExtra("SCAN_RESULT_ERROR_CORRECTION_LEVEL");
                    scanResult = new ScanResult(contents, formatName, rawBytes, orientation, errorCorrectionLevel);
                } else {
                    scanResult = new ScanResult();
                }
            } else {
                // Any other request code gives no scan result, which sends control to the timeout
                // branch below.
                scanResult = null;
            }
            if (scanResult != null) {
                tracker.setUserProperty("Skeleton key login", "Skeleton key login with QR code");
                // The token is read again from the SCAN_RESULT extra, the same value held as the
                // ScanResult contents.
                String token = data.getStringExtra("SCAN_RESULT");
                loginPresenter.onSubmit(token);
            }
            else if (requestCode == 1) {
                try {
                    // Falls back to 5 seconds when there is no "result" extra. Seconds become
                    // milliseconds, e.g. 120 gives 120000; values above 2147483 are capped there.
                    int timeout = data.getIntExtra("result", 5);
                    timeoutDetector.setTimeoutMillis(Math.min(timeout, Integer.MAX_VALUE / 1000) * 1000);
                    refreshSummary();
                } catch (Exception e) {
                    Dialogs.showAlertDialog(getActivity(), "Oops couldn't set that for you :'(", null, null, android.R.drawable.ic_dialog_alert);
                }
            }
        }
    }

    public final void refreshSummary() {
        // The view fields are null until onViewCreated assigns them all. The check on
        // environmentButton therefore stands in for the others and skips the refresh before then.
        if (environmentButton != null) {
            AlvorioApplication application = AlvorioApplication.getInstance(getContext());
            Objects.requireNonNull(application);
            environmentButton.setDescription(AlvorioApplication.environment.toString());
            // The timeout is shown in seconds with an "s" suffix, so 120 shows as "120s".
            timeoutButton.setDescription(timeoutDetector.getTimeoutSeconds() + "s");
            // The APID line is formatted with the device locale and shows the push manager's
            // channel id.
            apidText.setText(String.format(Locale.getDefault(), "%s %s", "APID:", UAirship.shared().getPushManager().getChannelId()));
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dev_setEnvironment:
                Intent intent = new Intent(getActivity(), ChangeEnvironmentActivity.class);
                startActivity(intent);
                break;
            case R.id.dev_setTimeout:
                IntegerPromptDialogFragment promptF = new IntegerPromptDialogFragment();
                promptF.setTargetFragment(this, 1);
                promptF.show(getParentFragmentManager(), "Timeout");
                break;
            case R.id.skeleton_key_login_btn:
                tracker.setUserProperty("Skeleton key login", "Skeleton key login with token");
                // The typed token is submitted as it is, after the tracker has recorded which
                // login path was used.
                loginPresenter.onSubmit(skeletonKeyToken.getString());
                break;
            case R.id.qr_login_btn: {
                // The scan integrator is built around the presenter's view, cast back to this
                // fragment type.
                DevelopmentSettingsFragment settingsFragment = (DevelopmentSettingsFragment) loginPresenter.view;
                Objects.requireNonNull(settingsFragment);
                ScanIntegrator integrator = new ScanIntegrator(settingsFragment);
                Intent scanIntent = new Intent("com.google.zxing.client.android.SCAN");
                scanIntent.addCategory("android.intent.category.DEFAULT");
                // Only activities that answer the scan action under the default category count as
                // available.
                List<ResolveInfo> availableApps = integrator.activity.getPackageManager()
                        .queryIntentActivities(scanIntent, PackageManager.MATCH_DEFAULT_ONLY);
                // first known scanner app that is installed
                String targetPackage = null;
                if (availableApps != null) {
                    // The labelled break ends both loops at the first match, so the order of
                    // targetApplications sets the preference when several scanners are installed.
                    search:
                    for (String packageName : integrator.targetApplications) {
                        for (ResolveInfo availableApp : availableApps) {
                            if (packageName.equals(availableApp.activityInfo.packageName)) {
                                targetPackage = packageName;
                                break search;
                            }
                        }
                    }
                }
                // With no known scanner installed, a dialog offers to install one through
                // InstallScannerListener, and no scan is started.
                if (targetPackage == null) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(integrator.activity);
                    builder.setTitle(integrator.title);
                    builder.setMessage(integrator.message);
                    builder.setPositiveButton(integrator.buttonYes, new InstallScannerListener(integrator));
                    builder.setNegativeButton(integrator.buttonNo, null);
                    builder.setCancelable(true);
                    builder.show();
                    break;
                }
                scanIntent.setPackage(targetPackage);
                // CLEAR_TOP closes activities above an existing scanner instance in the task, and
                // CLEAR_WHEN_TASK_RESET drops the scanner when the task is reset.
                scanIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                scanIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
                for (Map.Entry<String, Object> entry : integrator.moreExtras.entrySet()) {
                    String key = entry.getKey();
                    Object value = entry.getValue();
                    // Extras keep their boxed type where Intent has a matching overload. Any other
                    // value, such as a String, goes in as its toString() text, and a null value
                    // throws at that call.
                    if (value instanceof Integer) {
                        scanIntent.putExtra(key, (Integer) value);
                    } else if (value instanceof Long) {
                        scanIntent.putExtra(key, (Long) value);
                    } else if (value instanceof Boolean) {
                        scanIntent.putExtra(key, (Boolean) value);
                    } else if (value instanceof Double) {
                        scanIntent.putExtra(key, (Double) value);
                    } else if (value instanceof Float) {
                        scanIntent.putExtra(key, (Float) value);
                    } else if (value instanceof Bundle) {
                        scanIntent.putExtra(key, (Bundle) value);
                    } else {
                        scanIntent.putExtra(key, value.toString());
                    }
                }
                Fragment requestingFragment = integrator.fragment;
                // Starting from the fragment routes the result to this fragment's
                // onActivityResult; without one, the activity starts the scan instead.
                if (requestingFragment == null) {
                    integrator.activity.startActivityForResult(scanIntent, 49374);
                    break;
                }
                requestingFragment.startActivityForResult(scanIntent, 49374);
                break;
            }
            default:
                break;
        }
    }
}
