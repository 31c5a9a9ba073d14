/*
 * Fetches the status of one transaction for the currently selected account and reports it to a
 * TransactionStatusListener. execute builds an Rx chain: the payment service request runs on the
 * provider's io scheduler, each raw item is mapped by TransactionResultMapper, and the result or
 * the error reaches the listener on the main scheduler. The public field keeps only the
 * subscription from the most recent call.
 */
package nz.co.alvorio.android.interactor

import app.core.state.ApplicationState
import app.repository.PaymentServiceDeps
import app.repository.TransactionResultMapper
import nz.co.alvorio.android.model.TestableAnnotation
import nz.co.alvorio.android.model.TransactionResult
import rx.Subscription

@TestableAnnotation
public class GetTransactionStatusInteractor(private val applicationState: ApplicationState, private val transactionStatusRepository: PaymentServiceDeps) {

  @JvmField var subscription: Subscription = rx.subscriptions.CompositeSubscription()

  public fun execute(transactionId: Int, listener: TransactionStatusListener) {
    val rawResult =
      transactionStatusRepository.paymentService.getTransactionStatus(applicationState.selectedAccount.accountNumber, transactionId)
      .subscribeOn(transactionStatusRepository.schedulerProvider.io())
      .map(TransactionResultMapper.INSTANCE)
      .observeOn(transactionStatusRepository.schedulerProvider.main())

    subscription = rawResult.subscribe(listener::onGetTransactionStatus, listener::onGetTransactionStatusError)
  }

  public interface TransactionStatusListener {
    fun onGetTransactionStatus(result: TransactionResult)

    fun onGetTransactionStatusError(error: Throwable)
  }
}
