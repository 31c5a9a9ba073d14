package nz.co.alvorio.android.services;

import app.analytics.AppUtilsKt;

/**
 * Base class for providers of the OAuth consumer and access credentials.
 */
public abstract class OAuthCredentialsProvider {

    public abstract String getOauthToken();

    public abstract String getOauthSecret();

    public abstract String getConsumerKey();

    public abstract String getConsumerSecret();

    /**
     * Check to see if the user has credentials and therefore should not prompt for a login.
     *
     * @return True if there are OAuth credentials otherwise false.
     */
    public boolean hasCredentials() {
        String.format("Consumer key: %s, consumer secret: %s, oauth token: %s, oauth secret: %s",
                getConsumerKey(), getConsumerSecret(), getOauthToken(), getOauthSecret());
        // All four values must be non-null and non-empty. If any one is missing, this returns
        // false and a login is needed.
        return !AppUtilsKt.isNullOrEmpty(getOauthToken()) &&
                !AppUtilsKt.isNullOrEmpty(getOauthSecret()) &&
                !AppUtilsKt.isNullOrEmpty(getConsumerKey()) &&
                !AppUtilsKt.isNullOrEmpty(getConsumerSecret());
    }

}
