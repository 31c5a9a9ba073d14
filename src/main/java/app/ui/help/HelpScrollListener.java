/*
 * Watches adapter change notifications and smoothly scrolls the help fragment's list to the first
 * changed position.
 */
package app.ui.help;

import androidx.recyclerview.widget.RecyclerView;

import nz.co.alvorio.android.ui.help.HelpFragment;

public class HelpScrollListener extends RecyclerView.AdapterDataObserver {
    public final HelpFragment fragment;

    public HelpScrollListener(HelpFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemRangeChanged(int positionStart, int itemCount) {
        String tag = HelpFragment.TAG;
        String logTag = HelpFragment.TAG;
        // Negative start positions are ignored, so only a real adapter position is scrolled to; a
        // change starting at 3 scrolls to item 3.
        if (positionStart >= 0) {
            this.fragment.recyclerView.smoothScrollToPosition(positionStart);
        }
    }
}
