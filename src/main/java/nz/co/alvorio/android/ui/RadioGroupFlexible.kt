/*
 * Acts as a single-choice group for radio buttons nested at any depth below this layout. On first
 * layout it collects the buttons depth-first, makes each click check only that button, and applies
 * any selectedId set beforehand. Later checked-state changes update selectedId and are forwarded
 * to a PaymentTypeListener. Finally it asks the cart presenter to load accounts, so listener must
 * be assigned before that first layout.
 */
package nz.co.alvorio.android.ui

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RadioButton

import androidx.core.view.doOnLayout
import app.ui.alerts.PaymentTypeListener

import nz.co.alvorio.android.ui.shop.ShoppingCartFragment

class RadioGroupFlexible(
    context: Context,
    attrs: AttributeSet?
) : LinearLayout(context, attrs) {

    /**
     * Must be a ShoppingCartFragment by first layout, or the cast in the layout callback throws.
     */
    lateinit var listener: SelectionListener
    /**
     * Unset until a button is selected, so reading it earlier throws.
     */
    lateinit var currentSelectedRadioButton: RadioButton
    /**
     * -1 means no choice; a value set before layout is applied once the buttons are collected.
     */
    var selectedId = -1

    val radioButtons = mutableListOf<RadioButton>()

    init {
        doOnLayout {
            forEachRadioButton(this) {
                it.setOnClickListener { view -> selectRadioButton(view as RadioButton) }
                radioButtons.add(it)
            }
            // The stored id must belong to a collected button, because selectById asserts the
            // match is non-null.
            if (selectedId != -1) {
                selectById(selectedId)
            }

            // Added after the initial selection, these keep selectedId in step with whichever
            // button is checked later, and hand the choice on to the cart's payment type.
            val paymentType = PaymentTypeListener(this)
            radioButtons.forEach {
                it.setOnCheckedChangeListener { buttonView, isChecked ->
                    if (isChecked) selectedId = buttonView.id
                    paymentType.onCheckedChanged(buttonView, isChecked)
                }
            }

            val cartPresenter = (listener as ShoppingCartFragment).cartPresenter
            cartPresenter.paymentMethodSelector.loadAccounts(cartPresenter)
        }
    }

    // Walks the view tree below the given group and passes every radio button to l.
    fun forEachRadioButton(group: ViewGroup, l: (RadioButton) -> Unit) {
        (0 until group.childCount)
                .map { group.getChildAt(it) }
                .forEach {
                    // A RadioButton is never a ViewGroup, so only one branch runs; recursion keeps
                    // radioButtons in depth-first tree order.
                    if (it is RadioButton) l(it)
                    if (it is ViewGroup) forEachRadioButton(it, l)
                }
    }

    fun selectRadioButton(button: RadioButton) {
        // For three buttons, clicking the second checks it and unchecks the first and third.
        radioButtons.forEach {
            if (it == button) {
                it.isChecked = true
                currentSelectedRadioButton = it
            } else it.isChecked = false
        }
    }

    fun selectById(id: Int) {
        val foundRadioButton = radioButtons.firstOrNull { it.id == id }
        selectRadioButton(foundRadioButton!!)
    }

    fun setButtonsVisibility(visibility: Int) {
        // Takes View.VISIBLE, INVISIBLE or GONE and applies it to every collected button, not to
        // the layout itself.
        radioButtons.forEach { it.visibility = visibility }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }

    interface SelectionListener
}
