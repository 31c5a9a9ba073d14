/*
 * Opens the web login in an external activity from an `ACTION_VIEW` intent and reacts when that
 * activity returns. `onSent` opens it with a single-use token and `onClear` opens it with only the
 * redirect path. Intent extras, read lazily, set the redirect target, the analytics label passed
 * to injection, the dialog texts and whether to reset app state. `onCreate` must inject before
 * `onStart` calls `presenter.load()`, and `onStop` cancels the presenter's token subscription.
 * With `forceAppRefresh` set, a confirmation dialog comes before the request, and on return the
 * repositories are cleared and `StartActivity` starts in a new task; otherwise the activity just
 * finishes.
 */
package nz.co.alvorio.android.ui.widget.webauth

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.core.state.ClearableRepositories
import app.di.CheckoutHolder
import app.presenter2.SingleUseTokenPresenter
import app.ui.contract.ActionView
import app.ui.util.Dialogs
import au.com.koganenergy.android.app.R
import javax.inject.Inject
import nz.co.alvorio.android.core.AlvorioApplication
import nz.co.alvorio.android.ui.login.StartActivity

class WebAuthActivity : AppCompatActivity(), ActionView {

    /**
     * Each extra is read on first access; a missing extra reads as null for strings, false for the
     * flag and -1 for the resource ids.
     */
    private val redirectUrl: String? by lazy { intent.getStringExtra("REDIRECT_URL") }
    private val gaLabel: String? by lazy { intent.getStringExtra("GA_LABEL") }
    private val forceAppRefresh: Boolean by lazy { intent.getBooleanExtra("FORCE_APP_REFRESH", false) }
    private val titleRes: Int by lazy { intent.getIntExtra("TITLE_RES", -1) }
    private val messageRes: Int by lazy { intent.getIntExtra("MESSAGE_RES", -1) }

    @Inject
    lateinit var presenter: SingleUseTokenPresenter

    @Inject
    lateinit var repositoryManager: ClearableRepositories

    override fun onSent(singleUseToken: String) {
        val domain = AlvorioApplication.environment.getDisplayDomain(this@WebAuthActivity)
        // The `login_url` string resource is formatted with the display domain of the current
        // environment to give the base address.
        val webAuthUrl = getString(R.string.login_url, domain)
        startActivityForResult(
                Intent(Intent.ACTION_VIEW, Uri.parse("$webAuthUrl/login?single_use_token=$singleUseToken&redirect_to=$redirectUrl")),
                WEB_AUTH_TOKEN_USED
        )
    }

    /**
     * Neither `requestCode` nor `resultCode` is checked, so any return from the opened activity
     * leads to a refresh or a finish.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (forceAppRefresh) {
            repositoryManager.clearAll()
            // `NEW_TASK` with `CLEAR_TASK` drops this activity and the existing back stack, so the
            // app restarts from `StartActivity` after the repositories are cleared.
            startActivity(Intent(this, StartActivity::class.java)
                    .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
        } else {
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_webauth)
        (applicationContext as AlvorioApplication)
                .apiComponent
                .createWebAuthActivity(CheckoutHolder(this, gaLabel)).inject(this)
    }

    override fun onStart() {
        super.onStart()
        // `onStart` runs each time the activity becomes visible, so the dialog or the token
        // request starts again on each return to the foreground.
        if (forceAppRefresh) {
            // Continue requests the token; cancel finishes without one.
            Dialogs.showSimpleDialog(this@WebAuthActivity, titleRes, messageRes,
                    R.string.dialog_continue, R.string.cancel, object : Dialogs.DialogButtonListener {
                override fun onPositive(di: DialogInterface) {
                    presenter.load()
                }
                override fun onNegative(di: DialogInterface) {
                    finish()
                }
            })
        } else {
            presenter.load()
        }
    }

    override fun onStop() {
        super.onStop()
        // Cancelling on stop keeps a pending token request from calling back into a stopped
        // activity; the check skips subscriptions that are already unsubscribed.
        presenter.tokenInteractor.let {
            if (!it.subscription.isUnsubscribed) it.subscription.unsubscribe()
        }
    }

    override fun onClear() {
        val domain = AlvorioApplication.environment.getDisplayDomain(this@WebAuthActivity)
        val webAuthUrl = getString(R.string.login_url, domain)
        // The redirect path is appended straight to the base with no separator and no token, so
        // `redirectUrl` must carry its own leading separator.
        startActivityForResult(Intent(Intent.ACTION_VIEW,
                Uri.parse(webAuthUrl + redirectUrl)),
                WEB_AUTH_TOKEN_USED
        )
    }

    /**
     * `createIntent` sets no refresh extras, so `forceAppRefresh` reads false and the title and
     * message ids keep their -1 defaults, which go unused.
     */
    companion object IntentFactory {
        @JvmStatic
        fun createIntent(context: Context, redirectUrl: String, gaLabel: String): Intent {
            return Intent(context, WebAuthActivity::class.java).apply {
                putExtra("REDIRECT_URL", redirectUrl)
                putExtra("GA_LABEL", gaLabel)
            }
        }

        @JvmStatic
        fun createIntentWithRefresh(context: Context,
                                    redirectUrl: String,
                                    gaLabel: String,
                                    forceAppRefresh: Boolean,
                                    titleRes: Int,
                                    messageRes: Int): Intent {
            return Intent(context, WebAuthActivity::class.java).apply {
                putExtra("REDIRECT_URL", redirectUrl)
                putExtra("GA_LABEL", gaLabel)
                putExtra("FORCE_APP_REFRESH", forceAppRefresh)
                putExtra("TITLE_RES", titleRes)
                putExtra("MESSAGE_RES", messageRes)
            }
        }

        /**
         * Request code for both browser launches.
         */
        private const val WEB_AUTH_TOKEN_USED = 200
    }
}
