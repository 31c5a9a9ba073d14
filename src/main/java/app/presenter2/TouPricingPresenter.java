package app.presenter2;

import android.text.Html;
import android.view.View;

import au.com.koganenergy.android.app.R;

import nz.co.alvorio.android.model.Property;
import nz.co.alvorio.android.ui.jalnetia.JalneTiaFragment;

/**
 * Switches the smart tariff screen between the tariff content and an explanatory message,
 * depending on whether the property has full TOU pricing.
 */
public final class TouPricingPresenter implements androidx.lifecycle.Observer {

    public final JalneTiaDependencies dependencies;

    public TouPricingPresenter(JalneTiaDependencies dependencies) {
        this.dependencies = dependencies;
    }

    // we observe the property update and then decide if we can continue to present smart tariff based on that.
    // so when this changes, we get notified.
    @Override
    public final void onChanged(Object o) {
        Property property = (Property) o;
        // A null property leaves the screen in its current state.
        if(property == null) {
            return;
        }

        if (property.isFullTouPricing()) {
            ((JalneTiaFragment) dependencies.view).jalneTiaContainer.setVisibility(View.VISIBLE);
            ((JalneTiaFragment) dependencies.view).errorContainer.setVisibility(View.GONE);
        } else {
            // some blurb explaining only TOU has this information
            ((JalneTiaFragment) dependencies.view).jalneTiaContainer.setVisibility(View.INVISIBLE);
            // INVISIBLE rather than GONE keeps the tariff content's space in the layout while the
            // message is shown over it.
            String label = dependencies.nameFormatter.propertyLabel(property);
            JalneTiaFragment fragment = (JalneTiaFragment) dependencies.view;
            fragment.errorContainer.setVisibility(View.VISIBLE);
            fragment.errorText.setText(Html.fromHtml(fragment.getString(R.string.smart_tariff_not_supported, label)));
            // Fires every time a non-TOU property arrives, not once per screen.
            dependencies.analytics.trackEvent("non-TOU property selected");
        }
    }

}
