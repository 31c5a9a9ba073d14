/*
 * Builds an Observable whose subscription runs an UpdateInfoLoader over the app update cache.
 */
package nz.co.alvorio.android.repository

import app.repository.AppUpdateCache
import app.repository.UpdateInfoLoader
import rx.Emitter
import rx.internal.operators.OnSubscribeCreate
import rx.Observable

class AppUpdateInfoCreator (private val appUpdateCache: AppUpdateCache) : (Number) -> Observable<*> {

    override fun invoke(p1: Number): Observable<*> {
        p1.toInt()
        // BUFFER mode holds emitted items while downstream has not yet requested them.
        return  Observable.create<Any>(OnSubscribeCreate<Any>(
                UpdateInfoLoader<Any>(appUpdateCache) as rx.functions.Action1<Emitter<Any>>, Emitter.BackpressureMode.BUFFER))
    }
}
