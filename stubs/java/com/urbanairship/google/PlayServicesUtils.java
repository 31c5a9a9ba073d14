// Stand-in for Urban Airship's PlayServicesUtils: checks for the Play Store app and the Play services library.
package com.urbanairship.google;

import android.content.Context;
import android.content.pm.PackageManager;

public class PlayServicesUtils {
    private static final String GOOGLE_PLAY_STORE_PACKAGE = "com.android.vending";

    public static boolean isGooglePlayStoreAvailable(Context context) {
        try {
            context.getPackageManager().getPackageInfo(GOOGLE_PLAY_STORE_PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static boolean isGooglePlayServicesDependencyAvailable() {
        try {
            Class.forName("com.google.android.gms.common.GooglePlayServicesUtil");
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }
}
