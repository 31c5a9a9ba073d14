/*
 * Base ViewPager adapter that serves one page per item and leaves subclasses to create and bind
 * the page views. instantiateItem takes a view from a pool of up to five and creates one only when
 * the pool is empty. It then binds the view to the position, adds it to the container and returns
 * the view itself as the page key, which isViewFromObject checks by identity.
 */
package app.ui.propertyselector;

import android.view.View;
import android.view.ViewGroup;

import androidx.core.util.Pools;
import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class RecyclingPagerAdapter<E, V extends View> extends PagerAdapter
{

    public final List<E> items;
    public final Pools.SynchronizedPool<V> recycledViews = new Pools.SynchronizedPool<V>(5);

    public RecyclingPagerAdapter()
    {
        super();
        items = new ArrayList();
    }

    /**
     * The list is kept as given, and setItems later clears and refills it, so it must be mutable.
     */
    public RecyclingPagerAdapter(List<E> items)
    {
        super();
        this.items = items;
    }

    public abstract void bindView(V v, int i);

    public abstract V createView(ViewGroup container, int position);

    public void destroyItem(ViewGroup container, int position, Object view)
    {
        container.removeView((View)view);
    }

    public int getCount()
    {
        List<E> list = items;
        if(list == null)
            return 0;
        else
            return list.size();
    }

    public Object instantiateItem(ViewGroup container, int position)
    {
        V view = recycledViews.acquire();
        if(view == null)
            view = createView(container, position);
        bindView(view, position);
        container.addView(view);
        return view;
    }

    public boolean isViewFromObject(View view, Object obj)
    {
        boolean flag;
        if(view == obj)
            flag = true;
        else
            flag = false;
        return flag;
    }

    public void setItems(List<E> items)
    {
        // Clearing comes first, so passing null leaves the pager with no pages.
        this.items.clear();
        if(items != null)
            this.items.addAll(items);
        notifyDataSetChanged();
    }
}
