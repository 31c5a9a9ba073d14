package app.ui.util;

import android.view.View;

/**
 * Utility class for setting visibility of multiple views without verifying
 * that each view is non-null and wrapping multiple visibility statements so
 * that it can be done in a single call.
 */
public class ViewVisibility {

  public final static int VISIBLE = View.VISIBLE;

  /**
   * Null entries are skipped; a null array itself throws. False gives GONE, so hidden views take
   * no layout space.
   */
  public static void setViewsVisible(boolean isVisible, View... views) {
    for(View view : views) {
      if (view != null) {
        view.setVisibility(isVisible ? View.VISIBLE : View.GONE);
      }
    }
  }

  /**
   * Nested interface with no members.
   */
  public static interface VisibilityTag {}

}
