/*
 * Drives a MovingView in one of two MovingActivity modes. onCustomer stores the first active
 * account number and prepares the view; continueFlow, the checklist method and the terms method
 * pick the next step from view state and a resource flag. submitMove sends a view value as a
 * question with this presenter as callback, so onSuccess or onError close the flow.
 */
package nz.co.alvorio.android.presenter;

import android.content.res.Resources;

import au.com.koganenergy.android.app.R;

import app.analytics.AnalyticsTracker;
import app.presenter.CustomerInteractor;
import app.presenter.CustomerQuestionSender;
import app.ui.contract.MovingView;

import java.util.List;

import kotlin.NoWhenBranchMatchedException;

import nz.co.alvorio.android.model.Customer;
import nz.co.alvorio.android.model.Property;
import nz.co.alvorio.android.ui.moving.MovingActivity;

import org.threeten.bp.LocalDate;

public final class MovingPresenter implements CustomerInteractor.CustomerCallback, CustomerQuestionSender.QuestionCallback {

    /**
     * Empty until onCustomer stores an account number, and postQuestion sends whatever is here, so
     * a submit before onCustomer sends an empty string.
     */
    public String accountNumber;

    public final CustomerInteractor customerInteractor;

    public final AnalyticsTracker movingAnalytics;

    public LocalDate moveInDate;

    public LocalDate moveOutDate;

    public final CustomerQuestionSender postQuestionInteractor;

    public final Resources resources;

    public final MovingActivity.Mode mode;

    public final MovingView view;

    public MovingPresenter(MovingView view, MovingActivity.Mode mode, CustomerInteractor customerInteractor, CustomerQuestionSender postQuestionInteractor, AnalyticsTracker movingAnalytics, Resources resources) {
        this.view = view;
        this.mode = mode;
        this.customerInteractor = customerInteractor;
        this.postQuestionInteractor = postQuestionInteractor;
        this.movingAnalytics = movingAnalytics;
        this.resources = resources;
        accountNumber = "";
    }

    @Override
    public void onError(Throwable error) {
        view.onStart2();
        view.onStop2();
    }

    @Override
    public void onSuccess() {
        // Ordinal 0 shows the move date and ordinal 1 the destination address; any other ordinal
        // goes straight to onStart2, which runs in every case.
        int ordinal = mode.ordinal();
        if (ordinal != 0) {
            if (ordinal == 1) {
                movingAnalytics.setUserProperty("Move Property submitted", "Move Property submitted");
                MovingView view = this.view;
                view.showPropertyName(view.getDestinationAddress());
            }
        } else {
            movingAnalytics.setUserProperty("Add another property submitted", "Add another property submitted");
            MovingView view = this.view;
            view.showPropertyName(view.getMoveDate());
        }
        view.onStart2();
    }

    // Moving in starts after the configured minimum number of days; moving out may be today.
    public final LocalDate getEarliestMoveDate(Move move) {
        LocalDate today = LocalDate.now();
        int ordinal = move.ordinal();
        if (ordinal != 0) {
            if (ordinal != 1) {
                throw new NoWhenBranchMatchedException();
            }
            return today;
        }
        // For IN, a resource value of 3 gives 3 + 1 = 4, so the earliest date is four days after
        // today.
        long days = resources.getInteger(R.integer.moving_house_minimum_x_days_selected) + 1L;
        LocalDate earliest = today.plusDays(days);
        return earliest;
    }

    @Override
    public void onCustomer(Customer customer) {
        // Takes the first account from getAccountsWithActiveProperties; an empty list makes get(0)
        // throw before anything is stored.
        String accountNumber = customer.getAccountsWithActiveProperties().get(0).getAccountNumber();
        this.accountNumber = accountNumber;
        int ordinal = mode.ordinal();
        if (ordinal != 0) {
            // Ordinal 1 also pushes all active properties to the view; ordinal 0 only shows the
            // confirm step.
            if (ordinal == 1) {
                movingAnalytics.setUserProperty("Move Property started", "Move Property started");
                view.onRefresh3();
                view.onNext2();
                MovingView view = this.view;
                List<Property> allActiveProperties = customer.getAllActiveProperties();
                view.showProperties(allActiveProperties);
            }
        } else {
            movingAnalytics.setUserProperty("Add another property started", "Add another property started");
            view.showConfirm();
            view.onNext2();
        }
    }

    @Override
    public void onCustomerError(Throwable error) {
        view.onClear2();
    }

    public final void showMovingChecklist() {
        view.showLoading3();
        // With the flag on, setBusy receives true only in MOVING_PROPERTY mode; with it off, the
        // checklist is skipped through onSubmit2.
        if (resources.getBoolean(R.bool.show_moving_houses_movers_checklist)) {
            view.setBusy(mode == MovingActivity.Mode.MOVING_PROPERTY);
        } else {
            view.onSubmit2();
        }
    }

    public final boolean hasMoveDate(Move move) {
        int ordinal = move.ordinal();
        // IN checks moveInDate and OUT checks moveOutDate; both start null, so this is false until
        // a date is assigned.
        if (ordinal != 0) {
            if (ordinal == 1) {
                return this.moveOutDate != null;
            }
            throw new NoWhenBranchMatchedException();
        } else if (this.moveInDate != null) {
            return true;
        } else {
            return false;
        }
    }

    public final void continueFlow() {
        // Checks run in order: a valid view submits, otherwise a loading view goes to the
        // checklist, otherwise the view returns to editing.
        if (view.isValid()) {
            view.onFinish();
            view.onSubmit2();
        } else if (view.isLoading()) {
            showMovingChecklist();
        } else {
            view.onEdit2();
        }
    }

    // Declining the terms hides them and returns to the form without submitting.
    public final void disagreeToTerms() {
        // Unlike showMovingChecklist, this always ends in onSubmit2, whatever the resource flag
        // says.
        view.showLoading3();
        view.onSubmit2();
    }

    public final void submitMove() {
        // Ordinal 0 sends the source address and ordinal 1 the move type; other ordinals send
        // nothing.
        int ordinal = mode.ordinal();
        if (ordinal != 0) {
            if (ordinal == 1) {
                postQuestion(view.getMoveType());
            }
        } else {
            postQuestion(view.getSourceAddress());
        }
    }

    public final void postQuestion(String question) {
        view.onCancel2();
        // Passing this as the callback routes the result to onSuccess or onError; the true flag
        // and the two nulls are forwarded unchanged.
        postQuestionInteractor.sendQuestion(accountNumber, question, true, null, null, this);
    }

    public enum Move {
        IN,
        OUT
    }
}
