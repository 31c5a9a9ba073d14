/*
 * Checks an emitted amount against the product's remaining value and reports valid, invalid, error
 * or finished to the view. The view belongs to the listener, which is cast to
 * ProductDollarsPresenter.
 */
package app.presenter;

import java.util.Objects;

import app.presenter2.ProductDollarsPresenter;

import rx.Observer;

public class FloatLimitSubscriber implements Observer {
    public final PeriodRepositoryHolder.PeriodListener listener;

    /**
     * The holder argument is not kept; only the listener is stored.
     */
    public FloatLimitSubscriber(PeriodRepositoryHolder periodRepositoryHolder, PeriodRepositoryHolder.PeriodListener periodListener) {
        this.listener = periodListener;
    }

    public void onCompleted() {
        ((ProductDollarsPresenter) this.listener).view.onAmountCheckFinished();
    }

    public void onNext(Object obj) {
        Float fl = (Float) obj;
        ProductDollarsPresenter productDollarsPresenter = (ProductDollarsPresenter) this.listener;
        Objects.requireNonNull(productDollarsPresenter);
        // Valid means a positive amount that does not exceed the remaining value, or any positive
        // amount when no remaining value is set. For example, with 20 remaining, 20 is valid and
        // 25 is invalid, while null or 0 is always invalid.
        if (fl != null && fl > 0.0f && (productDollarsPresenter.product.getRemainingValue() == null || productDollarsPresenter.product.getRemainingValue() >= fl)) {
            productDollarsPresenter.view.onAmountValid();
        } else {
            productDollarsPresenter.view.onAmountInvalid();
        }
    }

    public void onError(Throwable th) {
        ((ProductDollarsPresenter) this.listener).view.onAmountError(th);
    }
}
