/*
 * Builds a PowershopClient from an OkHttpClient, an OAuth consumer, an OAuthCredentialsProvider
 * and a CrashReporter. Each get() resolves all four providers first, then checks the module, then
 * constructs a new client.
 */
package app.di;

import dagger.internal.Factory;
import javax.inject.Provider;
import app.crashreporting.CrashReporter;

import com.squareup.okhttp.OkHttpClient;

import java.util.Objects;


import nz.co.alvorio.android.services.OAuthCredentialsProvider;

import oauth.signpost.AbstractOAuthConsumer;

import retrofit.client.PowershopClient;

public final class AlvorioClientFactory implements Factory {
  public final AppConfigHolder servicesModule;

  public final Provider<OkHttpClient> okHttpClient;

  public final Provider<AbstractOAuthConsumer> oAuthConsumer;

  public final Provider<OAuthCredentialsProvider> credentialsProvider;

  /**
   * This provider supplies the CrashReporter that is passed as the client's last argument.
   */
  public final Provider<CrashReporter> networkConfig;

  public AlvorioClientFactory(
      AppConfigHolder servicesModule,
      Provider<OkHttpClient> okHttpClient,
      Provider<AbstractOAuthConsumer> oAuthConsumer,
      Provider<OAuthCredentialsProvider> credentialsProvider,
      Provider<CrashReporter> networkConfig) {
    this.servicesModule = servicesModule;
    this.okHttpClient = okHttpClient;
    this.oAuthConsumer = oAuthConsumer;
    this.credentialsProvider = credentialsProvider;
    this.networkConfig = networkConfig;
  }

  @Override
  public Object get() {
    AppConfigHolder module = servicesModule;
    OkHttpClient client = okHttpClient.get();
    AbstractOAuthConsumer consumer = oAuthConsumer.get();
    OAuthCredentialsProvider provider = credentialsProvider.get();
    CrashReporter reporter = networkConfig.get();
    // The module is only checked for null, and a null module throws here after every provider has
    // already been resolved.
    Objects.requireNonNull(module);
    // Argument order is client, consumer, credentials provider, reporter.
    return new PowershopClient(client, consumer, provider, reporter);
  }
}
