package retrofit.client;

import java.io.IOException;

import app.crashreporting.CrashReporter;
import com.squareup.okhttp.OkHttpClient;
import nz.co.alvorio.android.services.OAuthCredentialsProvider;
import oauth.signpost.AbstractOAuthConsumer;
import oauth.signpost.exception.OAuthException;

/**
 * Retrofit client that signs each request with OAuth 1.0a (the consumer's key and secret, plus the
 * user's token and secret once there are credentials) and executes it through OkHttp. A request
 * that can't be signed is reported to the crash reporter and fails with an IOException.
 */
public class PowershopClient extends OkClient {
    private final AbstractOAuthConsumer consumer;
    private final OAuthCredentialsProvider credentialsProvider;
    private final CrashReporter crashReporter;

    public PowershopClient(OkHttpClient client, AbstractOAuthConsumer consumer,
            OAuthCredentialsProvider credentialsProvider, CrashReporter crashReporter) {
        super(client);
        this.consumer = consumer;
        this.credentialsProvider = credentialsProvider;
        this.crashReporter = crashReporter;
    }

    @Override
    public Response execute(Request request) throws IOException {
        return super.execute(sign(request));
    }

    private Request sign(Request request) throws IOException {
        synchronized (consumer) {
            if (credentialsProvider.hasCredentials()) {
                consumer.setTokenWithSecret(credentialsProvider.getOauthToken(), credentialsProvider.getOauthSecret());
            } else {
                consumer.setTokenWithSecret(null, null);
            }
            try {
                return (Request) consumer.sign(request).unwrap();
            } catch (OAuthException e) {
                crashReporter.recordException(e);
                throw new IOException("Could not sign request " + request.getMethod() + " " + request.getUrl(), e);
            }
        }
    }
}
