package widget.list;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.SectionIndexer;

import com.foound.widget.AmazingListView;

/**
 * A {@link BaseAdapter} for sectioned lists. Item views are obtained by
 * {@link #obtainView(int, View, ViewGroup)} and populated by {@link #bindView(View, int, boolean)}.
 */
public abstract class SectionAdapter extends BaseAdapter implements SectionIndexer, AbsListView.OnScrollListener {

    /**
     * Number of sections in this list.
     */
    public int sectionCount = 1;
    /**
     * Returns the view that contains the data that should be repeated in each position in a
     * section.
     *
     * @param position position of view
     * @param convertView a reusable {@link View}
     * @param parent The parent {@link ViewGroup}
     * @return A {@link View} corresponding to the data at the specified position.
     */
    public abstract View obtainView(int position, View convertView, ViewGroup parent);

    /**
     * Populates a view displaying data from the dataset.
     *
     * @param view view containing data
     * @param position position to populate
     * @param isHedingView whether the position is the first one of its section
     */
    public abstract void bindView(View view, int position, boolean isHedingView);

    /**
     * Populates a view displaying data from the dataset
     *
     * @param view view containing data
     * @param position position to populate
     * @param pinnedHeaderHeight height of header at position
     */
    public abstract void bindPinnedSection(View view, int position, int pinnedHeaderHeight);

    /**
     * getView relies on getPositionForSection(getSectionForPosition(p)) returning the first
     * position of p's section.
     */
    @Override
    public abstract int getPositionForSection(int section);

    @Override
    public abstract int getSectionForPosition(int position);

    /**
     * This final implementation is responsible for correctly obtaining and populating headers and
     * content views.
     */
    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        // bindView receives whatever view obtainView returns, which may be a reused convertView.
        // It must therefore overwrite all state shown.
        View rowView = obtainView(position, convertView, parent);

        int lastPosition = getCount() - 1;

        // A position is a heading when it is the first position of its own section. Example: with
        // sections starting at 0 and 5, position 5 is a heading and position 6 is not.
        bindView(rowView, position, getPositionForSection(getSectionForPosition(position)) == position);

        return rowView;
    }

    /**
     * Scroll state changes are ignored.
     */
    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

    }


    /**
     * Forwards scroll event to an enclosing {@link AmazingListView}.
     */
    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Forwarded only when the list is an AmazingListView, and only firstVisibleItem is passed
        // on. Other lists get no effect.
        if (view instanceof AmazingListView) {
            ((AmazingListView) view).configureHeaderView(firstVisibleItem);
        }
    }
}
