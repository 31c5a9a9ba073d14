/*
 * Fills the text rows of a property card through PropertyCardSource: a utility label, an address,
 * a clarification line about switching status, a days-without-meter-read line and an unavailable
 * notice. The five child TextViews are looked up once in the constructor, and each setter acts on
 * one or more of them. setStatus also reaches into the given list item's warning view. Each row's
 * visibility is set independently, so call order matters: setAccountUnavailable(true) hides the
 * meter-read row, and a later setStatus with non-empty text shows it again.
 */
package nz.co.alvorio.android.ui.view.utilityview;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import au.com.koganenergy.android.app.R;

import app.util.text.Values;

import nz.co.alvorio.android.ui.widget.overrides.TextView;

import app.ui.accountselector.cards.AccountListItem;
import app.ui.accountselector.cards.PropertyCardSource;
import app.ui.accountselector.cards.PropertyStatusSource;

public class UtilityTextView extends nz.co.alvorio.android.ui.widget.overrides.LinearLayout implements
  PropertyCardSource {

  public TextView accountUnavailableText;
  public TextView addressText;
  public TextView clarificationText;
  public TextView daysWithoutMeterReadText;
  public TextView utilityText;

  public UtilityTextView(Context context, AttributeSet attributeSet) {
    super(context, attributeSet);
	  inflate(getContext(), R.layout.view_utility_text, this);
    utilityText = (TextView) findViewById(R.id.utility);
    addressText = (TextView) findViewById(R.id.address);
    clarificationText = (TextView) findViewById(R.id.clarificationMessage);
    daysWithoutMeterReadText = (TextView) findViewById(R.id.daysWithoutAMeterReadMessage);
    accountUnavailableText = (TextView) findViewById(R.id.account_unavailable);
  }

	@Override
	public void showConsumerCount(int consumers) {
    // The count fills the format argument of the multiple-consumers string and replaces whatever
    // utility label was there.
    utilityText.setText(getResources().getString(R.string.account_switcher_multiple_consumers, consumers));
  }
	
	@Override
	public void setUtilityType(boolean isElectricity, boolean isGas) {
		Resources resources = getResources();
		// The label is built from pieces. Electricity alone gives the electricity string and gas
		// alone gives the gas string. Both give electricity, then " & ", then gas. Neither leaves
		// the empty string, so the row shows blank.
		String utilityText = "";
		if (isElectricity) {
			utilityText = resources.getString(R.string.electricity);
		}
		
		if (isElectricity && isGas) {
			utilityText = Values.concatTwo(utilityText, " & ");
		}
		
		if (isGas) {
			// newBuilderWith starts from the text built so far, which is empty when only gas is
			// set.
			utilityText = Values.newBuilderWith(utilityText).append(resources.getString(R.string.gas)).toString();
		}
		
		this.utilityText.setText(utilityText);
	}

	@Override
	public void hideClarification() {
    clarificationText.setVisibility(View.GONE);
  }

	@Override
	public void showSwitchingOut() {
    // Each switching message formats the brand name into its string and then makes the
    // clarification row visible.
    clarificationText.setFormattedText(R.string.currently_switching_out, getResources().getString(R.string.brand_name));
    clarificationText.setVisibility(View.VISIBLE);
  }

	@Override
	public void setAddressConsumerCount(int consumers) {
    // The address row reuses the same consumer-count string as showConsumerCount.
    addressText.setText(getResources().getString(R.string.account_switcher_multiple_consumers,  consumers));
  }

	@Override
	public void showAwaitingSwitchOut() {
    clarificationText.setFormattedText(R.string.awaiting_switch_out_date, getResources().getString(R.string.brand_name));
    clarificationText.setVisibility(View.VISIBLE);
  }

	@Override
	public void hideAddress() {
    addressText.setVisibility(View.GONE);
  }

	@Override
	public void setAccountUnavailable(boolean unavailable) {
    if (unavailable) {
      accountUnavailableText.setVisibility(View.VISIBLE);
      // Unavailable overrides the meter-read row. The false branch leaves that row untouched, so
      // setStatus decides it.
      daysWithoutMeterReadText.setVisibility(View.GONE);
    } else {
      accountUnavailableText.setVisibility(View.GONE);
    }
  }

	@Override
	public void setAddress(String address) {
    addressText.setText(address);
  }

	@Override
	public void showSwitchingIn() {
    clarificationText.setFormattedText(R.string.currently_switching_in, getResources().getString(R.string.brand_name));
    clarificationText.setVisibility(View.VISIBLE);
  }

	@Override
	public void disable() {setViewsEnabled(false);}

	@Override
	public void enable() {setViewsEnabled(true);}
	
	public final void setViewsEnabled(boolean enabled) {
		utilityText.setEnabled(enabled);
		addressText.setEnabled(enabled);
		
		// Disabled rows fade to half opacity. Only the utility and address rows change; the
		// clarification and unavailable rows keep their enabled state and opacity.
		float alpha = enabled ? 1.0f : 0.5f;
		utilityText.setAlpha(alpha);
		addressText.setAlpha(alpha);
	}

	@Override
	public void hideUtilityText() {
    utilityText.setVisibility(View.GONE);
  }
	

	@Override
	public void setTextColor(int colour) {
    // The colour is applied as a colour value here, whereas setStatus passes its colour to
    // setTextColorResource as a resource id.
    utilityText.setTextColor(colour);
    addressText.setTextColor(colour);
    clarificationText.setTextColor(colour);
    accountUnavailableText.setTextColor(colour);
  }

	@Override
	public void setStatus(String daysWithoutAMeterRead, AccountListItem listItem, Drawable drawable,
      int daysWithoutAMeterReadStatusColour) {
		// A non-null drawable shows the list item's warning icon with that drawable, and null
		// hides it. A list item without a warning view is skipped in either case.
		if (drawable != null) {
			PropertyStatusSource warningView = listItem.warningView;
			if (warningView != null) {
				warningView.show(drawable);
			}
		} else {
			PropertyStatusSource warningView = listItem.warningView;
			if (warningView != null) {
				warningView.hide();
			}
		}
		
		// Empty or null text hides the row. Otherwise the colour resource is applied, the row is
		// shown and the text is set.
		if (TextUtils.isEmpty(daysWithoutAMeterRead)) {
      daysWithoutMeterReadText.setVisibility(View.GONE);
    } else {
			daysWithoutMeterReadText.setTextColorResource(daysWithoutAMeterReadStatusColour);
      daysWithoutMeterReadText.setVisibility(View.VISIBLE);
      daysWithoutMeterReadText.setText(daysWithoutAMeterRead);
    }
	}
}
