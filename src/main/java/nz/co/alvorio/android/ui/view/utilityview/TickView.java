/*
 * Shows or hides a single tick image inflated from its own layout, acting as the tick control
 * behind BillingSource. Both show and hide reach the image through a per-id view cache that is
 * created on first use.
 */
package nz.co.alvorio.android.ui.view.utilityview;

import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import au.com.koganenergy.android.app.R;

import java.util.HashMap;

import app.ui.accountselector.cards.BillingSource;

public final class TickView extends LinearLayout implements BillingSource {
	
	public HashMap viewCache;
	public TickView(android.content.Context context, AttributeSet attributeSet) {
		super(context, attributeSet, 0);
		android.view.View.inflate(getContext(), R.layout.view_tick, this);
	}
	
	@Override
	public void show() {
		ImageView tick = (ImageView) findCachedViewById(R.id.tick);
		// 0 is View.VISIBLE.
		tick.setVisibility(0);
	}
	
	@Override
	public void hide() {
		ImageView tick = (ImageView) findCachedViewById(R.id.tick);
		// 4 is View.INVISIBLE, so the tick keeps its space in the layout and neighbouring views do
		// not shift when it toggles.
		tick.setVisibility(4);
	}

	// Looks each child view up once and keeps it by id
	public View findCachedViewById(int id) {
		if (viewCache == null) {
			viewCache = new HashMap<>();
		}
		View view = (View) viewCache.get(id);
		// A null result from findViewById is also stored, but get returns null for it, so a
		// missing id is searched again on every call.
		if (view == null) {
			view = findViewById(id);
			viewCache.put(id, view);
		}
		return view;
	}
}
