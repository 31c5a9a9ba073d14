/*
 * Contract for an object that hands out a ViewGroup container through getContainer.
 */
package app.ui.dailyusage.controls;

import android.view.ViewGroup;

public interface FragmentContainerProvider {
    ViewGroup getContainer();
}
