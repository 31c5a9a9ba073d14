/*
 * Shows the usage-chart annotations of the selected property in a swipeable pager and keeps the
 * selected annotation's day in step with the dateListener. loadAnnotations collects annotations
 * from every daily usage, marks those whose date ranges overlap, and rebuilds the pager adapter.
 * The selection is tracked by annotation id in selectedId, which comes from the arguments or saved
 * state and is updated on every page change. While the fragment is started, local broadcasts for a
 * successful annotation fetch or delete reload the list and restore a sensible page. The screen is
 * held in portrait while resumed.
 */
package nz.co.alvorio.android.ui.dailyusage;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import au.com.koganenergy.android.app.R;

import nz.co.alvorio.android.model.Annotation;
import nz.co.alvorio.android.model.DailyUsage;
import nz.co.alvorio.android.ui.BaseFragment;
import nz.co.alvorio.android.ui.widget.MultiViewPager;

import app.analytics.AnalyticsTracker;
import app.core.constants.DateUtils2;
import app.presenter2.DateSelectionListener;
import app.core.state.ApplicationState;
import app.ui.dailyusage.controls.AnnotationPagerAdapter;
import app.ui.home.HomeDataProvider;

public class AnnotationDetailFragment extends BaseFragment implements MultiViewPager.PageChangeListener {

  public static final String TAG = AnnotationDetailFragment.class.getSimpleName();
  public List<Annotation> annotations = new ArrayList<>();
  public AnnotationPagerAdapter pagerAdapter;
  public int selectedId;
  public MultiViewPager pager;
  public DateSelectionListener dateListener;
  public BroadcastReceiver annotationReceiver;
  public ApplicationState usageRepository;
  public AnalyticsTracker analytics;

  @Override
  public int getLayoutId() {
    return R.layout.fragment_annotation_detail;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    this.pager = (MultiViewPager)view.findViewById(R.id.pager);
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    // Saved under the same key as the argument, so onActivityCreated can read either source the
    // same way.
    outState.putInt("arg_id", this.selectedId);
  }

  @Override
  public void onStart() {
    super.onStart();
    this.analytics.trackScreen("Annotation details");
    IntentFilter filter = new IntentFilter();
    filter.addAction("action_annotation_get_success");
    filter.addAction("action_annotation_delete_success");
    LocalBroadcastManager.getInstance(this.getActivity()).registerReceiver(this.annotationReceiver, filter);
  }

  @Override
  public void onStop() {
    super.onStop();
    LocalBroadcastManager.getInstance(this.getActivity()).unregisterReceiver(this.annotationReceiver);
  }

  @Override
  public void onPageSelected(int position, boolean userInitiated) {
    Date date = DateUtils2.truncateToDay(this.annotations.get(position).getStartDate());
    this.selectedId = this.annotations.get(position).getId();
    if (this.dateListener != null) {
      this.dateListener.onDateSelected(date);
    }

  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    // The list is filled before the adapter is first built, and loadAnnotations only rebuilds an
    // adapter that already exists.
    this.loadAnnotations();
    if (this.pagerAdapter == null) {
      this.pagerAdapter = new AnnotationPagerAdapter(this.getChildFragmentManager(), this.annotations);
      this.pager.setAdapter(this.pagerAdapter);
      this.pager.pageChangeListeners.add(this);
    }

    // A saved id takes precedence over arg_id from getArguments().
    if (savedInstanceState == null) {
      this.selectedId = this.getArguments().getInt("arg_id");
    } else {
      this.selectedId = savedInstanceState.getInt("arg_id");
    }

    // Scrolls to the annotation with this id; if no annotation has it, the page stays where it is.
    this.scrollToAnnotation(this.selectedId);
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ((HomeDataProvider)context).getDataList().injectAnnotationDetail(this);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The receiver is made once per fragment and is registered and unregistered in onStart and
    // onStop.
    this.annotationReceiver = new BroadcastReceiver() {
      @Override
      public void onReceive(Context context, Intent intent) {
        int currentId;
        if ("action_annotation_delete_success".equals(intent.getAction())) {
          // After a delete the same position is kept but clamped to the new count. For example,
          // with 3 pages on position 2, deleting one leaves 2 pages, and min(2, 1) = 1 is shown.
          currentId = AnnotationDetailFragment.this.pager.getCurrentItem();
          AnnotationDetailFragment.this.loadAnnotations();
          // With no pages left, loadAnnotations has already popped the back stack, so no page or
          // date is set.
          if (AnnotationDetailFragment.this.pager.getCount() > 0) {
            currentId = Math.max(Math.min(currentId, AnnotationDetailFragment.this.pager.getCount() - 1), 0);
            AnnotationDetailFragment.this.pager.setCurrentItem(currentId);
            if (AnnotationDetailFragment.this.dateListener != null) {
              AnnotationDetailFragment.this.dateListener.onDateSelected(DateUtils2.truncateToDay(((Annotation)AnnotationDetailFragment.this.annotations.get(currentId)).getStartDate()));
            }
          }
        } else if ("action_annotation_get_success".equals(intent.getAction())) {
          // The current annotation is found by id rather than by position, because the reload can
          // change the order or the count.
          currentId = ((Annotation)AnnotationDetailFragment.this.annotations.get(AnnotationDetailFragment.this.pager.getCurrentItem())).getId();
          AnnotationDetailFragment.this.loadAnnotations();
          AnnotationDetailFragment.this.scrollToAnnotation(currentId);
        }

      }
    };
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // 2 is SCREEN_ORIENTATION_USER, which releases the portrait lock set in onResume (1 is
    // SCREEN_ORIENTATION_PORTRAIT).
    this.getActivity().setRequestedOrientation(2);
  }

  @Override
  public void onResume() {
    super.onResume();
    this.getActivity().setRequestedOrientation(1);
  }

  public void loadAnnotations() {
    // Every collected annotation is cleared of its overlap flag first, so flags from an earlier
    // load do not carry over.
    this.annotations.clear();
    List<DailyUsage> dailyUsages = this.usageRepository.getSelectedProperty().getDailyUsages();
    if (dailyUsages != null) {
      Iterator<DailyUsage> usageIterator = dailyUsages.iterator();

      while(usageIterator.hasNext()) {
        for (Annotation annotation : usageIterator.next().getAnnotations()) {
          annotation.setIsOverlapping(false);
          this.annotations.add(annotation);
        }
      }
    }

    if (!this.annotations.isEmpty()) {
      for (Annotation annotation : this.annotations) {
        if (!annotation.isOverlapping()) {
          // Compares against every other annotation and stops at the first real overlap.
          // Annotations already flagged by an earlier pair are skipped as the outer item.
          for (Annotation other : this.annotations) {
            if (annotation != other) {
              Date startDate = annotation.getStartDate();
              Date endDate = annotation.getEndDate();
              Date otherStartDate = other.getStartDate();
              Date otherEndDate = other.getEndDate();
              // length of the overlap between both date ranges in milliseconds
              long overlap;
              // The overlap is the intersection of the two ranges. For example, ranges 1–5 and 3–8
              // give start 3 and end 5, so the overlap is 2 ms and both are flagged. Ranges that
              // only touch at an endpoint give 0 and are not flagged.
              if (!startDate.after(otherEndDate) && !endDate.before(otherStartDate)) {
                if (startDate.before(otherStartDate)) {
                  startDate = otherStartDate;
                }
                if (endDate.after(otherEndDate)) {
                  endDate = otherEndDate;
                }
                overlap = endDate.getTime() - startDate.getTime();
              } else {
                overlap = 0L;
              }
              if (overlap > 0L) {
                annotation.setIsOverlapping(true);
                other.setIsOverlapping(true);
                annotation.getId();
                other.getId();
                break;
              }
            }
          }
          continue;
        }
        annotation.getId();
      }
    } else {
      // When there is nothing left to show, the detail screen leaves itself by popping the
      // activity's back stack.
      this.getActivity().getSupportFragmentManager().popBackStack();
    }

    // A new adapter is made instead of refreshing the old one, so the pager shows the reloaded
    // list.
    if (this.pagerAdapter != null) {
      this.pagerAdapter = new AnnotationPagerAdapter(this.getChildFragmentManager(), this.annotations);
      this.pager.setAdapter(this.pagerAdapter);
    }

  }

  public void scrollToAnnotation(int id) {
    int position = -1;

    int index;
    for(index = 0; index < this.annotations.size(); ++index) {
      if (((Annotation)this.annotations.get(index)).getId() == id) {
        position = index;
        break;
      }
    }

    if (position > -1) {
      // The jump is made without animation, and the date is then reported from the pager's current
      // item.
      this.pager.setCurrentItem(position, false);
      this.pager.invalidateHandler.sendEmptyMessage(0);
      if (this.dateListener != null) {
        this.dateListener.onDateSelected(DateUtils2.truncateToDay(((Annotation)this.annotations.get(this.pager.getCurrentItem())).getStartDate()));
      }
    }

  }

  /**
   * Scroll progress and scroll-state changes are ignored; only onPageSelected updates this screen.
   */
  @Override
  public void onPageScrolled(int state, int offset, float sync, float asleep, boolean user, boolean relative, MultiViewPager.Direction advanced) {
  }

  @Override
  public void onPageScrollStateChanged(int state) {
  }
}
