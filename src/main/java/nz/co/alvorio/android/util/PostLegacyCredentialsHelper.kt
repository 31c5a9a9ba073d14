/*
 * Bundles what a legacy credential recovery request needs: the Retrofit service, a scheduler
 * provider, the path and body-format strings, and the continuation URL that
 * `RecoverySuccessHandler` reads. `@JvmField` exposes the first four values and `subscription` to
 * Java as plain fields.
 */
package nz.co.alvorio.android.util

import app.schedulers.SchedulerProvider
import nz.co.alvorio.android.model.TestableAnnotation
import retrofit.http.Body
import retrofit.http.POST
import retrofit.http.Path
import retrofit.mime.TypedInput
import rx.Observable
import rx.Subscription
import java.util.concurrent.atomic.AtomicReference

@TestableAnnotation
class PostLegacyCredentialsHelper(@JvmField val legacy: LegacyService,
                                  @JvmField val schedulerProvider: SchedulerProvider,
                                  @JvmField val recoveryUrlPath: String,
                                  @JvmField val recoveryBodyFormat: String,
                                  val continuationUrl: String) {

    private val subscriptionReference = AtomicReference<Subscription?>()

    @JvmField var subscription: Subscription? = null

    interface LegacyService {
        /**
         * Retrofit fills `{path}` from `recoveryPath` and sends `body` as the raw request body;
         * the observable emits `Unit` when the request succeeds.
         */
        @POST("/{path}")
        fun attemptRecovery(@Path("path") recoveryPath: String,
                            @Body body: TypedInput): Observable<Unit>
    }

    /**
     * `Listener` is a marker with no members; the handlers cast it to `EnterCredentialsPresenter`.
     */
    interface Listener
}
