/*
 * Turns a date picked in a DatePickerDialog into a move date on the activity's presenter and
 * reports the result to the presenter's view. For move ordinal 0, the code clears moveInDate and
 * then checks the date. It rejects weekends unless a resource flag allows them, and it rejects
 * dates before the earliest allowed move date. A rejected date goes to onMoveSelected and is not
 * stored. Ordinal 1 is stored as moveOutDate with no checks. A stored date leads to onMoveChanged
 * and then onMoveConfirmed, in that order.
 */
package app.moving.listeners;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import au.com.koganenergy.android.app.R;

import java.util.List;

import nz.co.alvorio.android.presenter.MovingPresenter;
import nz.co.alvorio.android.ui.moving.MovingActivity;

import org.threeten.bp.DayOfWeek;
import org.threeten.bp.LocalDate;

public final class MoveDateSetListener implements DatePickerDialog.OnDateSetListener {
  public final MovingActivity activity;
  public final MovingPresenter.Move move;

  public MoveDateSetListener(MovingActivity activity, MovingPresenter.Move move) {
    this.activity = activity;
    this.move = move;
  }

  @Override public final void onDateSet(DatePicker view, int year, int month, int day) {
    MovingPresenter presenter = activity.getPresenter();
    // DatePicker months are zero-based.
    int monthOfYear = month + 1;
    LocalDate date = LocalDate.of(year, monthOfYear, day);
    int ordinal = move.ordinal();
    // An ordinal other than 0 or 1 stores nothing but still reaches onMoveChanged and
    // onMoveConfirmed below.
    if (ordinal != 0) {
      if (ordinal == 1) {
        presenter.moveOutDate = date;
      }
    } else {
      // Only the first move's date is checked against weekends and the date limit.
      presenter.moveInDate = null;
      if (!presenter.resources.getBoolean(R.bool.moving_house_allow_weekends)) {
        List list = kotlin.collections.CollectionsKt.listOf(new DayOfWeek[] {DayOfWeek.SATURDAY, DayOfWeek.SUNDAY});
        if (list.contains(date.getDayOfWeek())) {
          // A rejected date returns here before onMoveChanged, so the view never gets a
          // confirmation for it.
          presenter.view.onMoveSelected(move);
          return;
        }
      }
      if (date.isBefore(presenter.getEarliestMoveDate(move))) {
        presenter.view.onMoveSelected(move);
        return;
      }
      presenter.moveInDate = date;
    }
    presenter.view.onMoveChanged(move);
    // With day 5 and picker month 2, the text begins "5/3/" followed by the year, with no zero
    // padding.
    presenter.view.onMoveConfirmed(move, day + "/" + monthOfYear + "/" + year);
  }
}
