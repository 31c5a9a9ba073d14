/*
 * A ViewPager that lays out pages narrower than itself, scales the pages beside the current one
 * and reports a richer stream of page-change events. The constructor reads the styled attributes,
 * installs ScalePageTransformer when minScale lies in 0..1, and registers an internal
 * OnPageChangeListener. That listener passes raw callbacks to the single pageChangeListener and
 * derived ones to every PageChangeListener. recalculatePageWidth turns pageWidthValue into
 * pageWidth, a padding and a negative page margin, which addView applies to each child. setAdapter
 * wraps the caller's adapter in DelegatingAdapter, which weakly caches instantiated pages so
 * getPageObject and the iterator can reach them.
 */
package nz.co.alvorio.android.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.database.DataSetObserver;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.lang.ref.WeakReference;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import nz.co.alvorio.android.ui.widget.overrides.ViewPager;

import app.main.common.base.AttrStyleables;
import app.ui.util.AppUtils;
import app.ui.util.ViewVisibility;
import app.ui.usagecircle2.UsageCirclePageBinder;

public class MultiViewPager extends ViewPager
{

    public final String tag = MultiViewPager.class.getSimpleName();

    /**
     * Decides on which sides addView adds offsetPageMargin and offsetPagePadding: LEFT adds only
     * on the left, RIGHT only on the right and CENTER on both. For CENTER, recalculatePageWidth
     * doubles the negative page margin to match.
     */
    public enum PageGravity
    {
        CENTER, LEFT, RIGHT
    }

    /**
     * Derived from the sign of the change in offsetPixels between two consecutive onPageScrolled
     * calls.
     */
    public enum Direction
    {
        NO_CHANGE, FORWARD, BACK
    }

    /**
     * ABSOLUTE scales a page by 1 - |position| and LINEAR by 1 - (1 - minScale)·|position|, both
     * floored at minScale by ScalePageTransformer.
     */
    public enum Scaler
    {
        ABSOLUTE, LINEAR
    }

    /**
     * Receives the derived callbacks. onPageSelected comes through updateSelectedPage, so it fires
     * once per distinct page rather than once per ViewPager selection.
     */
    public interface PageChangeListener
    {
        void onPageSelected(int position, boolean dragging);

        void onPageScrolled(int primaryPosition, int secondaryPosition, float primaryOffset, float secondaryOffset, boolean start, boolean dragging, Direction direction);

        void onPageScrollStateChanged(int state);
    }

    /**
     * Set through setOnPageChangeListener; it gets the raw ViewPager callbacks unchanged, each one
     * before the derived PageChangeListener callbacks.
     */
    public androidx.viewpager.widget.ViewPager.OnPageChangeListener pageChangeListener;

    /**
     * DelegatingAdapter casts this listener to UsageCirclePageBinder whenever a page is
     * instantiated, so any listener set here must be one.
     */
    public interface ViewInstantiatedListener
    {
    }

    public final List<MultiViewPager.PageChangeListener> pageChangeListeners = new ArrayList<>();
    /**
     * ScalePageTransformer calls these after scaling, and only for pages whose position lies
     * within -1..1.
     */
    public final List<MultiViewPager.PageTransformListener> pageTransformListeners = new ArrayList<>();
    public ViewInstantiatedListener viewInstantiatedListener;

    /**
     * Fraction of the space beside a page that becomes offsetPageMargin; 0 skips the margin and
     * padding calculation.
     */
    public float offsetPercent;
    /**
     * Floor for the leftOffset given to PageChangeListener.onPageScrolled. The raw value never
     * exceeds 1, so the default of 1 makes leftOffset always 1.
     */
    public float minOffset;
    /**
     * Lowest scale a page is drawn at; a value outside 0..1 leaves ScalePageTransformer
     * uninstalled.
     */
    public float minScale;
    /**
     * Cap in pixels for pageWidth; the default -1, or any value of 0 or below, means no cap.
     */
    public int maxPageWidth;
    public int pageMargin;
    public int offsetPageMargin;
    public int offsetPagePadding;
    public int pageWidth;
    /**
     * Size from the last layout, so recalculatePageWidth runs again only when the size really
     * changes.
     */
    public int lastWidth;
    public int lastHeight;

    public PageGravity gravity;
    public Scaler scaler;
    public boolean translationDisabled;
    public DelegatingAdapter adapterWrapper;
    /**
     * Either a float fraction of the pager width or a dimension. While it is null, pageWidth, the
     * margins and the padding are never computed.
     */
    public TypedValue pageWidthValue = null;
    public androidx.viewpager.widget.ViewPager.PageTransformer pageTransformer;
    public int lastScrollOffset;
    /**
     * Set on attach and cleared after every layout. setCurrentItem(int) jumps to the page while it
     * is true and smooth-scrolls once the pager has been laid out.
     */
    public boolean attachedToWindow = true;
    /**
     * -1 until the first selection.
     */
    public int selectedPage = -1;

    /**
     * A message with what 0 makes the pager run its scroll callbacks and page transforms again. A
     * fake drag of zero distance keeps the position but reapplies the transforms; when
     * beginFakeDrag returns false nothing is done.
     */
    public Handler invalidateHandler = new Handler()
    {

        @Override
        public void handleMessage(Message msg)
        {
            switch (msg.what)
            {
                case 0:
                {
                    // Force invalidate of the underlying view pager
                    try
                    {
                        if (MultiViewPager.this.getAdapter() != null) {
                            if (MultiViewPager.this.getAdapter().getCount() > 0 && MultiViewPager.this.beginFakeDrag()) {
                                MultiViewPager.this.fakeDragBy(0);
                                MultiViewPager.this.endFakeDrag();
                            }
                        }
                    }
                    catch (Exception ex)
                    {
                        String message = "Failed to invalidate page transformer: " + ex;
                    }
                    return;
                }
            }
        }
    };

    /**
     * The integer indices point into the multiViewPager styleable. Defaults are: no fraction
     * offset, no width cap, minOffset and minScale 1, the first gravity and scaler, translation
     * on, and an offscreen limit of 2.
     */
    public MultiViewPager(final Context context, final AttributeSet attrs)
    {
        super(context, attrs);
        this.translationDisabled = false;

        final TypedArray defaultAttrs = context.obtainStyledAttributes(attrs, AttrStyleables.multiViewPager);
        final TypedValue pageWidthTypeValue = new TypedValue();
        if (defaultAttrs.getValue(5, pageWidthTypeValue))
        {
            this.pageWidthValue = pageWidthTypeValue;
        }
        this.offsetPercent = defaultAttrs.getFloat(0, 0f);
        this.maxPageWidth = defaultAttrs.getDimensionPixelSize(2, -1);
        this.minOffset = defaultAttrs.getFloat(7, 1f);
        this.minScale = defaultAttrs.getFloat(8, 1f);
        // The attribute value is used directly as an enum index, so it must be within the enum's
        // range or values() throws ArrayIndexOutOfBoundsException.
        this.gravity = PageGravity.values()[defaultAttrs.getInteger(4, 0)];
        this.scaler = Scaler.values()[defaultAttrs.getInteger(6, 0)];
        this.translationDisabled = defaultAttrs.getBoolean(1, false);
        this.setOffscreenPageLimit(defaultAttrs.getInteger(3, 2));
        defaultAttrs.recycle();

        if (this.minScale >= 0.0f && this.minScale <= 1.0f)
        {
            this.pageTransformer = new ScalePageTransformer();
            this.setPageTransformer(true, this.pageTransformer);
        }

        // Registered through super because this class's setOnPageChangeListener only stores the
        // caller's listener instead of registering it.
        super.setOnPageChangeListener(new androidx.viewpager.widget.ViewPager.OnPageChangeListener()
        {
            // Holds the ViewPager scroll state: 0 idle, 1 dragging, 2 settling.
            public int scrollState;
            // Records whether the current gesture began with a drag, so the selection made on idle
            // can report it.
            public boolean wasDragging = false;
            public boolean directionSet;
            public Direction lockedDirection;

            @Override
            public void onPageScrolled(int position, float offset, int offsetPixels)
            {
                final Direction noChange = Direction.NO_CHANGE;
                final Direction forward = Direction.FORWARD;

                if (MultiViewPager.this.pageChangeListener != null)
                {
                    MultiViewPager.this.pageChangeListener.onPageScrolled(position, offset, offsetPixels);
                }

                // If nothing is selected yet, the first scroll treats page 0 as selected.
                if (MultiViewPager.this.selectedPage == -1)
                {
                    MultiViewPager.this.selectedPage = 0;
                }
                final int primaryPosition = MultiViewPager.this.selectedPage;
                // The secondary page is the neighbour being revealed. When ViewPager reports the
                // selected page itself, the secondary is the next page; otherwise it is the
                // reported position, so selected 2 scrolling back reports 1.
                int secondaryPosition = position;
                if (primaryPosition == position)
                {
                    secondaryPosition = primaryPosition + 1;
                }

                // The sign of the pixel step gives the direction. A repeated offset gives
                // NO_CHANGE and sends nothing to the listeners.
                final int xDiff = offsetPixels - MultiViewPager.this.lastScrollOffset;
                final Direction direction;

                if (xDiff > 0)
                {
                    direction = forward;
                }
                else if (xDiff < 0)
                {
                    direction = Direction.BACK;
                }
                else
                {
                    direction = noChange;
                }

                MultiViewPager.this.lastScrollOffset = offsetPixels;

                if (direction != noChange)
                {
                    // Example: with page 2 selected, FORWARD with position 2 gives left 2 and
                    // right 3. BACK with position 1 gives left max(2,1)=2 and right min(2,1)=1, so
                    // the page being left comes first.
                    int leftPosition = direction == forward ? (Math.min(primaryPosition, secondaryPosition)) : (Math.max(primaryPosition, secondaryPosition));
                    int rightPosition = direction == forward ? (Math.max(MultiViewPager.this.selectedPage, secondaryPosition)) : (Math.min(MultiViewPager.this.selectedPage, secondaryPosition));

                    // Lock the direction once the pager starts settling
                    if (this.scrollState == 2 && !this.directionSet)
                    {
                        // directionSet is cleared when the pager goes idle (state 0) or a new drag
                        // starts (state 1), so the first direction seen in state 2 holds until then.
                        this.directionSet = true;
                        this.lockedDirection = direction;
                    }

                    // rawOffset is 1 at a page boundary and 0 halfway: offset 0 gives 1, 0.25
                    // gives 0.5, 0.5 gives 0 and 0.75 gives 0.5.
                    float rawOffset = Math.abs(1 - offset / 0.5f);
                    float leftOffset = Math.max(rawOffset, MultiViewPager.this.minOffset);

                    // While settling, steps in the direction opposite to the locked one are
                    // dropped, so listeners never see the direction flip during the settle
                    // animation.
                    if (this.scrollState == 2)
                    {
                        if (direction != this.lockedDirection)
                        {
                            return;
                        }
                    }

                    // Nothing is reported while idle.
                    if (this.scrollState != 0)
                    {
                        // start turns true once the scroll is more than halfway to the next page.
                        boolean start = Math.abs(offset) > 0.5f;
                        boolean dragging = this.scrollState == 1;

                        for (final PageChangeListener p : MultiViewPager.this.pageChangeListeners)
                        {
                            p.onPageScrolled(leftPosition, rightPosition, leftOffset, rawOffset, start, dragging, direction);
                        }
                    }

                }
            }

            @Override
            public void onPageSelected(int position)
            {
                if (MultiViewPager.this.pageChangeListener != null)
                {
                    MultiViewPager.this.pageChangeListener.onPageSelected(position);
                }

            }

            @Override
            public void onPageScrollStateChanged(int state)
            {
                this.scrollState = state;

                // On idle, the page at rest becomes selected, flagged with whether a drag began
                // this gesture, and the direction lock is released.
                if (state == 0)
                {
                    final int currentPosition = MultiViewPager.this.getCurrentItem();
                    MultiViewPager.this.updateSelectedPage(currentPosition, this.wasDragging);
                    this.wasDragging = false;
                    this.directionSet = false;
                }
                else if (state == 1)
                {
                    // A new drag releases any lock left from an earlier settle.
                    this.directionSet = false;
                    this.wasDragging = true;
                }

                if (MultiViewPager.this.pageChangeListener != null)
                {
                    MultiViewPager.this.pageChangeListener.onPageScrollStateChanged(state);
                }

                for (final PageChangeListener p : MultiViewPager.this.pageChangeListeners)
                {
                    p.onPageScrollStateChanged(state);
                }
            }
        });

        // The view has no size yet, so getPagerWidth falls back to the layout width or the display
        // width.
        this.recalculatePageWidth();
    }

    @Override
    public void setCurrentItem(final int position, final boolean smoothScroll)
    {
        // Without smooth scrolling the position is final at once, so the selection is updated
        // here. A smooth scroll updates it when the scroll state returns to idle.
        super.setCurrentItem(position, smoothScroll);
        if (!smoothScroll)
        {
            this.updateSelectedPage(position, false);
        }
    }

    /**
     * The width is computed first, then capped, and only then is the leftover space derived from
     * the capped width. Example: in a 1000 px pager a fraction of 0.8 gives 800, diff 200, padding
     * 100; offsetPercent 0.5 gives margin 100. The page margin is then -200 for CENTER or -100 for
     * LEFT and RIGHT.
     */
    public final void recalculatePageWidth()
    {
        if (this.pageWidthValue == null)
        {
            return;
        }

        final int pagerWidth = this.getPagerWidth();
        if (this.pageWidthValue.type == TypedValue.TYPE_FLOAT)
        {
            this.pageWidth = (int) (pagerWidth * this.pageWidthValue.getFloat());
        }
        else
        {
            // A dimension value is converted to pixels with the display metrics and does not
            // depend on the pager width.
            this.pageWidth = TypedValue.complexToDimensionPixelSize(this.pageWidthValue.data, this.getResources()
                    .getDisplayMetrics());
        }

        if (this.maxPageWidth > 0)
        {
            this.pageWidth = Math.min(this.pageWidth, this.maxPageWidth);
        }

        // A zero pageWidth would make the whole pager width leftover space, so the margins are
        // only set when there is a page width.
        if (this.offsetPercent != 0f && this.pageWidth != 0)
        {
            // Space left over beside the page
            final int diff = pagerWidth - this.pageWidth;
            // Pad by half the leftover space
            this.offsetPagePadding = (int) (diff / 2f);
            this.offsetPageMargin = (int) (diff * this.offsetPercent);
            // Left or right gravity takes the margin once, CENTER gravity takes it twice
            this.pageMargin = (int) -(this.offsetPageMargin * (this.gravity != PageGravity.CENTER ? 1 : 2));

            this.setPageMargin(this.pageMargin);
        }

    }

    /**
     * Retrieves the page object at the given position
     */
    public Object getPageObject(int position)
    {
        if (this.adapterWrapper == null)
        {
            return null;
        }
        // Also null when the page at that position is not instantiated or its weak reference has
        // been cleared.
        return this.adapterWrapper.getCachedItem(position);
    }

    /**
     * Updates the selected page index and notifies any listeners
     */
    public synchronized void updateSelectedPage(int position, boolean dragging)
    {
        // A repeated position is ignored, so the listeners hear about each distinct selection only
        // once.
        if (position == this.selectedPage)
        {
            String.format("Ignoring updateSelectedPage to %d", position);
            return;
        }

        String.format("updateSelectedPage to %d", position);

        this.selectedPage = position;
        if (this.pageChangeListeners != null)
        {
            for (final MultiViewPager.PageChangeListener l : this.pageChangeListeners)
            {
                l.onPageSelected(position, dragging);
            }
        }
    }

    @Override
    public void addView(final View child, final int index, ViewGroup.LayoutParams params)
    {
        String.format("addView(%s, %d)", child, index);

        // A child without layout params gets match-parent MarginLayoutParams; params without
        // margins are copied into new MarginLayoutParams.
        ViewGroup.LayoutParams lp = child.getLayoutParams();
        ViewGroup.MarginLayoutParams mlp;
        if (lp == null)
        {
            mlp = new MarginLayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
        }
        else if (!(lp instanceof MarginLayoutParams))
        {
            mlp = new MarginLayoutParams(lp);
        }
        else
        {
            mlp = (MarginLayoutParams) lp;
        }

        if (this.gravity == PageGravity.CENTER || this.gravity == PageGravity.LEFT)
        {
            mlp.leftMargin += this.offsetPageMargin;
        }
        if (this.gravity == PageGravity.CENTER || this.gravity == PageGravity.RIGHT)
        {
            mlp.rightMargin += this.offsetPageMargin;
        }

        child.setLayoutParams(mlp);

        final int visibility = ViewVisibility.VISIBLE;

        final int padLeft = child.getPaddingLeft();
        final int padRight = child.getPaddingRight();
        final int padTop = child.getPaddingTop();
        final int padBottom = child.getPaddingBottom();

        // Example: with CENTER, offsetPagePadding 100 and existing side padding of 8, the child
        // ends up with 108 on the left and 108 on the right, while top and bottom stay the same.
        child.setPadding(
                this.gravity == PageGravity.CENTER || this.gravity == PageGravity.LEFT ? (padLeft + this.offsetPagePadding) : (padLeft),
                padTop,
                this.gravity == PageGravity.CENTER || this.gravity == PageGravity.RIGHT ? (padRight + this.offsetPagePadding) : (padRight),
                padBottom
        );

        super.addView(child, index, params);
    }

    /**
     * Gets the wrapped adapter
     *
     * @return The wrapped adapter
     */
    @Override
    public PagerAdapter getAdapter()
    {
        // Returns the caller's adapter, never the wrapper; code in this class that needs the cache
        // uses adapterWrapper.
        return this.adapterWrapper != null ? this.adapterWrapper.delegate : null;
    }

    /**
     * Gets the total number of items in the adapter
     *
     * @return The total number of items
     */
    @Override
    public int getCount()
    {
        return this.getAdapter() != null ? this.getAdapter().getCount() : 0;
    }

    /**
     * Provides the current page object being swiped
     *
     * @return The current page object
     */
    public Object getCurrentPage()
    {
        final int index = this.getCurrentItem();
        return this.getPageObject(index);
    }

    /*
     * Convenience Methods
     */
    public int getOffsetPageMargin()
    {
        return this.offsetPageMargin;
    }

    public int getOffsetPagePadding()
    {
        return this.offsetPagePadding;
    }

    /**
     * Counts through the wrapper and gives 0 before any adapter is set.
     */
    public int getPageCount()
    {
        if (this.adapterWrapper == null)
        {
            return 0;
        }
        return this.adapterWrapper.getCount();
    }

    public int getPageWidth()
    {
        return this.pageWidth;
    }

    /**
     * Example: a dimension of 300 px in a 1000 px pager gives 0.3.
     */
    public float getPageWidthPercent()
    {
        if (this.pageWidthValue.type == TypedValue.TYPE_FLOAT)
        {
            return this.pageWidthValue.getFloat();
        }

        final int widthPx = TypedValue.complexToDimensionPixelSize(this.pageWidthValue.data, this.getResources()
                .getDisplayMetrics());
        return (float) widthPx / this.getPagerWidth();
    }

    public int getPagerWidth()
    {
        // Uses the measured width first, then a positive layout width (MATCH_PARENT and
        // WRAP_CONTENT are negative and skipped), and finally the display width.
        if (this.getWidth() != 0)
            return this.getWidth();

        final ViewGroup.LayoutParams lp = this.getLayoutParams();
        if (lp != null && lp.width > 0)
            return lp.width;

        return AppUtils.getDisplaySize(this.getContext()).x;
    }

    @Override
    public void onAttachedToWindow()
    {
        super.onAttachedToWindow();
        this.attachedToWindow = true;
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom)
    {
        super.onLayout(changed, left, top, right, bottom);
        final int width = right - left;
        final int height = bottom - top;
        // The page width is recalculated only when the bounds changed and the size differs from
        // the last one seen.
        if (changed && (width != this.lastWidth || height != this.lastHeight))
        {
            this.lastWidth = width;
            this.lastHeight = height;
            this.recalculatePageWidth();
        }
        this.attachedToWindow = false;
    }

    @Override
    public void setAdapter(PagerAdapter adapter)
    {
        // The current item is read before the adapter is replaced, so the same index can be
        // selected again in the new data.
        final int currentItem = this.getCurrentItem();
        super.setAdapter(this.adapterWrapper = adapter != null ? new DelegatingAdapter(adapter) : null);
        // The earlier index is kept as the selection only if the new adapter still has that many
        // items.
        if (this.adapterWrapper != null && this.adapterWrapper.getCount() > 0 && currentItem < this.adapterWrapper.getCount())
        {
            this.updateSelectedPage(currentItem, false);
        }

        // Apply the transform to the pages around the selected one
        if (this.pageTransformer != null)
        {
            // Covers the selected page and one neighbour on each side. Example: selected 3 and
            // offsetPercent 0.5 give positions 2, 3 and 4 with transform positions -0.5, 0 and
            // 0.5.
            final int lastPosition = Math.min(this.getPageCount(), this.selectedPage + 1);
            for (int position = Math.max(0, this.selectedPage - 1); position <= lastPosition; position++)
            {
                final float relativePosition = position - this.selectedPage;
                final float transformPosition = (1 - this.offsetPercent) * relativePosition;
                final Object page = this.getPageObject(position);
                if (page != null && page instanceof View)
                {
                    this.pageTransformer.transformPage((View) page, transformPosition);
                }
            }
        }
    }

    @Override
    public void setCurrentItem(int position)
    {
        // Before the first layout this jumps to the page, and afterwards it animates.
        final boolean smoothScroll = !this.attachedToWindow;
        super.setCurrentItem(position, smoothScroll);
        if (!smoothScroll)
        {
            this.updateSelectedPage(position, false);
        }
    }

    @Override
    public void setOnPageChangeListener(androidx.viewpager.widget.ViewPager.OnPageChangeListener listener)
    {
        // Only stored, not registered; the internal listener from the constructor forwards
        // callbacks to it.
        this.pageChangeListener = listener;
    }

    public void setViewInstantiatedListener(ViewInstantiatedListener listener)
    {
        this.viewInstantiatedListener = listener;
    }

    /**
     * Walks positions 0 up to the count and returns each cached page, or null for a position
     * without a live page. The count is read on each hasNext, so the walk follows data changes.
     */
    public class PageIterator implements Iterator<Object>
    {
        public final DelegatingAdapter adapter;
        private int index;

        public PageIterator(final DelegatingAdapter adapter)
        {
            this.adapter = adapter;
        }

        @Override
        public boolean hasNext()
        {
            return this.index < this.adapter.getCount();
        }

        @Override
        public Object next()
        {
            return this.adapter.getCachedItem(this.index++);
        }

        @Override
        public void remove()
        {
        }
    }

    /**
     * Delegating adapter that caches items after they're created.
     */
    public class DelegatingAdapter extends PagerAdapter implements Iterable<Object>
    {

        public final PagerAdapter delegate;
        /**
         * Keyed by position and held weakly, so the cache does not keep pages alive. Entries are
         * added by instantiateItem and removed by destroyItem and by data changes.
         */
        public final SparseArray<WeakReference<Object>> itemCache = new SparseArray<>();

        public DelegatingAdapter(final PagerAdapter adapter)
        {
            this.delegate = adapter;

            final DataSetObserver dataSetObserver = new DataSetObserver()
            {
                @Override
                public void onChanged()
                {
                    // Passes true because the delegate has already notified, which stops
                    // onDataChanged2 from notifying the delegate again.
                    MultiViewPager.DelegatingAdapter.this.onDataChanged2(true);
                }
            };

            try
            {
                // Intercept data set notifications so we can clear the item cache
                Method setter = PagerAdapter.class.getDeclaredMethod("setViewPagerObserver", DataSetObserver.class);
                setter.setAccessible(true);
                setter.invoke(adapter, dataSetObserver);
            }
            catch (Exception ex)
            {
                try
                {
                    // Second name tried for the same hidden registration hook. If neither name
                    // exists, the wrapper learns of changes only through its own
                    // notifyDataSetChanged.
                    Method setter = PagerAdapter.class.getDeclaredMethod("setDataSetObserver", DataSetObserver.class);
                    setter.setAccessible(true);
                    setter.invoke(adapter, dataSetObserver);
                }
                catch (Exception ex2)
                {
                    // No observer hook available
                }
            }

        }

        @Override
        public void setPrimaryItem(final View container, final int position, final Object object)
        {
            this.delegate.setPrimaryItem(container, position, object);
        }

        @Override
        public void setPrimaryItem(final ViewGroup container, final int position, final Object object)
        {
            this.delegate.setPrimaryItem(container, position, object);
        }

        @Override
        public void startUpdate(final View container)
        {
            this.delegate.startUpdate(container);
        }

        @Override
        public void startUpdate(final ViewGroup container)
        {
            this.delegate.startUpdate(container);
        }

        public Object getCachedItem(final int position)
        {
            final WeakReference<Object> item = this.itemCache.get(position);
            return item != null ? item.get() : null;
        }

        /**
         * With the cache empty, getItemPosition returns -2 (POSITION_NONE) for every page, so the
         * pager's dataSetChanged, which is not public and is reached by reflection, destroys and
         * recreates all pages. When the delegate itself sent the notice, notifying it again would
         * loop back through the observer.
         */
        public void onDataChanged2(boolean invokedFromDelegate)
        {
            String.format("onDataChanged(invokedFromDelegate: %b)", invokedFromDelegate);

            // Data is no longer valid, so reset the cache
            this.itemCache.clear();

            try
            {
                // Call the pager's internal method "g" by reflection
                Method clearMethod = androidx.viewpager.widget.ViewPager.class.getDeclaredMethod("dataSetChanged");
                clearMethod.setAccessible(true);
                clearMethod.invoke(MultiViewPager.this);
            }
            catch (Exception ex)
            {
            }

            if (!invokedFromDelegate)
            {
                this.delegate.notifyDataSetChanged();
            }
        }

        @Override
        public void destroyItem(final View container, final int position, final Object object)
        {
            this.delegate.destroyItem(container, position, object);
            // Dropping the entry keeps a destroyed page from being found by getItemPosition or
            // getPageObject.
            this.itemCache.remove(position);
        }

        @Override
        public void destroyItem(final ViewGroup container, final int position, final Object object)
        {
            this.delegate.destroyItem(container, position, object);
            this.itemCache.remove(position);
        }

        @Override
        public void finishUpdate(final View container)
        {
            this.delegate.finishUpdate(container);
        }

        @Override
        public boolean equals(final Object o)
        {
            return this.delegate.equals(o);
        }

        @Override
        public void finishUpdate(final ViewGroup container)
        {
            this.delegate.finishUpdate(container);
        }

        @Override
        public int hashCode()
        {
            return this.delegate.hashCode();
        }

        @Override
        public Iterator<Object> iterator()
        {
            return new PageIterator(this);
        }

        @Override
        public int getCount()
        {
            return this.delegate.getCount();
        }

        @Override
        public int getItemPosition(final Object object)
        {
            String message = "getItemPosition " + object;

            // This is a linear scan using equals against the cached pages. A page that is not
            // found gives -2, which tells the pager to destroy and recreate it.
            if (object != null)
            {
                for (int index = 0; index < this.getCount(); index++)
                {
                    if (object.equals(this.getCachedItem(index)))
                    {
                        return index;
                    }
                }
            }
            return -2;
        }

        @Override
        public float getPageWidth(final int position)
        {
            return this.delegate.getPageWidth(position);
        }

        @Override
        public Object instantiateItem(final View container, int position)
        {
            Object obj = this.delegate.instantiateItem(container, position);
            // The page is cached before the listener runs, so the listener can already find it
            // through getPageObject.
            this.itemCache.put(position, new WeakReference<>(obj));
            // The listener is cast to UsageCirclePageBinder here, and one of any other type throws
            // ClassCastException.
            if (MultiViewPager.this.viewInstantiatedListener != null)
            {
                ((UsageCirclePageBinder)MultiViewPager.this.viewInstantiatedListener).bindPage(position, obj);
            }
            return obj;
        }

        @Override
        public Object instantiateItem(final ViewGroup container, final int position)
        {
            Object obj = this.delegate.instantiateItem(container, position);
            this.itemCache.put(position, new WeakReference<>(obj));
            if (MultiViewPager.this.viewInstantiatedListener != null)
            {
                ((UsageCirclePageBinder)MultiViewPager.this.viewInstantiatedListener).bindPage(position, obj);
            }
            return obj;
        }

        @Override
        public boolean isViewFromObject(final View view, final Object object)
        {
            return this.delegate.isViewFromObject(view, object);
        }

        @Override
        public String toString()
        {
            return this.delegate.toString();
        }

        @Override
        public void notifyDataSetChanged()
        {
            // Goes through onDataChanged2, which clears the cache, refreshes the pager and then
            // notifies the delegate.
            this.onDataChanged2(false);
        }

        @Override
        public void restoreState(final Parcelable state, final ClassLoader loader)
        {
            this.delegate.restoreState(state, loader);
        }

        @Override
        public Parcelable saveState()
        {
            return this.delegate.saveState();
        }
    }


    public interface PageTransformListener
    {

        void transformPage(View page, float position);
    }


    /**
     * Installed by the constructor only when minScale is within 0..1.
     */
    public class ScalePageTransformer implements androidx.viewpager.widget.ViewPager.PageTransformer
    {

        public ScalePageTransformer()
        {
        }

        @Override
        public void transformPage(final View view, float position)
        {
            // Example: LINEAR with minScale 0.8 gives a curve of 0.2, so position 0.5 scales to
            // 0.9. ABSOLUTE gives 0.5 for the same position, which is then raised to minScale.
            final float scaleCurve = MultiViewPager.this.scaler == Scaler.LINEAR ? 1 - MultiViewPager.this.minScale : 1;

            // Calculate the scale using the absolute value of the position
            final float scale = Math.abs(1 - scaleCurve * Math.abs(position));

            this.transformPage(view, position, scale);
        }

        private void transformPage(final View view, float position, final float scale)
        {
            final int pageWidth = MultiViewPager.this.getWidth();
            final int pageHeight = MultiViewPager.this.getHeight();

            // Pages off the edge are left untouched
            if (position >= -1 && position <= 1)
            {
                // The same floor is applied to both axes, so pages keep their aspect ratio.
                final float scaleX = Math.max(MultiViewPager.this.minScale, scale);
                final float scaleY = Math.max(MultiViewPager.this.minScale, scale);

                // Before layout the width is 0 and no scale or translation is set. The listeners
                // are still called.
                if (pageWidth > 0)
                {
                    view.setScaleX(scaleX);
                    view.setScaleY(scaleY);

                    if (!MultiViewPager.this.translationDisabled)
                    {
                        // Example: width 1000, height 400 and scale 0.9 give dx 50, dy 20 and y
                        // 10. The translation is then 40 for a page on the left (position below 0)
                        // and -40 for one on the right.
                        final float dx = pageWidth * (1 - scaleX) / 2;
                        final float dy = pageHeight * (1 - scaleY) / 2;

                        float x;
                        float y = dy / 2;

                        if (position < 0)
                        {
                            x = dx - y;
                        }
                        else
                        {
                            x = -dx + y;
                        }

                        view.setTranslationX(x);
                    }
                }

                for (final PageTransformListener l : MultiViewPager.this.pageTransformListeners)
                {
                    l.transformPage(view, position);
                }
            }
        }
    }
}
