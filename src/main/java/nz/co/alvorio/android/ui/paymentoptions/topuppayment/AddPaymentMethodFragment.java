/*
 * Screen holding a single button for adding a payment method. It reads an optional consumer id
 * from its arguments and inflates its layout. On view creation it wires the button to a
 * PaymentPreferencesClickListener built with this fragment. The button lookup goes through a
 * per-id view cache that is cleared when the view is destroyed.
 */
package nz.co.alvorio.android.ui.paymentoptions.topuppayment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import java.util.HashMap;

import app.topup.payment.ui.PaymentPreferencesClickListener;
import au.com.koganenergy.android.app.R;
import nz.co.alvorio.android.ui.widget.overrides.Button;

public final class AddPaymentMethodFragment extends Fragment {
    public Integer consumerId;
    public HashMap viewCache;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Bundle arguments = getArguments();
        // Without arguments consumerId stays null; with arguments but no ARG_CONSUMER_ID key,
        // getInt yields 0, so null and 0 arise from different cases.
        if (arguments != null) {
            this.consumerId = Integer.valueOf(arguments.getInt("ARG_CONSUMER_ID"));
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return layoutInflater.inflate(R.layout.fragment_add_payment_method, viewGroup, false);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        // Cached lookup of the add button in the fragment's root view.
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View buttonView = (View) this.viewCache.get(Integer.valueOf(R.id.buttonAddPaymentMethod));
        if (buttonView == null) {
            View rootView = getView();
            if (rootView != null) {
                buttonView = rootView.findViewById(R.id.buttonAddPaymentMethod);
                this.viewCache.put(Integer.valueOf(R.id.buttonAddPaymentMethod), buttonView);
            }
        }
        ((Button) buttonView).setOnClickListener(new PaymentPreferencesClickListener(this));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }
}
