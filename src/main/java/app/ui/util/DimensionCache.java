/*
 * Caches dimension pixel sizes by resource id in a static SparseIntArray shared by all callers.
 */
package app.ui.util;

import android.content.Context;
import android.util.SparseIntArray;
import android.widget.TextView;

import java.util.HashMap;

public class DimensionCache
{

  private final static HashMap<Integer,TextView> previousDrawnTextViews = new HashMap<Integer, TextView>();
  public final static SparseIntArray dimensionCache = new SparseIntArray();
  private final static SparseIntArray widthCache = new SparseIntArray();

  public static final int getCachedDimension(Context context, int resourceId)
  {
    int cachedValue = dimensionCache.get(resourceId);
    // SparseIntArray.get returns 0 for a missing key, so 0 means not cached, and a dimension whose
    // pixel size is 0 is fetched again on every call.
    if (cachedValue != 0)
    {
      return cachedValue;
    }
    cachedValue = context.getResources().getDimensionPixelSize(resourceId);
    dimensionCache.put(resourceId, cachedValue);
    return cachedValue;
  }

}
