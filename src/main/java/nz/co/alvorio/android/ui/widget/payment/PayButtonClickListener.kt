/*
 * Click listener that ignores which view was clicked and always calls the navigator's
 * navigateNext.
 */
package nz.co.alvorio.android.ui.widget.payment

import android.view.View

import q.a.a.a.v.b1.agreeterms.AgreeTermsNavigator

class PayButtonClickListener(private val navigator: AgreeTermsNavigator): View.OnClickListener {
    override fun onClick(v: View?) {
        navigator.navigateNext()
    }
}
