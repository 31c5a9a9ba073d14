package app.ui.register.inject;

import android.content.DialogInterface;

import au.com.koganenergy.android.app.R;

import java.util.Objects;

import nz.co.alvorio.android.core.Environment;
import nz.co.alvorio.android.core.AlvorioApplication;
import nz.co.alvorio.android.ui.register.EnterCredentialsFragment;

import app.ui.util.AppUtils;

/**
   * Opens the login page of the current environment in a web browser.
   * <p>
   * Mock and custom environments, or no environment at all, fall back to production.
   */
  public final class OpenLoginUrlListener implements DialogInterface.OnClickListener {

    public final EnterCredentialsFragment fragment;

    public OpenLoginUrlListener(EnterCredentialsFragment fragment) {this.fragment = fragment;}

    @Override
    public final void onClick(DialogInterface dialog, int which) {
      final EnterCredentialsFragment fragment = this.fragment;
      // Throws a NullPointerException if the fragment has no application. The value is not used
      // further, because the environment is read from the static field.
      Objects.requireNonNull(fragment.getAlvorioApplication());
      final Environment environment = AlvorioApplication.environment;
      final String subdomain = environment != null && environment != Environment.MOCK
          && environment != Environment.CUSTOM
          ? environment.getSubdomain(fragment.requireActivity())
          : Environment.PRODUCTION.getSubdomain(fragment.requireActivity());
      AppUtils.openUrl(fragment.requireActivity(), fragment.getString(R.string.login_url, subdomain));
    }
  }
