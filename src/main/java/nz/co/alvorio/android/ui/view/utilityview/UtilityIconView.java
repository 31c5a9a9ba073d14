/*
 * Shows electricity and gas icons for an account card through AccountCardSource. The container
 * starts GONE and becomes visible as soon as either icon is shown, while hideAll collapses both
 * icons and the container. Enabling and disabling apply one state to both icons together through
 * AppUtilsKt.
 */
package nz.co.alvorio.android.ui.view.utilityview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import au.com.koganenergy.android.app.R;

import app.analytics.AppUtilsKt;
import app.ui.accountselector.cards.AccountCardSource;

public class UtilityIconView extends LinearLayout implements AccountCardSource {

  public ImageView electricityIcon;
  public ImageView gasIcon;

  public UtilityIconView(Context context, AttributeSet attributeSet) {
    super(context, attributeSet);
    // The container starts collapsed so an empty row takes no space until a show call arrives.
    setVisibility(View.GONE);
    View.inflate(getContext(), R.layout.view_utility_icon, this);
    electricityIcon = (ImageView) findViewById(R.id.electricity_icon);
    gasIcon = (ImageView) findViewById(R.id.gas_icon);
  }

	private void setImageButtonEnabled(boolean enabled) {
		AppUtilsKt.setImageEnabledState(enabled, electricityIcon);
		AppUtilsKt.setImageEnabledState(enabled, gasIcon);
	}
	
	@Override
	public void showElectricity() {
		electricityIcon.setVisibility(View.VISIBLE);
    // Showing one icon leaves the other as it was, so calling both show methods displays both
    // icons; only hideAll clears them.
    setVisibility(View.VISIBLE);
  }
	
	@Override
	public void hideAll() {
    electricityIcon.setVisibility(View.GONE);
    gasIcon.setVisibility(View.GONE);
    setVisibility(View.GONE);
  }
	
	@Override
	public void showGas() {
		gasIcon.setVisibility(View.VISIBLE);
    setVisibility(View.VISIBLE);
  }
	
	@Override
	public void disableButtons() {
		setImageButtonEnabled(false);
  }
	
	@Override
	public void enableButtons() {
		setImageButtonEnabled(true);
  }
}
