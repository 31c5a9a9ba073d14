/*
 * Checkable list row for one payment method. It inflates its own layout into itself and shows the
 * method type, account name, account number, a preferred label and an optional surcharge
 * disclaimer. The checked state appears as a selected or plain tick image. The checked flag
 * survives save and restore because the superclass state is wrapped in a Bundle next to it.
 * setPaymentMethod fills in the text, while setChecked and toggle only change the flag and the
 * tick.
 */
package app.shop.ui.payment;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.Checkable;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import au.com.koganenergy.android.app.R;

import nz.co.alvorio.android.model.PaymentMethod;
import nz.co.alvorio.android.ui.widget.overrides.TextView;

public class PaymentMethodItemView extends RelativeLayout implements Checkable {
    public final TextView paymentMethodText;
    public final TextView accountText;
    public final TextView accountNumberText;
    public final TextView preferredText;
    public final ImageView preferredImage;
    public final TextView surchargeText;
    public boolean checked = false;

    public PaymentMethodItemView(Context context) {
        super(context);
        RelativeLayout.inflate(context, R.layout.widget_payment_method_item, this);

        this.paymentMethodText = ((TextView) findViewById(R.id.paymentMethodItem_paymentMethod));
        this.accountText = ((TextView) findViewById(R.id.paymentMethodItem_account));
        this.accountNumberText = ((TextView) findViewById(R.id.paymentMethodItem_accountNumber));

        this.preferredText = ((TextView) findViewById(R.id.paymentMethodItem_preferredImageText));
        this.preferredImage = ((ImageView) findViewById(R.id.paymentMethodItem_preferredImage));
        this.surchargeText = ((TextView) findViewById(R.id.paymentMethodItem_surchage));
    }

    @Override
    public boolean isChecked() {
        return this.checked;
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        // Only a Bundle written by onSaveInstanceState carries the checked flag; any other state
        // goes straight to the superclass. Restoring goes through setChecked so that the tick
        // image matches the flag.
        if ((state instanceof android.os.Bundle)) {
            Bundle bundle = (Bundle) state;
            super.onRestoreInstanceState(bundle.getParcelable("viewState"));
            setChecked(bundle.getBoolean("checked", this.checked));
            return;
        }
        super.onRestoreInstanceState(state);
    }

    @Override
    public Parcelable onSaveInstanceState() {
        // The superclass state is nested under its own key because the superclass restore must
        // receive exactly the state it produced.
        Bundle bundle = new Bundle();
        bundle.putParcelable("viewState", super.onSaveInstanceState());
        bundle.putBoolean("checked", this.checked);
        return bundle;
    }

    @Override
    public void setChecked(boolean checked) {
        this.checked = checked;
        ImageView image = this.preferredImage;
        int imageResource;
        if (checked) {
            imageResource = R.drawable.ic_tick_circle_selected;
        }
        else {
            imageResource = R.drawable.ic_tick_circle;
        }
        image.setImageResource(imageResource);
    }

    public void setPaymentMethod(PaymentMethod method) {
        TextView preferredView = this.preferredText;
        int visibility;
        if (method.isPreferred()) {
            // 0 and 4 are View.VISIBLE and View.INVISIBLE. A non-preferred label therefore keeps
            // its space, and the row's layout does not shift between methods.
            visibility = 0;
        } else {
            visibility = 4;
        }
        preferredView.setVisibility(visibility);
        // The method type is used as a string resource name and looked up at runtime. A type with
        // no matching resource gives an id of 0.
        this.paymentMethodText.setText(getResources().getIdentifier(method.getPaymentMethodType(), "string", getContext().getPackageName()));
        this.accountText.setText(method.getAccountName());
        this.accountNumberText.setText(method.getAccountNumber());

        if (method.getSurcharge() == null) {
            this.surchargeText.setVisibility(View.GONE);
            // The text is cleared as well, so a row bound again to another method keeps no old
            // disclaimer.
            this.surchargeText.setText("");
        } else {
            this.surchargeText.setVisibility(View.VISIBLE);
            this.surchargeText.setText(method.getSurcharge().getDisclaimer());
        }
    }

    @Override
    public void toggle() {
        setChecked(!isChecked());
    }
}
