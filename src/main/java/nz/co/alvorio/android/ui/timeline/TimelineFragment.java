/*
 * Shows an account's timeline events in a list with a pinned header, a spinner footer and a shop
 * button. It uses a presenter injected in onAttach, configured with the account number from the
 * fragment arguments. The presenter loads the account when the activity is created, further pages
 * load when scrolling reaches the end, and each list position seen on screen for the first time is
 * passed to the notification service once. Lifecycle callbacks cancel the presenter's
 * subscriptions, mark notifications read on pause and delete the cached invoices folder on
 * destroy. The host activity must implement PdfOpenListener.
 */
package nz.co.alvorio.android.ui.timeline;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.ProgressBar;

import app.analytics.AnalyticsTracker;
import app.ui.contract.UsageTag;
import kotlin.io.FilesKt;
import app.di.ConfigHolder2;
import app.display.PropertyLabelSource;
import app.notifications.NotificationService;
import app.presenter.CustomerLoader;
import app.presenter.PostLegacyCredentialsPresenter;
import app.presenter2.TimelinePresenter;
import app.ui.alerts.ListSelectionState;
import app.ui.timeline.OpenShopClickListener;
import app.ui.timeline.TimelineAdapter;

import au.com.koganenergy.android.app.R;

import com.foound.widget.AmazingListView;

import java.io.File;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;

import nz.co.alvorio.android.core.AlvorioApplication;
import nz.co.alvorio.android.interactor.GetAccountInteractor;
import nz.co.alvorio.android.model.TimeLineEvent;
import nz.co.alvorio.android.ui.BaseFragment;
import nz.co.alvorio.android.ui.text.FontManager;

import kotlin.collections.CollectionsKt;
import kotlin.collections.IntIterator;
import kotlin.ranges.IntProgression;
import kotlin.ranges.IntRange;

import rx.Subscription;

public class TimelineFragment
  extends BaseFragment
  implements UsageTag, AbsListView.OnScrollListener, TimelineListItem.ClickListener
{
  public static final String LOG_TAG = TimelineFragment.class.getSimpleName();
  public TimelineAdapter adapter;
  public AnalyticsTracker analytics;
  public View footerProgressView;
  public FontManager fontManager;
  public NotificationService notificationService;
  public PdfOpenListener pdfOpenListener;
  public TimelinePresenter presenter;
  public AmazingListView listView;
  public View noEventsView;
  public PropertyLabelSource settingsStore;
  public Button shopForPowerButton;
  /**
   * Holds the last first and last visible positions, the current visible range, and every position
   * already reported.
   */
  public ListSelectionState visibleRangeTracker;
  
  @Override
  public int getLayoutId()
  {
    return R.layout.fragment_timeline;
  }
  
  @Override
  public void onActivityCreated(Bundle paramBundle)
  {
    super.onActivityCreated(paramBundle);
    TimelinePresenter localTimelinePresenter = this.presenter;
    // Show the footer spinner while the account is loading
    ((TimelineFragment)localTimelinePresenter.view).footerProgressView.setVisibility(0);
    GetAccountInteractor localGetAccountInteractor = localTimelinePresenter.accountInteractor;
    String str = localTimelinePresenter.accountNumber;
    // The presenter itself is passed as the callback that receives the account result.
    localGetAccountInteractor.execute(str, localTimelinePresenter, null);
  }
  
  @Override
  public void onAttach(Context paramContext)
  {
    super.onAttach(paramContext);
    try
    {
      // The host activity must implement PdfOpenListener; otherwise attach fails with a
      // ClassCastException naming the context.
      this.pdfOpenListener = ((PdfOpenListener)paramContext);
    }
    catch (ClassCastException localClassCastException)
    {
      throw new ClassCastException(paramContext.toString() + " must implement " + PdfOpenListener.class.getSimpleName());
    }
    // The account number must be in the arguments before attach, because it configures the
    // injected component.
    String str = getArguments().getString("arg_account_number");
    boolean bool = AlvorioApplication.DEBUG;
    ((AlvorioApplication)paramContext.getApplicationContext()).apiComponent.createTimelineFragment(new ConfigHolder2(this, str)).inject(this);
  }
  
  public void clearEventLoading(int paramInt)
  {
    TimeLineEvent localTimeLineEvent = this.adapter.findEventByTxnId(paramInt);
    // Only an event that is still loading is changed, so the list redraws only on a real change;
    // an unknown transaction id is ignored.
    if ((localTimeLineEvent != null) && (localTimeLineEvent.isLoading()))
    {
      localTimeLineEvent.setLoading(false);
      this.adapter.notifyDataSetChanged();
    }
  }
  
  @Override
  public void onDestroy()
  {
    super.onDestroy();
    TimelinePresenter localTimelinePresenter = this.presenter;
    GetAccountInteractor localGetAccountInteractor = localTimelinePresenter.accountInteractor;
    Subscription localn_2 = localGetAccountInteractor.subscription;
    Intrinsics.checkNotNullExpressionValue(localn_2, "subscription");
    if (!localn_2.isUnsubscribed()) {
      localGetAccountInteractor.subscription.unsubscribe();
    }
    CustomerLoader localCustomerLoader = localTimelinePresenter.timelineInteractor;
    if (!localCustomerLoader.subscription.isUnsubscribed()) {
      localCustomerLoader.subscription.unsubscribe();
    }
    File localFile2 = ((TimelineFragment)localTimelinePresenter.view).getActivity().getCacheDir();
    // Deletes cacheDir/invoices and everything under it. deleteRecursively returns false on a
    // partial failure, and that result is not checked.
    FilesKt.deleteRecursively(new File(localFile2, "invoices/"));
  }
  
  @Override
  public void onPause()
  {
    super.onPause();
    String str = getArguments().getString("arg_account_number");
    // Marks the account's notifications as read whenever the screen leaves the foreground.
    this.notificationService.markAllAsRead(str);
  }
  
  @Override
  public void onScroll(AbsListView paramAbsListView, int paramInt1, int paramInt2, int paramInt3)
  {
    // The arguments are firstVisibleItem, visibleItemCount and totalItemCount, and the adapter
    // sees them first for its own scroll handling.
    this.adapter.onScroll(paramAbsListView, paramInt1, paramInt2, paramInt3);
    // Load the next page once the end of the list is visible
    if ((paramInt3 > 0) && (paramInt1 + paramInt2 >= paramInt3))
    {
      TimelinePresenter localTimelinePresenter = this.presenter;
      // With 20 items, first visible 15 and 5 visible, 15 + 5 = 20 reaches the end. The loaded and
      // loading flags prevent a request before the first load finishes or while one is already
      // running.
      if ((localTimelinePresenter.loaded) && (!localTimelinePresenter.loading)) {
        localTimelinePresenter.loadTimeline();
      }
    }
    ListSelectionState localTracker = this.visibleRangeTracker;
    int first = localTracker.listView.getFirstVisiblePosition();
    int last = localTracker.listView.getLastVisiblePosition();
    // Tracking work runs only when the visible window has moved; repeated callbacks for the same
    // window skip it.
    if ((localTracker.anchorPosition != first) || (localTracker.focusPosition != last))
    {
      localTracker.anchorPosition = first;
      localTracker.focusPosition = last;
      localTracker.pinnedPositions.clear();
      IntProgression localRange;
      // Guards last - 1 from overflowing. The range then runs from first to last - 1, so first 3
      // and last 7 give positions 3, 4, 5 and 6, leaving out the last visible row.
      if (last <= Integer.MIN_VALUE) {
        localRange = IntRange.Companion.getEMPTY();
      } else {
        localRange = new IntRange(first, last - 1);
      }
      Iterator localIterator = localRange.iterator();
      while (localIterator.hasNext())
      {
        int position = ((IntIterator)localIterator).nextInt();
        localTracker.pinnedPositions.add(Integer.valueOf(position));
      }
      // Keep only the visible positions that have not been reported yet
      Iterable localVisible = localTracker.pinnedPositions;
      Collection localReported = localTracker.checkedPositions;
      Collection localCollection;
      if (localReported.isEmpty())
      {
        // With nothing reported yet, every visible position is new. Otherwise a LinkedHashSet
        // keeps the unreported positions in visible order.
        localCollection = CollectionsKt.toSet(localVisible);
      }
      else
      {
        localCollection = new LinkedHashSet();
        for (Object localObject : localVisible) {
          if (!localReported.contains(localObject)) {
            localCollection.add(localObject);
          }
        }
      }
      List localList = CollectionsKt.toList(localCollection);
      if (!localList.isEmpty())
      {
        // Positions are recorded before they are reported, so each one is reported at most once
        // for the life of this tracker.
        localTracker.checkedPositions.addAll(localList);
        for (int index = 0; index < localList.size(); index++)
        {
          int position = ((Integer)localList.get(index)).intValue();
          // The list position is used directly as the adapter position for getEvent.
          this.notificationService.addTimeLineEvent(this.adapter.getEvent(position));
        }
      }
    }
  }
  
  @Override
  public void onScrollStateChanged(AbsListView paramAbsListView, int paramInt)
  {
    this.adapter.onScrollStateChanged(paramAbsListView, paramInt);
  }
  
  @Override
  public void onStart()
  {
    super.onStart();
    this.analytics.trackScreen("Timeline");
  }
  
  @Override
  public void onStop()
  {
    super.onStop();
    // The balance request is cancelled on stop, while the account and timeline loads are cancelled
    // only in onDestroy.
    PostLegacyCredentialsPresenter localPresenter = this.presenter.balanceInteractor;
    if (!localPresenter.subscription.isUnsubscribed()) {
      localPresenter.subscription.unsubscribe();
    }
  }
  
  @Override
  public void onViewCreated(View paramView, Bundle paramBundle)
  {
    super.onViewCreated(paramView, paramBundle);
    // Inflated without being attached; it is added as the list footer a few lines below.
    this.footerProgressView = LayoutInflater.from(getActivity()).inflate(R.layout.item_progress_bar, this.listView, false);
    this.listView = ((AmazingListView)paramView.findViewById(R.id.timelineFragment_listView));
    this.visibleRangeTracker = new ListSelectionState(this.listView);
    View localView = LayoutInflater.from(getActivity()).inflate(R.layout.widget_timeline_list_header, this.listView, false);
    // The header view goes to the list as its pinned header rather than being added as a list row.
    this.listView.setPinnedHeaderView(localView);
    this.listView.addFooterView(this.footerProgressView);
    this.noEventsView = paramView.findViewById(R.id.timelineFragment_noEvents);
    this.shopForPowerButton = ((Button)paramView.findViewById(R.id.shop_for_power));
    this.shopForPowerButton.setOnClickListener(new OpenShopClickListener(this));
    Drawable localDrawable = ((ProgressBar)this.footerProgressView.findViewById(R.id.progress)).getIndeterminateDrawable();
    Context localContext = paramView.getContext();
    // Tints the footer spinner with the brand colour using MULTIPLY.
    localDrawable.setColorFilter(localContext.getColor(R.color.brand), PorterDuff.Mode.MULTIPLY);
  }
  
  public interface PdfOpenListener
  {
    void openPdf(String paramString1, String paramString2);
  }
}
