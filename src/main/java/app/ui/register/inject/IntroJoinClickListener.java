/*
 * Opens the sign up url, read from a string resource, in a browser when the intro screen's join
 * button is tapped, after recording the tap as an analytics user property.
 */
package app.ui.register.inject;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import au.com.koganenergy.android.app.R;

import java.util.Objects;

import nz.co.alvorio.android.ui.register.IntroFragment;

public final class IntroJoinClickListener implements View.OnClickListener {
    public final IntroFragment fragment;

    public IntroJoinClickListener(IntroFragment fragment) {this.fragment = fragment;}

    /**
     * The user wants to join, so open the sign up URL
     */
    @Override
    public final void onClick(View v) {
      final IntroFragment temp_fragment = this.fragment;
      temp_fragment.analyticsTracker.setUserProperty("Join us button tapped", "");
      final IntroFragment view = (IntroFragment) temp_fragment.pageHelper.view;
      // Fails fast with a NullPointerException if the page helper holds no view, before any intent
      // is built.
      Objects.requireNonNull(view);
      final Intent intent = new Intent();
      intent.setAction(Intent.ACTION_VIEW);
      // CATEGORY_BROWSABLE limits the match to activities that accept links opened from a browser.
      intent.addCategory(Intent.CATEGORY_BROWSABLE);
      intent.setData(Uri.parse(view.getString(R.string.signup_url)));
      // Throws ActivityNotFoundException if no such activity is installed.
      view.startActivity(intent);
    }
  }
