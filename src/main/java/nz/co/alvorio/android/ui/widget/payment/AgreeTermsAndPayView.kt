/*
 * Payment footer view that enables its pay button only when the payment is valid and the
 * compliance condition is met. applyState picks an AgreementState for the injected presenter, then
 * pushes it back into this view through the visibility, message and acceptance calls.
 * setAcceptance resets the compliance flag and adds or removes the checkbox listener. The two
 * flags are kept apart, and each setter recomputes the button through updatePayButton.
 */
package nz.co.alvorio.android.ui.widget.payment

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import au.com.koganenergy.android.app.R

import nz.co.alvorio.android.core.AlvorioApplication

import app.analytics.linkifyHtmlTag
import app.di.AgreeTermsAndPayViewHolder
import app.ui.util.AppUtils
import q.a.a.a.v.b1.agreeterms.AgreeTermsNavigator
import q.a.a.a.v.b1.agreeterms.AgreeTermsPresenter
import q.a.a.a.v.b1.agreeterms.AgreeTermsPresenter.AgreementState
import q.a.a.a.v.b1.agreeterms.AgreeTermsView


class AgreeTermsAndPayView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs, 0), AgreeTermsView {
    init {
        // The cast requires the application to be an AlvorioApplication; injection sets presenter
        // before the layout is inflated.
        val app = context.applicationContext as AlvorioApplication
        val presenterViewHolder = AgreeTermsAndPayViewHolder(this)
        app.apiComponent.createAgreeTermsAndPayView(presenterViewHolder).inject(this)
        // attachToRoot is true, so the requireViewById calls below find the children under this
        // view.
        LayoutInflater.from(context).inflate(R.layout.view_agree_terms_and_pay, this, true)
    }

    lateinit var presenter: AgreeTermsPresenter

    /**
     * updatePayButton enables the button only when both flags are true; for example, a valid
     * payment with the box unticked leaves it disabled.
     */
    private var paymentValid = false

    private var complianceValid = false

    fun updatePayButton() {
        val shouldEnablePayButton = this.paymentValid && complianceValid
        requireViewById<android.widget.Button>(R.id.payButton).isEnabled = shouldEnablePayButton
    }

    fun setPaymentValid(valid: Boolean) {
        this.paymentValid = valid
        updatePayButton()
    }

    private fun setComplianceValid(valid: Boolean) {
        this.complianceValid = valid
        updatePayButton()
    }

    /**
     * Logs accept or reject, then updates the flag, so while acceptance is required the checkbox
     * alone drives compliance.
     */
    private fun onComplianceToggled(checked: Boolean) {
        val analytics = presenter.analyticsAgreeTerms
        val message =
            if (checked) "Tapped toggle to accept payment terms" else "Tapped toggle to reject payment terms"
        analytics.trackEvent(message)
        setComplianceValid(checked)
    }

    override fun setComplianceVisible(visible: Boolean) {
        requireViewById<android.widget.TextView>(R.id.complianceInformationTextView).visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun setAcceptance(required: Boolean) {
        requireViewById<android.widget.CheckBox>(R.id.complianceInformationCheckBox).visibility = if (required) View.VISIBLE else View.GONE
        // When acceptance is not required, compliance counts as met; when it is required,
        // compliance stays false until the box is ticked.
        setComplianceValid(!required)

        if (required) {
            // Unticking here keeps the box in step with the false flag set above; the listener set
            // next replaces any earlier one.
            requireViewById<android.widget.CheckBox>(R.id.complianceInformationCheckBox).isChecked = false
            requireViewById<android.widget.CheckBox>(R.id.complianceInformationCheckBox).setOnCheckedChangeListener { _, isChecked ->
                onComplianceToggled(isChecked)
            }
        } else {
            // With no listener, box changes no longer alter complianceValid.
            requireViewById<android.widget.CheckBox>(R.id.complianceInformationCheckBox).setOnCheckedChangeListener(null)
        }
    }


    override fun setMessage(message: String?) {
        requireViewById<android.widget.TextView>(R.id.complianceInformationTextView).text = message

        // Links are set up only for a non-empty message; a tapped link logs an event and is opened
        // through AppUtils.openUrl.
        val hasMessage = !message.isNullOrEmpty()
        if (hasMessage) {
            requireViewById<android.widget.TextView>(R.id.complianceInformationTextView).linkifyHtmlTag {
                presenter.analyticsAgreeTerms.trackEvent("Payment terms external link tapped")
                AppUtils.openUrl(context, it)
            }
        }
    }

    internal fun setPayButtonListener(listener: AgreeTermsNavigator) {
        // Replaces any earlier click listener; each tap calls the navigator's navigateNext.
        requireViewById<android.widget.Button>(R.id.payButton).setOnClickListener(PayButtonClickListener(listener))
    }

    fun setPaymentActive(active: Boolean) {
        // The view is shown when active is false and hidden when it is true; when shown, the box
        // is unticked, and if setAcceptance left a listener attached, this logs a reject and
        // clears complianceValid.
        this.visibility = if (active.not()) View.VISIBLE else View.GONE
        val paymentInactive = active.not()
        if (paymentInactive) {
            requireViewById<android.widget.CheckBox>(R.id.complianceInformationCheckBox).isChecked = false
        }
    }

    fun applyState(
        paymentRequired: Boolean,
        hasDualContracts: Boolean,
        message: String?
    ) {
        // Example: paymentRequired true with hasDualContracts false gives InfoOnly(message); both
        // true gives AcceptanceRequired(message); paymentRequired false gives Empty whatever the
        // other values are.
        presenter.state = when {
            paymentRequired.not() -> AgreementState.Empty.INSTANCE
            hasDualContracts.not() -> AgreementState.InfoOnly(message)
            else -> AgreementState.AcceptanceRequired(message)
        }

        // setAcceptance runs last, so its compliance reset and listener change come after the
        // visibility and message updates.
        presenter.apply {
            view.setComplianceVisible(presenter.state.isComplianceVisible())
            view.setMessage(presenter.state.getMessage())
            view.setAcceptance(presenter.state.isAcceptanceRequired())
        }
    }

}
