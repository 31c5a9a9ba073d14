/*
 * Moves input focus to the fragment's payment amount field and asks the input method to show the
 * soft keyboard for it.
 */
package app.topup.payment.ui

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

import au.com.koganenergy.android.app.R

import nz.co.alvorio.android.ui.paymentoptions.topuppayment.TopUpPaymentFragment
import nz.co.alvorio.android.ui.widget.overrides.EditText

class AmountFocusListener(val fragment : TopUpPaymentFragment) : View.OnClickListener{

    override fun onClick(v: View?) {
        // Clearing focus first turns the following requestFocus into a real focus change, even
        // when the field already had focus.
        fragment.requireView().findViewById<EditText>(R.id.currentPaymentAmount)!!.clearFocus()
        fragment.requireView().findViewById<EditText>(R.id.currentPaymentAmount)!!.requestFocus()
        fragment.context?.let {
            val imm = it.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(fragment.requireView().findViewById<EditText>(R.id.currentPaymentAmount),
                    InputMethodManager.SHOW_IMPLICIT)
        }
    }

}
