/*
 * Continues a selected-account load by fetching that account's period list and products together
 * and showing the result on the shop screen. combineLatest emits a pair once both sources have
 * emitted, then again whenever either emits. Only the product list is used. On any error, whether
 * from the account load or from the combined stream, the loading dialog is dismissed, the
 * session's products are shown instead and the error is recorded.
 */
package nz.co.alvorio.android.interactor

import nz.co.alvorio.android.model.Account
import nz.co.alvorio.android.ui.loading.LoadingDialog
import nz.co.alvorio.android.ui.shop.ShopActivity


import app.presenter.AccountReviewsInteractor as GetCustomerAndAccountReviewsAndProductsInteractor
import app.presenter.SelectedAccountInteractor

import rx.Observable
import rx.lang.kotlin.subscribeBy

class GetCustomerAndAccountReviewsAndProductsInteractorExecute1 (
	private val interactor: GetCustomerAndAccountReviewsAndProductsInteractor,
	private val listener: GetCustomerAndAccountReviewsAndProductsInteractor.ReviewsCallback
) : SelectedAccountInteractor.SelectedAccountCallback {
	override fun onAccountLoaded(account: Account)
	{
		// The subscription is stored on the interactor, replacing its previous value.
		interactor.subscription = Observable.combineLatest(
			interactor.accountReviewsRepository.getPeriodList(account.accountNumber),
			interactor.productsRepository.getProducts(account.accountNumber)) { periodList, productList -> Pair(periodList, productList) }
			.subscribeBy(
				onNext = { (periodList, productList) ->
					with(listener as ShopActivity)
					{
						lifecycleDelegate.setToolbarVisible(true)

						LoadingDialog.dismissLoadingDialog(this)

						showProducts(productList.toList())
					}
				},
				onError = {
					with(listener as ShopActivity)
					{
						LoadingDialog.dismissLoadingDialog(this)

						showProducts(session.products)

						errorHandler.recordException(it)
					}
				})
	}

	override fun onAccountError(error: Throwable)
	{
		with(listener as ShopActivity)
		{
			LoadingDialog.dismissLoadingDialog(this)

			showProducts(session.products)

			errorHandler.recordException(error)
		}
	}
}
