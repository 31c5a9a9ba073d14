package app.main.common.core.ui.development;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/**
 * Install prompt's yes button: opens the store page of the first scanner app of the integrator.
 */
public final class InstallScannerListener implements DialogInterface.OnClickListener {
    public final ScanIntegrator integrator;

    public InstallScannerListener(ScanIntegrator integrator) {
        this.integrator = integrator;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Takes the first of the three packages listed in ScanIntegrator.
        String packageName = integrator.targetApplications.get(0);
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
        // An ActivityNotFoundException, raised when no app handles the market link, is caught, so
        // the click then does nothing.
        try {
            if (integrator.fragment == null) {
                integrator.activity.startActivity(intent);
            } else {
                integrator.fragment.startActivity(intent);
            }
        } catch (ActivityNotFoundException e) {
        }
    }
}
