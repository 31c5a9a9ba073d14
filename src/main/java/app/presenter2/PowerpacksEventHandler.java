/*
 * Reacts to two bus events for a view it casts to PowerpacksUsedP4Fragment: one moves the pager to
 * its last page, the other posts a ScrollPositionChanged carrying the page index stored for the
 * pager's current item. pageIndexes must be assigned before either event arrives.
 */
package app.presenter2;

import java.util.List;

import app.core.rx.EmptyEventB;
import app.core.rx.EmptyEventC;
import app.core.rx.ScrollPositionChanged;
import app.core.state.ApplicationState;
import app.ui.contract.CouponTag;
import nz.co.alvorio.android.ui.dashboard.ministatements.PowerpacksUsedP4Fragment;

/**
 * Handles pager events for the powerpacks used fragment.
 */
public class PowerpacksEventHandler {
	public final CouponTag view;
	public final int position;
	public final com.squareup.otto.Bus eventBus;
	public final ApplicationState state;
	/**
	 * Maps pager item positions to page index values; null until assigned.
	 */
	public List<Integer> pageIndexes;

    public PowerpacksEventHandler(
            CouponTag view,
            int position,
            com.squareup.otto.Bus eventBus, ApplicationState applicationState) {
        this.view = view;
        this.position = position;
        this.eventBus = eventBus;
        this.state = applicationState;
    }

	@com.squareup.otto.Subscribe
	public void onEvent(EmptyEventB event) {
		((PowerpacksUsedP4Fragment) this.view).pager.setCurrentItem(this.pageIndexes.size() - 1);
	}

	@com.squareup.otto.Subscribe
	public void onEvent(EmptyEventC event) {
		// Example: with pageIndexes [4, 7, 9] and current item 1, the posted position is 7.
		this.eventBus.post(new ScrollPositionChanged(this.pageIndexes.get(((PowerpacksUsedP4Fragment) this.view).pager.getCurrentItem()).intValue()));
    }
}
