/*
 * Builds the legacy-credentials helper from four string resources, or yields null when any of them
 * is empty. The host string becomes the endpoint of a Retrofit RestAdapter, which creates the
 * LegacyService the helper calls through, while path, body and continuation URL go to the helper
 * directly. A new adapter, service and helper are made on every get call.
 */
package app.di;

import android.app.Application;

import au.com.koganenergy.android.app.R;

import dagger.internal.Factory;

import javax.inject.Provider;

import nz.co.alvorio.android.core.AlvorioApplication;
import nz.co.alvorio.android.util.PostLegacyCredentialsHelper;

import retrofit.RestAdapter;

public final class LegacyCredentialsHelperFactory implements Factory {
  public final AccountDataHolder module;

  public final Provider<AlvorioApplication> applicationProvider;

  public final Provider<app.schedulers.SchedulerProvider> schedulerProvider;

  public LegacyCredentialsHelperFactory(AccountDataHolder module,
      Provider<AlvorioApplication> applicationProvider,
      Provider<app.schedulers.SchedulerProvider> schedulerProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public Object get() {
    Application application = applicationProvider.get();
    app.schedulers.SchedulerProvider schedulers = schedulerProvider.get();
    String host = application.getString(R.string.redirection_recovery_url_host);
    String path = application.getString(R.string.redirection_recovery_url_path);
    String body = application.getString(R.string.redirection_recovery_body);
    String continuationUrl = application.getString(R.string.redirection_continuation_url);
    PostLegacyCredentialsHelper helper;
    // No helper is provided unless every redirection resource is configured
    if (!host.isEmpty() && !path.isEmpty() && !body.isEmpty() && !continuationUrl.isEmpty()) {
      PostLegacyCredentialsHelper.LegacyService service = new RestAdapter.Builder().setEndpoint(host).build()
          .create(PostLegacyCredentialsHelper.LegacyService.class);
      helper = new PostLegacyCredentialsHelper(service, schedulers, path, body, continuationUrl);
    } else {
      helper = null;
    }
    return helper;
  }
}
