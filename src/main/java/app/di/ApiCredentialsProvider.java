/*
 * Supplies OAuth consumer and token credentials for API requests. The consumer key and secret come
 * from string resources: the test pair when an environment resolver is present and resolves to
 * something other than PRODUCTION, and the production pair otherwise. The token and token secret
 * are read from the shared ApplicationState while holding its monitor.
 */
package app.di;

import android.content.Context;

import au.com.koganenergy.android.app.R;

import app.core.state.ApplicationState;
import app.session.contracts.EnvironmentResolver;
import nz.co.alvorio.android.core.Environment;
import nz.co.alvorio.android.services.OAuthCredentialsProvider;

public class ApiCredentialsProvider extends OAuthCredentialsProvider {
    public final ApplicationState state;
    public final EnvironmentResolver environmentResolver;
    public final Context context;

    public ApiCredentialsProvider(AppConfigHolder appConfigHolder, ApplicationState state, EnvironmentResolver environmentResolver, Context context) {
        this.state = state;
        this.environmentResolver = environmentResolver;
        this.context = context;
    }

    @Override
    public String getConsumerKey() {
        // A null resolver falls back to the production key; otherwise the environment is resolved
        // on every call, so a change in the resolved environment switches keys without rebuilding
        // this object.
        return this.environmentResolver != null ? (this.environmentResolver.resolveEnvironment(this.context).equals(Environment.PRODUCTION) ? this.context.getString(R.string.service_api_prod_key) : this.context.getString(R.string.service_api_test_key)) : this.context.getString(R.string.service_api_prod_key);
    }

    @Override
    public String getConsumerSecret() {
        // Same selection as getConsumerKey, so the key and the secret always come from the same
        // environment's pair for a given resolution.
        return this.environmentResolver != null ? (this.environmentResolver.resolveEnvironment(this.context).equals(Environment.PRODUCTION) ? this.context.getString(R.string.service_api_prod_secret) : this.context.getString(R.string.service_api_test_secret)) : this.context.getString(R.string.service_api_prod_secret);
    }

    @Override
    public String getOauthToken() {
        ApplicationState state = this.state;
        String oauthToken;
        // The token is read under the state's lock.
        synchronized (state) {
            oauthToken = state.ot;
        }
        return oauthToken;
    }

    @Override
    public String getOauthSecret() {
        ApplicationState state = this.state;
        String oauthSecret;
        // Locks the same state object as getOauthToken before reading the secret field.
        synchronized (state) {
            oauthSecret = state.os;
        }
        return oauthSecret;
    }
}
