package nz.co.alvorio.android.repository

import rx.functions.Action1

/**
 * On a failed products-used request, drops the repository's memoised streams so the next call
 * asks the server again.
 */
object ProductsUsedCacheHandler {
    @JvmStatic
    fun current(repository: ProductsUsedRepository) = Action1<Throwable> { repository.clear() }

    @JvmStatic
    fun p4(repository: ProductsUsedRepository) = Action1<Throwable> { repository.clear() }
}
