/*
 * Shows a status icon with a caller-supplied drawable, or hides it, acting as the
 * PropertyStatusSource attached to a property list item. The icon is reached through a per-id view
 * cache created on first use, so the layout is searched once for each id that resolves.
 */
package nz.co.alvorio.android.ui.view.utilityview;

import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import au.com.koganenergy.android.app.R;

import java.util.HashMap;

import app.ui.accountselector.cards.PropertyStatusSource;

public final class WarningView extends LinearLayout implements PropertyStatusSource {
	
	public HashMap viewCache;
	public WarningView(android.content.Context context, AttributeSet attributeSet) {
		super(context, attributeSet, 0);
		android.view.View.inflate(getContext(), R.layout.warning_view, this);
	}
	
	@Override
	public void hide() {
		ImageView icon = (ImageView) findCachedViewById(au.com.koganenergy.android.app.R.id.icon);
		// INVISIBLE (4) keeps the icon's space, so the row does not reflow when the warning goes
		// away.
		icon.setVisibility(4);
	}
	
	@Override
	public void show(Drawable drawable) {
		ImageView icon = (ImageView) findCachedViewById(au.com.koganenergy.android.app.R.id.icon);
		// The drawable is set before the icon becomes visible (0), so it does not first appear
		// with its previous image.
		icon.setImageDrawable(drawable);
		icon.setVisibility(0);
	}

	// Looks each child view up once and keeps it by id
	public View findCachedViewById(int id) {
		if (viewCache == null) {
			viewCache = new HashMap<>();
		}
		View view = (View) viewCache.get(id);
		if (view == null) {
			view = findViewById(id);
			viewCache.put(id, view);
		}
		return view;
	}
}
