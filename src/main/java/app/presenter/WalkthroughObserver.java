/*
 * Stores a loaded walkthrough on the presenter and its fragment, and sets up the pager only the
 * first time.
 */
package app.presenter;

import nz.co.alvorio.android.model.walkthrough.Walkthrough;
import nz.co.alvorio.android.ui.walkthrough.WalkthroughFragment;

import app.presenter2.WalkthroughPresenter;
import app.walkthrough.pages.WalkthroughPageTransformer;
import app.walkthrough.pages.WalkthroughPagerAdapter;

public final class WalkthroughObserver implements rx.functions.Action1 {
    public final AccountPeriodsHolder.Listener callback;

    public WalkthroughObserver(AccountPeriodsHolder.Listener callback) {
        this.callback = callback;
    }

    @Override
    public final void call(Object t) {
        AccountPeriodsHolder.Listener callback = this.callback;
        Walkthrough walkthrough = (Walkthrough) t;

        WalkthroughPresenter presenter = (WalkthroughPresenter) callback;
        presenter.walkthrough = walkthrough;
        WalkthroughFragment fragment = (WalkthroughFragment) presenter.view;
        fragment.walkthrough = walkthrough;
        // Adapter, page transformer and indicator are set only while the pager has no adapter. A
        // later walkthrough updates the stored fields but not the pages already built. Navigation
        // starts at page 0.
        if (fragment.viewPager.getAdapter() == null) {
            WalkthroughPagerAdapter adapter = new WalkthroughPagerAdapter(fragment.getContext(), walkthrough, fragment);
            fragment.viewPager.setAdapter(adapter);
            fragment.viewPager.setPageTransformer(true, new WalkthroughPageTransformer());
            fragment.pageIndicator.setViewPager(fragment.viewPager);

            fragment.updateNavigation(0);

        }
    }
}
