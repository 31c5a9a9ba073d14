package nz.co.alvorio.android.repository

import app.repository.SummaryRepository
import app.repository.SummaryMapper
import v.Binder

class SummaryFetcher(private val source: SummaryRepository, private val accountNumber: String
                    ) : (String) -> Binder<*> {
    override fun invoke(it: String): Binder<*> {
        // map comes after observeOn and cache(), so SummaryMapper runs on the main scheduler, once
        // per subscriber, over the replayed raw response.
        return source.customerService.getSummary(accountNumber)
                .subscribeOn(source.schedulerProvider.io())
                .cache()
                .observeOn(source.schedulerProvider.main())
                .map(SummaryMapper)
    }
}
