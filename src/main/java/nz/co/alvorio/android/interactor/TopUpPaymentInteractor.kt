/*
 * Submits a top-up payment and reports the outcome through the same TransactionStatusListener that
 * status lookups use. The request takes the account number and the DTO's amountOwing,
 * paymentMethodId and paymentMethodType. It runs on the io scheduler, is mapped by
 * TransactionResultMapper and is delivered on the main scheduler, and the field keeps only the
 * latest subscription.
 */
package nz.co.alvorio.android.interactor

import app.repository.PaymentRepositoryDeps
import app.repository.TransactionResultMapper
import nz.co.alvorio.android.model.TestableAnnotation
import nz.co.alvorio.android.services.dto.TopUpPaymentDTO
import rx.Subscription

@TestableAnnotation
public class TopUpPaymentInteractor(public val repository: PaymentRepositoryDeps) {

  var subscription: Subscription = rx.subscriptions.CompositeSubscription()

  fun execute(accountNumber: String, paymentDTO: TopUpPaymentDTO, listener: GetTransactionStatusInteractor.TransactionStatusListener) {
    val topUpPayment = repository.paymentService
         .makeTopUpPayment(accountNumber, paymentDTO.amountOwing, paymentDTO.paymentMethodId,
            paymentDTO.paymentMethodType)
         .subscribeOn(repository.schedulerProvider.io())
         .map(TransactionResultMapper.INSTANCE)
         .observeOn(repository.schedulerProvider.main())

    subscription = topUpPayment.subscribe(
         listener::onGetTransactionStatus,
         listener::onGetTransactionStatusError
    )
  }
}
