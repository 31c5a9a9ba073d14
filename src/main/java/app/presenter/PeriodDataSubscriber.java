/*
 * Reports the period data load to a DataProvider, which is cast from the listener. On a value or
 * an error, it marks period data as loaded, but only when the state's selected account exists and
 * has account reviews. An error is first converted and sent to the provider.
 */
package app.presenter;

import java.util.Objects;

import nz.co.alvorio.android.core.DataProvider;
import nz.co.alvorio.android.model.PeriodList;
import nz.co.alvorio.android.services.exception.AbstractServiceError;

import rx.Observer;

public class PeriodDataSubscriber implements Observer {
    public final AccountReviewsPresenter.AccountReviewsListener listener;

    public PeriodDataSubscriber(AccountReviewsPresenter accountReviewsPresenter, AccountReviewsPresenter.AccountReviewsListener accountReviewsListener) {
        this.listener = accountReviewsListener;
    }


    public void onNext(Object obj) {
        PeriodList periodList = (PeriodList) obj;
        DataProvider dataProvider = (DataProvider) this.listener;
        // With no selected account, or one without reviews, nothing is marked.
        if (dataProvider.state.getSelectedAccount() != null && dataProvider.state.getSelectedAccount().getAccountReviews() != null) {
            dataProvider.markLoaded(DataProvider.DataType.PERIOD_DATA);
        }
    }


    public void onError(Throwable th) {
        DataProvider dataProvider = (DataProvider) this.listener;
        Objects.requireNonNull(dataProvider);
        th.getMessage();
        // The error is reported before the loaded check, so the provider hears it even when
        // nothing gets marked.
        dataProvider.notifyError(AbstractServiceError.fromThrowable(th));
        if (dataProvider.state.getSelectedAccount() != null && dataProvider.state.getSelectedAccount().getAccountReviews() != null) {
            dataProvider.markLoaded(DataProvider.DataType.PERIOD_DATA);
        }
    }

    /**
     * Completion needs no action, because marking happens on each value or error.
     */
    public void onCompleted() {
    }
}
