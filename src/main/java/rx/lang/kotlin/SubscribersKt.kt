/*
 * Adds an Observable extension that subscribes with three callbacks, each optional and defaulting
 * to a shared stub.
 */
@file:JvmName("SubscribersKt")

package rx.lang.kotlin

import rx.exceptions.OnErrorNotImplementedException
import v.Observable
import v.Subscription

private val onNextStub: (Any) -> Unit = { }
/**
 * A missing onError handler rethrows the error wrapped in OnErrorNotImplementedException.
 */
private val onErrorStub: (Throwable) -> Unit = { throw OnErrorNotImplementedException(it) }
private val onCompleteStub: () -> Unit = { }

fun <T : Any> Observable<T>.a(
        onNext: (T) -> Unit = onNextStub,
        onError: (Throwable) -> Unit = onErrorStub,
        onCompleted: () -> Unit  = onCompleteStub): Subscription =
    subscribe(onNext, onError, onCompleted)
