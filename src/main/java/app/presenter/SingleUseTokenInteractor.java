/*
 * Holds the source of single-use tokens, checked non-null, and a subscription that starts as an
 * empty composite.
 */
package app.presenter;

import kotlin.jvm.internal.Intrinsics;
import nz.co.alvorio.android.model.TestableAnnotation;

import app.repository.LoginSource;


import rx.Subscription;

@TestableAnnotation
public class SingleUseTokenInteractor {
    public final LoginSource singleUseTokensRepository;
    public Subscription subscription;

    public SingleUseTokenInteractor(LoginSource singleUseTokensRepository) {
        Intrinsics.checkNotNullParameter(singleUseTokensRepository, "singleUseTokensRepository");
        this.singleUseTokensRepository = singleUseTokensRepository;
        this.subscription = new rx.subscriptions.CompositeSubscription();
    }

    /**
     * Receives either the token's string value or the error that ended the request.
     */
    public interface SingleUseTokenCallback {
        void onError(Throwable error);

        void onSuccess(String value);
    }
}
