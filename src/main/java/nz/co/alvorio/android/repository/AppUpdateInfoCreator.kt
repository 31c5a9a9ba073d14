package nz.co.alvorio.android.repository

import app.repository.AppUpdateInfoRepository
import app.repository.UpdateInfoLoader
import rx.Emitter
import rx.internal.operators.OnSubscribeCreate
import v.Binder

class AppUpdateInfoCreator (private val appUpdateCache: AppUpdateInfoRepository) : (Number) -> Binder<*> {

    override fun invoke(p1: Number): Binder<*> {
        p1.toInt()
        // Emits what UpdateInfoLoader pushes, buffering items whenever the subscriber falls
        // behind.
        return  Binder.create<Any>(OnSubscribeCreate<Any>(
                UpdateInfoLoader(appUpdateCache), Emitter.BackpressureMode.BUFFER))
    }
}
