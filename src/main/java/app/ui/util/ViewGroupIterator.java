/*
 * Walks a ViewGroup's children by index, rechecking the child count on each hasNext.
 */
package app.ui.util;

import android.view.ViewGroup;

import java.util.Iterator;

public class ViewGroupIterator implements Iterator
{

  public int index = 0;

  public final ViewGroup viewGroup;

  public ViewGroupIterator(ViewGroup viewGroup)
  {
    this.viewGroup = viewGroup;
  }

  @Override
  public boolean hasNext()
  {
    return index < viewGroup.getChildCount();
  }

  @Override
  public Object next()
  {
    return viewGroup.getChildAt(index++);
  }

  @Override
  public void remove()
  {
    // Steps back first, so the child that next just returned is removed and its shifted successor
    // comes next.
    viewGroup.removeViewAt(--index);
  }
}
