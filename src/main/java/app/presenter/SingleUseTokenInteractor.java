package app.presenter;

import kotlin.jvm.internal.Intrinsics;
import nz.co.alvorio.android.model.TestableAnnotation;

import app.repository.LoginSource;


import v.n_2;

@TestableAnnotation
public class SingleUseTokenInteractor {
    public final LoginSource singleUseTokensRepository;
    public n_2 subscription;

    /**
     * The repository must be non-null; subscription is created here, so it is never null after
     * construction.
     */
    public SingleUseTokenInteractor(LoginSource singleUseTokensRepository) {
        Intrinsics.checkNotNullParameter(singleUseTokensRepository, "singleUseTokensRepository");
        this.singleUseTokensRepository = singleUseTokensRepository;
        this.subscription = new v.w.a();
    }

    /**
     * Callers receive either the token value as a string or the error.
     */
    public interface SingleUseTokenCallback {
        void onTokenError(Throwable error);

        void onTokenReceived(String value);
    }
}
