/*
 * Sends a new payment amount for the selected account and sorts the outcome into three listener
 * callbacks. execute posts an UpdatePaymentAmountRequestDTO on the io scheduler, maps the reply
 * with PaymentAmountMapper and observes it on the main scheduler. A success goes to
 * onPaymentAmountUpdatedSuccessfully. An error whose body parses as an ErrorResponse becomes a
 * rejection that carries the server's message, and any other error is reported as it is.
 */
package nz.co.alvorio.android.interactor

import app.core.state.ApplicationState
import app.repository.CustomerServiceHolder
import app.repository.PaymentAmountMapper
import java.util.concurrent.atomic.AtomicReference
import nz.co.alvorio.android.model.TestableAnnotation
import nz.co.alvorio.android.services.dto.ErrorResponse
import nz.co.alvorio.android.services.dto.UpdatePaymentAmountRequestDTO
import nz.co.alvorio.android.services.dto.UpdatedPaymentAmountResponse
import retrofit.RetrofitError
import rx.Subscription
import rx.lang.kotlin.subscribeBy

@TestableAnnotation
public class UpdatePaymentAmountInteractor(private val paymentAmountRepository: CustomerServiceHolder,
                                           private val applicationState: ApplicationState) {

  private val paymentAmountUpdateResult: AtomicReference<Result<UpdatedPaymentAmountResponse>> = AtomicReference<Result<UpdatedPaymentAmountResponse>>()

  private var subscription: Subscription? = null

  fun execute(listener: PaymentAmountUpdateListener, amount: Double) {
    val account = applicationState.selectedAccount
    val topUpPayment = paymentAmountRepository.customerService.updatePaymentAmount(account.accountNumber,
         UpdatePaymentAmountRequestDTO(amount))
         .subscribeOn(paymentAmountRepository.schedulerProvider.io())
         .map(PaymentAmountMapper.INSTANCE)
         .observeOn(paymentAmountRepository.schedulerProvider.main())

    subscription = topUpPayment.subscribeBy({ result -> listener.onPaymentAmountUpdatedSuccessfully(result as UpdatedPaymentAmountResponse) }, { error ->
      try {
        // Throws when the error is not a RetrofitError, or when getBodyAs gives null, because null
        // fails the non-null cast; in either case control moves to the catch below.
        val errorResponse = (error as RetrofitError).getBodyAs(ErrorResponse::class.java) as ErrorResponse

        listener.onPaymentAmountUpdateRejected(errorResponse.errorMessage)

      } catch (ignored: Exception) {

        // Also reached if onPaymentAmountUpdateRejected itself throws, in which case the listener
        // gets the rejection and then this error.
        listener.onPaymentAmountUpdateError(error)
      }
    })
  }

  public interface PaymentAmountUpdateListener {
    fun onPaymentAmountUpdatedSuccessfully(response: UpdatedPaymentAmountResponse)

    fun onPaymentAmountUpdateError(error: Throwable)

    fun onPaymentAmountUpdateRejected(message: String)
  }
}
