/*
 * Layout transition listener that keeps one view's visibility in step with its container's
 * animations: it shows the view when an appearing transition starts and hides it with GONE when a
 * disappearing one ends.
 */
package q.a.a.a.v.b1.propertyselector;

import android.animation.LayoutTransition;
import android.view.View;
import android.view.ViewGroup;

import nz.co.alvorio.android.ui.widget.propertyselector.PropertySelector;

public class VisibilityTransitionListener implements LayoutTransition.TransitionListener {
  public final View view;

  public VisibilityTransitionListener(PropertySelector propertySelector, View view) {
    this.view = view;
  }

  @Override
  public void endTransition(LayoutTransition transition, ViewGroup container, View view,
      int transitionType) {
    // Acts on the stored view, not the animated child passed in, and ignores the change transition
    // types.
    if (transitionType == LayoutTransition.DISAPPEARING) {
      this.view.setVisibility(View.GONE);
    }
  }

  @Override
  public void startTransition(LayoutTransition transition, ViewGroup container, View view,
      int transitionType) {
    if (transitionType == LayoutTransition.APPEARING) {
      this.view.setVisibility(View.VISIBLE);
    }
  }
}
