/*
 * OAuth consumer for the signpost library that signs Retrofit requests by adapting them to
 * signpost's HttpRequest; the key and secret go straight to AbstractOAuthConsumer.
 */
package nz.co.alvorio.android.module;

import app.di.AppConfigHolder;

import oauth.signpost.AbstractOAuthConsumer;

import oauth.signpost.http.HttpRequest;

import retrofit.client.HttpRequestAdapter;
import retrofit.client.Request;

public class ClientModule$2 extends AbstractOAuthConsumer {
    /** Enclosing instance. */
    public final AppConfigHolder appConfigHolder;

    public ClientModule$2(AppConfigHolder appConfigHolder, String consumerKey, String consumerSecret) {
        super(consumerKey, consumerSecret);
        this.appConfigHolder = appConfigHolder;
    }

    @Override
    public HttpRequest wrap(Object httpRequest) {
        // Only Retrofit Request objects can be adapted; null or any other type fails the
        // instanceof test and throws.
        if (httpRequest instanceof Request) {
            return new HttpRequestAdapter((Request) httpRequest);
        }
        throw new IllegalArgumentException("This consumer expects requests of type " + Request.class.getCanonicalName());
    }
}
