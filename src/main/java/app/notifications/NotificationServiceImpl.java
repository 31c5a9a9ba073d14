package app.notifications;

import kotlin.jvm.internal.Intrinsics;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import app.core.state.ApplicationState;
import app.inject.notify.NotificationExtras;
import app.crashreporting.CrashReporter;
import app.presenter.MarkNotificationsReadPresenter;
import app.repository.SchedulerHolder;

import nz.co.alvorio.android.interactor.MarkReadErrorHandler;
import nz.co.alvorio.android.interactor.MarkedReadHandler;
import nz.co.alvorio.android.model.Account;
import nz.co.alvorio.android.model.Customer;
import nz.co.alvorio.android.model.TimeLineEvent;
import nz.co.alvorio.android.services.dto.ReadNotificationsDTO;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;

import retrofit.client.Response;

import rx.lang.kotlin.SubscribersKt;

import rx.Subscription;

/**
 * Collects ids of unread notification events; markAllAsRead sends them in one request.
 */
public final class NotificationServiceImpl implements NotificationService, MarkNotificationsReadPresenter.MarkNotificationsReadCallback {

    public static final String TAG = NotificationServiceImpl.class.getSimpleName();

    public final ApplicationState applicationState;
    public final MarkNotificationsReadPresenter markAsReadInteractor;
    public final CrashReporter crashReporting;
    /**
     * A set, so an id added twice is sent only once.
     */
    public final Set<Integer> unreadEventIds;

    public NotificationServiceImpl(ApplicationState applicationState,
                                   MarkNotificationsReadPresenter markNotificationsAsReadInteractor,
                                   CrashReporter crashReporting) {
        Intrinsics.checkNotNullParameter(applicationState, "applicationState");
        Intrinsics.checkNotNullParameter(markNotificationsAsReadInteractor, "markNotificationsAsReadInteractor");
        Intrinsics.checkNotNullParameter(crashReporting, "crashReporting");
        this.applicationState = applicationState;
        this.markAsReadInteractor = markNotificationsAsReadInteractor;
        this.crashReporting = crashReporting;
        this.unreadEventIds = new HashSet<>();
    }

    @Override
    public void onMarkedRead() {
        // The set is cleared only on success, so after an error the same ids are sent again on the
        // next markAllAsRead.
        unreadEventIds.clear();
    }

    @Override
    public void onMarkReadError(Throwable error) {
        Intrinsics.checkNotNullParameter(error, "error");
        // Errors are only recorded; nothing is retried here.
        crashReporting.recordException(error);
    }

    @Override
    public void addTimeLineEvent(TimeLineEvent timeLineEvent) {
        Intrinsics.checkNotNullParameter(timeLineEvent, "timeLineEvent");
        // Only unread events of type notification_events are tracked; all others are ignored.
        if (Intrinsics.areEqual("notification_events", timeLineEvent.type)) {
            if (!timeLineEvent.isRead()) {
                int id = timeLineEvent.id;
                unreadEventIds.add(id);
            }
        }
    }

    @Override
    public void markAllAsRead(String accountNumber) {
        Intrinsics.checkNotNullParameter(accountNumber, "accountNumber");
        // With no pending ids, no request is sent and no counts change.
        if (!unreadEventIds.isEmpty()) {
            int size = unreadEventIds.size();
            Account selectedAccount = applicationState.getSelectedAccount();
            if (selectedAccount != null) {
                // The local count drops before the server replies, for example 5 unread minus 3
                // pending ids gives 2.
                int newTotal = selectedAccount.getUnreadNotificationCount() - size;
                fixForDoubledNotificationCounts(selectedAccount, newTotal);
            }

            MarkNotificationsReadPresenter markNotificationsReadPresenter = markAsReadInteractor;
            List<Integer> ids = CollectionsKt.toList(unreadEventIds);
            // Cancel a request that is still running before sending a new one.
            Subscription subscription = markNotificationsReadPresenter.subscription;
            // onMarkedRead clears the whole set, including ids added after this request was sent.
            if (!subscription.isUnsubscribed()) {
                markNotificationsReadPresenter.subscription.unsubscribe();
            }
            SchedulerHolder customerRepository = markNotificationsReadPresenter.repository;
            ReadNotificationsDTO dto = new ReadNotificationsDTO(ids);
            rx.Observable<Response> request = customerRepository.customerService.markNotificationAsRead(accountNumber, dto)
                    .subscribeOn(customerRepository.schedulerProvider.io())
                    .observeOn(customerRepository.schedulerProvider.main());
            // Stored so that a later markAllAsRead can cancel it first.
            markNotificationsReadPresenter.subscription = SubscribersKt.subscribeBy(request,
                    new MarkedReadHandler(this),
                    new MarkReadErrorHandler(this), () -> Unit.INSTANCE);
        }
    }

    private void fixForDoubledNotificationCounts(Account account, int newTotal) {
        // Never stores a negative count: 2 unread minus 3 pending ids gives -1, saved as 0.
        int checkedTotal = Math.max(newTotal, 0);
        account.setUnreadNotificationCount(checkedTotal);
    }

    @Override
    public void addNotification(NotificationExtras notification) {
        Intrinsics.checkNotNullParameter(notification, "notification");
        int eventObjectId = notification.eventObjectId;
        // The same id may also come from a timeline event; the set keeps one copy.
        unreadEventIds.add(eventObjectId);
    }

    @Override
    public int getUnreadNotificationCount() {
        Customer customer = applicationState.getCustomer();
        // Total across all accounts from the customer model, independent of the ids tracked here;
        // 0 when no customer is loaded.
        return customer != null ? customer.getTotalUnreadNotificationCountForAllAccounts() : 0;
    }

    @Override
    public boolean hasUnreadNotifications() {
        return getUnreadNotificationCount() > 0;
    }
}
