/*
 * Fills an annotation editing fragment once its categories arrive: it filters the categories,
 * appends an add-new entry, wires the category pager, seeds the start and end times from the
 * fragment's arguments and picks the billing period that holds the start time. The view is cast to
 * AnnotationFragment and its fields are written directly, so the view passed in must be that
 * fragment. In edit mode the arguments also supply the description, end date and category.
 * Otherwise a start on today is rounded to a half hour and the stored pager index is restored.
 * Completion hides the loading dialog, and errors go to the base activity's service error
 * handling.
 */
package app.presenter2;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import au.com.koganenergy.android.app.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import app.core.constants.DateUtils2;
import app.core.state.ApplicationState;
import app.presenter.AnnotationLoader;
import app.presenter.CategoriesPresenter;
import app.ui.contract.ClickTag;

import annotation.ui.CategoryPagerAdapter;

import nz.co.alvorio.android.model.BillingPeriod;
import nz.co.alvorio.android.model.Category;
import nz.co.alvorio.android.services.exception.AbstractServiceError;
import nz.co.alvorio.android.ui.dailyusage.annotations.AnnotationFragment;

/**
 * Receives both category and annotation loader callbacks but keeps no state of its own beyond the
 * four collaborators set in the constructor.
 */
public class AnnotationPresenter implements CategoriesPresenter.CategoriesCallback,
        AnnotationLoader.AnnotationCallback {
    public final ClickTag view;
    public final ApplicationState state;
    public final CategoriesPresenter categoryInteractor;
    public final AnnotationLoader billingPeriodInteractor;

    public AnnotationPresenter(
            ClickTag clickTag,
            ApplicationState state,
            CategoriesPresenter categoriesPresenter,
            AnnotationLoader billingPeriodLoader) {
        this.view = clickTag;
        this.state = state;
        this.categoryInteractor = categoriesPresenter;
        this.billingPeriodInteractor = billingPeriodLoader;
    }

    @Override
    public void onCategoriesComplete() {
        ((AnnotationFragment) view).hideLoadingDialog();
    }

    @Override
    public void onCategoriesLoaded(final List<Category> categories) {
        AnnotationFragment annotationFragment = (AnnotationFragment) view;
        annotationFragment.categories = new ArrayList<>();
        for (Category category : categories) {
            // A category is kept when visible, or in edit mode when it is the one named by
            // arg_category, so a hidden category already used by the annotation can still be shown
            // and selected.
            if (category.isVisible()
                    || (annotationFragment.editMode
                    && annotationFragment.getArguments().containsKey("arg_category")
                    && category.getId() == annotationFragment.getArguments().getInt("arg_category"))) {
                annotationFragment.categories.add(category);
            }
        }

        // Add 'addNewCategory' fake Category
        annotationFragment.categories.add(new Category(
                annotationFragment.getString(R.string.annotation_category_addNew),
                null, -1, true, true));

        // The adapter gets the filtered list with the add-new entry last, so the pager count is
        // the kept categories plus one.
        annotationFragment.categoryAdapter = new CategoryPagerAdapter(annotationFragment.categories,
                annotationFragment,
                annotationFragment.billingData.getAnnotationIcons(annotationFragment.requireContext()));
        annotationFragment.categoryPager.setAdapter(annotationFragment.categoryAdapter);
        // ViewPager keeps this many pages on each side of the current one alive instead of
        // recreating them while swiping.
        annotationFragment.categoryPager.setOffscreenPageLimit(10);
        annotationFragment.categoryPager.pageTransformListeners.add(annotationFragment);
        annotationFragment.categoryPager.addOnPageChangeListener(annotationFragment);

        // Bundle.getLong returns 0 for a missing key, which is the epoch. Seconds and milliseconds
        // are zeroed so the start sits on a whole minute.
        final Date sDate = new Date(annotationFragment.getArguments().getLong("arg_start_date"));
        annotationFragment.startCalendar.setTime(sDate);
        annotationFragment.startCalendar.set(Calendar.SECOND, 0);
        annotationFragment.startCalendar.set(Calendar.MILLISECOND, 0);

        if (annotationFragment.editMode) {
            annotationFragment.descriptionEditText.setText(annotationFragment.getArguments().getString("arg_description"));

            // Without a stored end date the end is derived from the start through
            // resetEndTimeFromStart.
            if (annotationFragment.getArguments().containsKey("arg_end_date")) {
                final Date eDate = new Date(annotationFragment.getArguments().getLong("arg_end_date"));
                annotationFragment.endCalendar.setTime(eDate);
                annotationFragment.updateEndTimeText();
                annotationFragment.updateEndDateText();
            } else {
                annotationFragment.resetEndTimeFromStart();
            }

            // Set selected category
            final int categoryId = annotationFragment.getArguments().getInt("arg_category");

            // Selection is by category id. If no kept category matches, the pager stays on its
            // current page.
            for (int i = 0; i < annotationFragment.categories.size(); i++) {
                final Category category = annotationFragment.categories.get(i);
                if (category.getId() == categoryId) {
                    annotationFragment.categoryPager.setCurrentItem(i);
                    break;
                }
            }

        } else {
            final Calendar now = Calendar.getInstance();
            final Date today = now.getTime();

            // Only when compareDates reports the two dates equal are hour and minute replaced by
            // the current ones, while the date itself stays from arg_start_date.
            if (DateUtils2.compareDates(today, sDate) == 0) {
                final int hour = now.get(Calendar.HOUR_OF_DAY);
                final int minute = now.get(Calendar.MINUTE);
                // Math.ceil(30 / 2.0) is 15, so remainders 0 to 14 round down and 15 to 29 round
                // up: 10:14 gives 10:00, 10:15 gives 10:30, and 10:47 gives minute 60, which is
                // passed to Calendar.set as is.
                final int remainder = minute % 30;
                // Round to nearest half hour
                final int roundedMinute = remainder < Math.ceil(30 / 2.0) ?
                        minute - remainder :
                        minute + 30 - remainder;
                annotationFragment.startCalendar.set(Calendar.HOUR_OF_DAY, hour);
                annotationFragment.startCalendar.set(Calendar.MINUTE, roundedMinute);
            }
            // The end time is derived only after the start time is final.
            annotationFragment.resetEndTimeFromStart();
            // Restore last used category
            final SharedPreferences preferences = PreferenceManager
                    .getDefaultSharedPreferences(annotationFragment.requireContext());
            if (preferences.contains("pref_last_used_index")) {
                // getCount() - 2 is the last real category because the add-new entry is last. With
                // 6 pages a stored 9 becomes 4. With only the add-new page the bound is -1, and
                // Math.max lifts it to 0.
                int position = preferences.getInt("pref_last_used_index", 0);
                // Index must be within bounds
                position = Math.max(0, Math.min(annotationFragment.categoryPager.getCount() - 2,
                        position));

                annotationFragment.categoryPager.setCurrentItem(position);
            }
        }
        // Update start date and time texts
        annotationFragment.startTimeText
                .setText(DateUtils2.formatTime(annotationFragment.startCalendar.getTime()).toLowerCase());
        annotationFragment.startDateText
                .setText(DateUtils2.formatLongDate(annotationFragment.startCalendar.getTime()));

        // Which billing period is the start date in?
        final List<BillingPeriod> billingPeriods = annotationFragment.billingData
                .getAccountReviewPeriods();
        // The first period whose range holds the start wins. If none does, selectedPeriodId keeps
        // its previous value.
        for (BillingPeriod billingPeriod : billingPeriods) {
            // The period's end date is pushed to 23:59:59, so a start anywhere on the last day
            // still counts as inside. Both bounds are inclusive.
            final Calendar lastCal = Calendar.getInstance();
            lastCal.setTime(billingPeriod.getEndDate());
            lastCal.set(Calendar.HOUR_OF_DAY, 23);
            lastCal.set(Calendar.MINUTE, 59);
            lastCal.set(Calendar.SECOND, 59);

            if (billingPeriod.getStartDate().compareTo(annotationFragment.startCalendar.getTime()) <= 0 &&
                    lastCal.getTime().compareTo(annotationFragment.startCalendar.getTime()) >= 0) {
                annotationFragment.selectedPeriodId = billingPeriod.getPeriodId();
                break;
            }
        }
    }

    @Override
    public void onCategoriesError(Throwable th) {
        final AnnotationFragment annotationFragment = (AnnotationFragment) view;

        // The raw throwable is wrapped as a service error before it reaches the activity.
        annotationFragment.getBaseActivity().handleServiceError(AbstractServiceError.fromThrowable(th));
    }
}
