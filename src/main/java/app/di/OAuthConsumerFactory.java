/*
 * Dagger factory that builds a signpost OAuth consumer from the consumer key and secret given by
 * the provided OAuthCredentialsProvider. Each get call makes a new ClientModule$2 instance, then
 * sets it to place OAuth parameters in the Authorization header and sign with HMAC-SHA1.
 */
package app.di;

import java.util.Objects;

import dagger.internal.Factory;

import javax.inject.Provider;

import nz.co.alvorio.android.module.ClientModule$2;
import nz.co.alvorio.android.services.OAuthCredentialsProvider;

import oauth.signpost.AbstractOAuthConsumer;
import oauth.signpost.signature.AuthorizationHeaderSigningStrategy;
import oauth.signpost.signature.HmacSha1MessageSigner;

public final class OAuthConsumerFactory implements Factory {
    public final AppConfigHolder module;

    public final Provider<OAuthCredentialsProvider> credentialsProvider;

    public OAuthConsumerFactory(
            AppConfigHolder module,
            Provider<OAuthCredentialsProvider> credentialsProvider) {
        this.module = module;
        this.credentialsProvider = credentialsProvider;
    }

    @Override
    public Object get() {
        // The credentials provider is queried before the module null check.
        OAuthCredentialsProvider credentialsProvider = this.credentialsProvider.get();
        Objects.requireNonNull(module);
        // The module is passed as the first constructor argument, ahead of the key and secret.
        AbstractOAuthConsumer consumer = new ClientModule$2(module, credentialsProvider.getConsumerKey(), credentialsProvider.getConsumerSecret());
        // Setting strategy and signer here fixes header placement and HMAC-SHA1 signing, whatever
        // the consumer's constructor chose.
        consumer.setSigningStrategy(new AuthorizationHeaderSigningStrategy());
        consumer.setMessageSigner(new HmacSha1MessageSigner());
        return consumer;
    }
}
