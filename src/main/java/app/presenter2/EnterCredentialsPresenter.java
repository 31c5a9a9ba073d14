/*
 * Signs a user in from the credentials screen. submitCredentials hides the keyboard, shows a
 * loading dialog and posts the email, password, push channel id and a device name through the
 * LoginPresenter's login service. The response is mapped by RegistrationResultMapper, run on the
 * session's io scheduler and observed on its main scheduler. It then passes through
 * RegistrationSubscriber, and ends in RegistrationSuccessAction on success or
 * LegacyCredentialsRecoveryAction, which also gets the email and password, on error. The resulting
 * subscription is stored on the LoginPresenter.
 */
package app.presenter2;

import android.content.Context;
import android.os.Build;

import app.presenter.LegacyCredentialsRecoveryAction;
import app.presenter.LoginPresenter;
import app.presenter.RegistrationResultMapper;
import app.presenter.RegistrationSubscriber;
import app.presenter.RegistrationSuccessAction;
import q.a.a.a.presentation.QuavaVikShortcuts;
import app.ui.contract.JobTag;
import app.ui.util.AppUtils;

import nz.co.alvorio.android.ui.loading.LoadingDialog;
import nz.co.alvorio.android.ui.register.EnterCredentialsFragment;
import nz.co.alvorio.android.util.PostLegacyCredentialsHelper;

public class EnterCredentialsPresenter implements LoginPresenter.LoginCallback, PostLegacyCredentialsHelper.Listener {
    /**
     * Overwritten by each submitCredentials call before the request starts.
     */
    public Context context;
    public final JobTag view;
    public final LoginPresenter credentialInteractor;
    public final PostLegacyCredentialsHelper legacyCredentialsHelper;
    public final QuavaVikShortcuts sessionStore;

    public EnterCredentialsPresenter(JobTag view2, LoginPresenter credentialInteractor2, PostLegacyCredentialsHelper legacyCredentialsHelper2, QuavaVikShortcuts sessionStore2) {
        view = view2;
        credentialInteractor = credentialInteractor2;
        legacyCredentialsHelper = legacyCredentialsHelper2;
        sessionStore = sessionStore2;
    }

    public void submitCredentials(String email, String password, Context context2) {
        context = context2;
        EnterCredentialsFragment credentialFragment = (EnterCredentialsFragment) view;
        AppUtils.hideSoftKeyboard(credentialFragment.requireActivity());
        LoadingDialog.showLoadingDialog(credentialFragment.requireActivity(), false);
        LoginPresenter interactor = credentialInteractor;
        // The push channel id is passed as both device-identifier arguments of postCredential.
        String deviceId = com.urbanairship.UAirship.shared().getPushManager().getChannelId();
        StringBuilder builder = new StringBuilder();
        String model = Build.MODEL;
        String manufacturer = Build.MANUFACTURER;
        // The manufacturer is only prefixed when the model name doesn't already start with it
        builder.append(model.startsWith(manufacturer) ? "" : manufacturer + " ");
        builder.append(model);
        // Example: manufacturer "Maker" with model "M1" gives "Maker M1", and model "Maker M1"
        // stays "Maker M1".
        String deviceName = builder.toString();
        interactor.subscription = interactor.loginService.postCredential(interactor.clientId, interactor.clientSecret, email, password, deviceId, deviceId, "Android", deviceName)
                .map(RegistrationResultMapper.INSTANCE).subscribeOn(interactor.session.io()).observeOn(interactor.session.main())
                .doOnNext(new RegistrationSubscriber(interactor, email)).subscribe(new RegistrationSuccessAction(this), new LegacyCredentialsRecoveryAction(this, email, password));
    }
}
