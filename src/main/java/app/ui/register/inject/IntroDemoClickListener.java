/*
 * Handles a tap on the intro screen's demo button. It records the tap, switches the application
 * into mock mode, stores the time of the first demo use only once, and then starts the home
 * activity.
 */
package app.ui.register.inject;

import android.content.SharedPreferences;
import android.view.View;

import nz.co.alvorio.android.ui.home.HomeActivity;
import nz.co.alvorio.android.ui.register.IntroFragment;

public final class IntroDemoClickListener implements View.OnClickListener {
    public final IntroFragment fragment;

    public IntroDemoClickListener(IntroFragment fragment) {this.fragment = fragment;}

    @Override
    public final void onClick(View v) {
      final IntroFragment temp_fragment = this.fragment;
      temp_fragment.eventTracker.setUserProperty("Demo the app button tapped", "Demo the app button tapped");
      // The page helper's view is cast to IntroFragment; anything else throws ClassCastException
      // before any state changes.
      final IntroFragment view = (IntroFragment) temp_fragment.pageHelper.view;
      // Mock mode is switched on before HomeActivity is started below.
      view.getAlvorioApplication().setMockMode(true);
      final SharedPreferences preferences = view.preferences;
      // Only the first use of demo mode is recorded
      if (!preferences.contains("dateDemoModeFirstUsed")) {
        // Stores epoch milliseconds; apply writes asynchronously, so the value is visible in
        // memory at once but may reach disk later.
        preferences.edit().putLong("dateDemoModeFirstUsed", System.currentTimeMillis()).apply();
      }
      view.startActivity(HomeActivity.createIntent(view.requireActivity()));
    }
  }
