package nz.co.alvorio.android.repository

import app.repository.PageEvictor
import app.repository.RatesDataRepository
import app.repository.RatesMapper
import v.Binder

class RatesDataFetcher(private val source: RatesDataRepository, private val consumerId: Int
                        ) : (Number) -> Binder<*> {

    override fun invoke(p1: Number): Binder<*> {
        p1.toInt()
        // Rates are fetched by the consumer id given at construction; a failure passes the
        // repository to PageEvictor on the main scheduler.
        return source.customerService
                .getRates(consumerId, )
                .subscribeOn(source.schedulerProvider.io())
                .map(RatesMapper)
                .cache()
                .observeOn(source.schedulerProvider.main())
                .doOnError(PageEvictor(source))
    }
}
