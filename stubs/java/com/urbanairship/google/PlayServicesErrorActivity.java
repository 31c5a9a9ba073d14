// Stand-in for Urban Airship's PlayServicesErrorActivity: with no Google Play services in this build there is nothing to resolve, so it closes.
package com.urbanairship.google;

import android.app.Activity;

public class PlayServicesErrorActivity extends Activity {
    @Override
    protected void onStart() {
        super.onStart();
        finish();
    }
}
