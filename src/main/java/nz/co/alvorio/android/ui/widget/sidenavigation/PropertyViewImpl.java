/*
 * Shows one property of a multi-utility account as a row with a utility icon, a text container,
 * and tick and warning containers. onFinishInflate looks these children up and hands them to a
 * PropertyModule, and the component built from it then accepts this view; presenter is never
 * assigned here, so onFinishInflate has to run before bindProperty. bindProperty works out the
 * meter-reading status text and icon and pushes text and status to the property card. It sets the
 * enabled state of the account and property cards from the inbound and outbound switching state,
 * shows the utility icons and sets the selection tick. setPropertyUnavailable then greys the row.
 */
package nz.co.alvorio.android.ui.widget.sidenavigation;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import au.com.koganenergy.android.app.R;

import java.util.Collection;
import java.util.LinkedList;

import kotlin.Pair;

import nz.co.alvorio.android.core.AlvorioApplication;
import nz.co.alvorio.android.model.MeterReading;
import nz.co.alvorio.android.model.MeterRegister;
import nz.co.alvorio.android.model.MultiUtilHolder;
import nz.co.alvorio.android.model.Property;
import nz.co.alvorio.android.ui.view.utilityview.UtilityIconView;


import org.threeten.bp.Duration;

import q.a.a.a.presentation.MeterReadingStatus;
import app.ui.sidenav.drawer.PropertyPresenterDependencies;
import app.ui.sidenav.drawer.PropertyModule;
import app.ui.accountselector.cards.BillingSource;
import app.ui.accountselector.cards.PropertyCardSource;
import app.ui.accountselector.cards.PropertyStatusSource;

public class PropertyViewImpl extends LinearLayout{

    /**
     * Both are filled in onFinishInflate and used by bindProperty and setPropertyUnavailable;
     * before inflation finishes they are null.
     */
    public UtilityIconView utilityIconView;
    public PropertyCardSource utilityTextView;

    public PropertyViewImpl(Context context, AttributeSet attrs){
        super(context, attrs);
    }

    public PropertyPresenterDependencies presenter;

    /**
     * isMeterReadingVisible decides whether a status line and icon are computed; either way the
     * card's text is refreshed, and the switching state, icons and tick are updated after it.
     */
    public void bindProperty(MultiUtilHolder item, Property position, boolean isSelected, boolean isMeterReadingVisible){
        Pair<Drawable, Integer> meterStatus = null;

        // Read once up front: inbound and outbound drive the card enable and label logic below,
        // and noBilling picks between the two switch-out labels.
        boolean inbound = position.isInbound();
        boolean outbound = position.isOutbound();
        boolean noBilling = position.isStatusDetailAwaitingMoveOutDate();

        // Meter reading status text and icon
        if (isMeterReadingVisible) {

            MeterReadingStatus readingStatus = presenter.store;
            Collection registers = position.getRegisters();
            String dataRequiredText;
            // A property without registers gets an empty status text, but the status icon below is
            // still fetched and shown.
            if (!registers.isEmpty()) {
                boolean isSmartMeter = position.isSmartMeter;
                boolean hasAutomaticReading = position.hasAutomaticReading();
                Resources resources = readingStatus.context.getResources();
                // Kotlin's generated default-argument helper, where the mask 2 makes the second
                // parameter take its default value; a null result means no last reading is known.
                Long daysSinceReading = MeterReadingStatus.daysSinceLastReading$default(readingStatus, position, null, 2, null);
                if (daysSinceReading == null) {
                    if (isSmartMeter) {
                        dataRequiredText = resources.getString(R.string.smart_meter_unknown);
                    } else {
                        dataRequiredText = resources.getString(R.string.basic_meter_needs_read_unknown);
                    }
                } else {
                    // Only the first register's last reading is used for the elapsed time shown,
                    // even when a property has several registers.
                    MeterRegister firstMeterRegister = position.getFirstMeterRegister();
                    MeterReading lastReading = firstMeterRegister.getLastReading();
                    Duration durationSinceLastReading = Duration.ofMillis(lastReading.getTimeSinceReading());
                    // With T as the min_days_meter_yellow resource, the branches are checked in
                    // order. A meter with automatic readings under T days old gets the auto text.
                    // Any other smart meter gets the smart text at any age. A basic meter gets the
                    // needs-read text at T days or more and the plain text at T - 1 days or less.
                    if (hasAutomaticReading && daysSinceReading < resources.getInteger(R.integer.min_days_meter_yellow)) {
                        dataRequiredText = resources.getString(R.string.smart_meter_auto,
                                readingStatus.formatTimeAgo(durationSinceLastReading));
                    } else if (isSmartMeter) {
                        dataRequiredText = resources.getString(R.string.smart_meter,
                                readingStatus.formatTimeAgo(durationSinceLastReading));
                    } else if (daysSinceReading >= resources.getInteger(R.integer.min_days_meter_yellow)) {
                        dataRequiredText = resources.getString(R.string.basic_meter_needs_read,
                                readingStatus.formatTimeAgo(durationSinceLastReading));
                    } else {
                        dataRequiredText = resources.getString(R.string.basic_meter,
                                readingStatus.formatTimeAgo(durationSinceLastReading));
                    }
                }
            } else {
                dataRequiredText = "";
            }

            // The pair holds the status icon and an integer status value, both passed to the card
            // with the text worked out above.
            meterStatus = presenter.store.getMeterStatusIcon(position, null);
            Drawable statusIcon = meterStatus.getFirst();
            int statusValue = meterStatus.getSecond().intValue();

            presenter.propertyCard.presentText(item, position);
            presenter.propertyCard.cardView.setStatus(dataRequiredText, presenter.propertyStatus, statusIcon, statusValue);

        } else {
            presenter.propertyCard.presentText(item, position);
        }

        // The account card's buttons are turned off while the property is switching in and turned
        // back on otherwise.
        if(inbound){
            presenter.accountCard.cardView.disableButtons();
        }else{
            presenter.accountCard.cardView.enableButtons();
        }

        // Inbound and outbound status labels.

        if(inbound){
            // An inbound property shows the switching-in label and has its card disabled; for any
            // other property the clarification label is hidden first, and an outbound label may
            // replace it just below.
            presenter.propertyCard.cardView.showSwitchingIn();
            presenter.propertyCard.cardView.disable();
        }else{
            presenter.propertyCard.cardView.hideClarification();
        }

        if(outbound){
            // When outbound, the awaiting-move-out-date status picks the awaiting switch-out label
            // over the plain switching-out one.
            if(noBilling){
                presenter.propertyCard.cardView.showAwaitingSwitchOut();
            }else{
                presenter.propertyCard.cardView.showSwitchingOut();
            }
        }

        // The card is re-enabled only when neither flag is set; an outbound-only property leaves
        // its enabled state as it was before this call.
        if(!inbound && !outbound){
            presenter.propertyCard.cardView.enable();
        }

        // presentIcons takes a list, so the single property is wrapped in a one-element list.
        LinkedList<Property> properties = new LinkedList<>();
        properties.add(position);
        presenter.accountCard.presentIcons(item, properties);

        // The tick is shown only when this property equals the account manager's selected
        // property; when isSelected is false the tick is left as it was.
        if(isSelected){
            if(Intrinsics.areEqual(position, presenter.billing.accountManager.getSelectedProperty())){
                BillingSource tickIcon = presenter.billing.tickIcon;
                if (tickIcon != null) {
                    tickIcon.show();
                }
            }else{
                BillingSource tickIcon = presenter.billing.tickIcon;
                if (tickIcon != null) {
                    tickIcon.hide();
                }
            }
        }
        // Every bind resets the text to the normal colour, so setPropertyUnavailable has to be
        // called after bindProperty or its grey text is overwritten.
        utilityTextView.setTextColor(getResources().getColor(R.color.high_emphasis_text_on_light_background));
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();

        // These lookups need the matching ids in the inflated layout; the two containers found
        // here reach the component only through the PropertyModule.
        BillingSource tickable = findViewById(R.id.tick_icon_container);
        PropertyStatusSource warnable = findViewById(R.id.warning_icon_container);

        Context context = getContext();
        utilityIconView = findViewById(R.id.utility_icon_container);
        utilityTextView = findViewById(R.id.utility_text_container);

        AlvorioApplication
                .getComponent(context)
                .createPropertyView(new PropertyModule(utilityIconView, utilityTextView, tickable, warnable))
                .accept(this);
    }

    public void setPropertyUnavailable(boolean unavailable) {
        if (unavailable) {
            // Text turns grey, and a grey icon replaces only one visible utility icon, gas first
            // and electricity only when gas is hidden. Passing false restores neither the icons
            // nor the colour; only the next bindProperty resets the text colour.
            utilityTextView.setTextColor(getResources().getColor(R.color._c9c9c9));

            // Change icon to greyscale

            if (utilityIconView.gasIcon.getVisibility() == View.VISIBLE) {
                utilityIconView.gasIcon.setImageDrawable(utilityIconView.electricityIcon.getResources().getDrawable(R.drawable.ic_gas_utility_icon_grey));
            }
            else if (utilityIconView.electricityIcon.getVisibility() == View.VISIBLE){
                utilityIconView.electricityIcon.setImageDrawable(utilityIconView.electricityIcon.getResources().getDrawable(R.drawable.ic_electricity_utility_icon_grey));
            }

        }

        // The flag reaches the text container in both cases, so it can clear its unavailable state
        // when passed false.
        utilityTextView.setAccountUnavailable(unavailable);
    }

}
