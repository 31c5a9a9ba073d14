/*
 * Builds the demo-mode contact dialog, whose message combines the brand name with the phone number
 * passed in the arguments under "arg_phone_number".
 */
package nz.co.alvorio.android.ui.contactus;

import kotlin.jvm.internal.Intrinsics;
import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import au.com.koganenergy.android.app.R;

import app.ui.util.Dialogs;


public final class ContactUsDemoDialogFragment extends androidx.fragment.app.DialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // requireArguments throws if the fragment was created without arguments; a missing key
        // leaves the phone number null in the formatted message.
        String phoneNumber = requireArguments().getString("arg_phone_number");
        AlertDialog dialog = (new Dialogs.AlertBuilder(this.getContext())).setTitle(R.string.contact_us).setMessage((CharSequence)this.getString(R.string.contactUs_successMessage_demo, this.getString(R.string.brand_name), phoneNumber)).setPositiveButton(17039370, DismissListener.instance).create();
        Intrinsics.checkNotNullExpressionValue(dialog, "AlertDialogBuilder(conte\u2026alog.dismiss() }.create()");
        return (Dialog)dialog;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
