/*
 * Rx error action for a failed login. When the error carries the unknown-login code and the
 * presenter has a legacy credentials helper, it fills the helper's body template with the
 * URL-encoded email and password. It then posts that body as a form to the legacy recovery path on
 * the IO scheduler and delivers the result on the main scheduler to a success handler and an error
 * handler. Any other case shows the login error directly. The callback is cast to
 * EnterCredentialsPresenter.
 */
package app.presenter;

import kotlin.jvm.internal.Intrinsics;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Objects;

import app.presenter2.EnterCredentialsPresenter;
import nz.co.alvorio.android.services.exception.AbstractServiceError;
import nz.co.alvorio.android.services.exception.AlvorioErrorCode;
import nz.co.alvorio.android.ui.register.EnterCredentialsFragment;
import nz.co.alvorio.android.util.PostLegacyCredentialsHelper;
import nz.co.alvorio.android.util.RecoveryErrorHandler;
import nz.co.alvorio.android.util.RecoverySuccessHandler;

import kotlin.text.StringsKt;

import retrofit.mime.TypedByteArray;

import rx.lang.kotlin.SubscribersKt;

import rx.functions.Action1;

public final class LegacyCredentialsRecoveryAction implements Action1 {
    public final LoginPresenter.LoginCallback callback;
    public final String email;
    public final String password;

    public LegacyCredentialsRecoveryAction(LoginPresenter.LoginCallback loginCallback, String str, String str2) {
        this.callback = loginCallback;
        this.email = str;
        this.password = str2;
    }

    @Override
    public final void call(Object obj) {
        LoginPresenter.LoginCallback callback = this.callback;
        String email = this.email;
        String password = this.password;
        Throwable th = (Throwable) obj;
        EnterCredentialsPresenter enterCredentialsPresenter = (EnterCredentialsPresenter) callback;
        Objects.requireNonNull(enterCredentialsPresenter);
        // Any other error code, or a missing helper, goes straight to the login error along with
        // the entered email.
        if (!AbstractServiceError.fromThrowable(th).matchesErrorCode(AlvorioErrorCode.ERROR_UNKNOWN_LOGIN) || enterCredentialsPresenter.legacyCredentialsHelper == null) {
            ((EnterCredentialsFragment) enterCredentialsPresenter.view).showLoginError(th, email);
            return;
        }
        // Unknown logins are retried against the legacy system before the error is shown.
        PostLegacyCredentialsHelper helper = enterCredentialsPresenter.legacyCredentialsHelper;
        Intrinsics.checkNotNullParameter(th, "originalError");
        Intrinsics.checkNotNullParameter(email, "email");
        Intrinsics.checkNotNullParameter(password, "password");
        Intrinsics.checkNotNullParameter(enterCredentialsPresenter, "listener");
        String encodedEmail;
        String encodedPassword;
        try {
            encodedEmail = URLEncoder.encode(email, "UTF-8");
            encodedPassword = URLEncoder.encode(password, "UTF-8");
        } catch (UnsupportedEncodingException ex) {
            // Java requires every JVM to support UTF-8, so this branch is not expected to run; it
            // rethrows unchecked.
            throw new IllegalStateException(ex);
        }
        // Replaces every occurrence of each placeholder case-sensitively, the username first.
        // Because braces are percent-encoded, an encoded email cannot contain the password
        // placeholder.
        String body = StringsKt.replace(StringsKt.replace(helper.recoveryBodyFormat, "{username}", encodedEmail, false), "{password}", encodedPassword, false);
        Charset charset = StandardCharsets.UTF_8;
        Intrinsics.checkNotNullExpressionValue(charset, "StandardCharsets.UTF_8");
        byte[] bytes = body.getBytes(charset);
        Intrinsics.checkNotNullExpressionValue(bytes, "(this as java.lang.String).getBytes(charset)");
        // The body is sent as UTF-8 bytes labelled as a URL-encoded form.
        TypedByteArray array = new TypedByteArray("application/x-www-form-urlencoded", bytes);
        rx.Observable<kotlin.Unit> recovery = helper.legacy.attemptRecovery(helper.recoveryUrlPath, array)
                .subscribeOn(helper.schedulerProvider.io())
                .observeOn(helper.schedulerProvider.main());
        Intrinsics.checkNotNullExpressionValue(recovery, "legacy.attemptRecovery(r\u2026n(schedulerProvider.main)");
        // The subscription is kept on the helper. The error handler receives the original login
        // error and email, and completion does nothing.
        helper.subscription = SubscribersKt.subscribeBy(recovery, new RecoverySuccessHandler(helper, enterCredentialsPresenter),
                new RecoveryErrorHandler(enterCredentialsPresenter, th, email), () -> kotlin.Unit.INSTANCE);
    }
}
