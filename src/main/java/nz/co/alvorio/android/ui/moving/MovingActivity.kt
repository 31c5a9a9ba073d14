/*
 * Runs an Android screen where the user adds a property or moves between properties. The screen
 * collects move-in and move-out details, then shows a terms panel and a movers checklist. The
 * activity implements MovingView: the injected MovingPresenter calls its view methods, and the
 * click listeners call back into the presenter through its view property or through methods such
 * as submitMove and disagreeToTerms. Container visibility doubles as screen state: isLoading reads
 * the terms container, isValid reads the checklist container, and the moving sections only appear
 * while the result container is hidden. Form values are read straight back from the views and
 * formatted into payload strings by the get*Address, getMoveType and getMoveDate methods.
 */
package nz.co.alvorio.android.ui.moving

import android.app.Activity
import android.app.AlertDialog
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import app.analytics.linkifySubtext
import app.analytics.linkifyResourceText
import app.analytics.linkifyText
import app.analytics.toBulletedList
import app.di.MovingPresenterArgs
import app.display.PropertyLabelSource
import app.moving.listeners.MoveChoiceListener
import app.moving.listeners.MoveDateSetListener
import app.moving.listeners.MovingContinueClickListener
import app.moving.listeners.SummaryConfirmListener
import app.moving.listeners.UtilityPickListener
import app.ui.contract.MovingView
import app.ui.util.AppUtils
import app.ui.util.Dialogs
import au.com.koganenergy.android.app.R
import javax.inject.Inject
import nz.co.alvorio.android.core.AlvorioApplication
import nz.co.alvorio.android.model.Property
import nz.co.alvorio.android.presenter.MovingPresenter
import nz.co.alvorio.android.presenter.MovingPresenter.Move
import nz.co.alvorio.android.ui.BaseActivity
import nz.co.alvorio.android.ui.contactus.ContactUsActivity
import nz.co.alvorio.android.ui.widget.overrides.EditText
import nz.co.alvorio.android.ui.widget.overrides.TextView
import org.threeten.bp.format.DateTimeFormatterBuilder
import org.threeten.bp.format.SignStyle
import org.threeten.bp.format.TextStyle
import org.threeten.bp.temporal.ChronoField

/**
 * Screen for adding a property or moving to another property, covering the move in / move out form,
 * the movers checklist and the terms and conditions.
 */
class MovingActivity : BaseActivity(), MovingView {
    /**
     * Injected in onCreate through the component built from MovingPresenterArgs; being lateinit,
     * any read before injection throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var presenter: MovingPresenter

    /**
     * Used only to label each property in the multi-choice move-out address dialog.
     */
    @Inject
    lateinit var propertyNameFormatter: PropertyLabelSource

    /**
     * Assigned in onCreateOptionsMenu from the menu's action view. onBack3, onSubmit2, setBusy and
     * showPropertyName all touch it, so they throw if they run before the options menu has been
     * created.
     */
    lateinit var actionButton: TextView

    /**
     * Passed as the Cancel handler in onReset, so that button only dismisses the dialog.
     */
    class NoOpDialogListener : DialogInterface.OnClickListener {
        override fun onClick(dialogInterface: DialogInterface, i: Int) {
            //No. Op.
        }
    }

    /**
     * Hiding the checklist also makes isValid return false, because isValid reads this same
     * visibility.
     */
    override fun onFinish() {
        requireViewById<android.widget.LinearLayout>(R.id.moversChecklistContainer).visibility = View.GONE
    }

    /**
     * True exactly while the terms panel is shown; onBack3 shows that panel and showLoading3 hides
     * it.
     */
    override fun isLoading(): Boolean {
        return requireViewById<RelativeLayout>(R.id.termsAndConditionsContainer).visibility == View.VISIBLE
    }

    /**
     * Hides only the terms panel; callers such as the Agree handler in onReset follow it with
     * onSubmit2 to bring the form back.
     */
    override fun showLoading3() {
        requireViewById<RelativeLayout>(R.id.termsAndConditionsContainer).visibility = View.GONE
    }

    /**
     * Moving title; showConfirm sets the add-property title instead.
     */
    override fun onRefresh3() {
        setTitle(getString(R.string.move_property))
    }

    /**
     * Switches to the terms panel by showing it and hiding both the form and the action button.
     */
    override fun onBack3() {
        requireViewById<android.widget.RelativeLayout>(R.id.termsAndConditionsContainer).visibility = View.VISIBLE
        requireViewById<android.widget.LinearLayout>(R.id.formContainer).visibility = View.GONE
        actionButton.visibility = View.GONE
    }

    /**
     * onCreate binds actionId 0 to cancelButton, 1 to confirmButton, 2 to agreeButton and 3 to
     * disagreeButton. Any other id throws NullPointerException on click.
     */
    class ActionClickListener(private val actionId: Int,
                              private val activity: MovingActivity) : View.OnClickListener {
        override fun onClick(v: View) {
            when (actionId) {
                // Cancel path: hides the checklist, then shows the form and the action button
                // again through the presenter's view.
                0 -> activity.presenter.run {
                    view.onFinish()
                    view.onSubmit2()
                }
                // Confirm path: hides the checklist, then shows the terms panel in place of the
                // form.
                1 -> activity.presenter.run {
                    view.onFinish()
                    view.onBack3()
                }
                // Agree path: opens the confirmation dialog built in onReset rather than
                // submitting at once.
                2 -> activity.presenter.run {
                    view.onReset()
                }
                // Disagree path: the presenter alone decides what happens.
                3 -> activity.presenter.run {
                    disagreeToTerms()
                }
                else -> throw NullPointerException()
            }
        }
    }

    /**
     * The message has the brand name inserted into its placeholder. Agree hides the terms panel,
     * shows the form and then calls submitMove, in that order. Cancel leaves everything unchanged.
     */
    override fun onReset() {
        Dialogs.AlertBuilder(this)
                .setTitle(R.string.terms_and_conditions)
                .setMessage(getString(R.string
                                .terms_and_conditions_moving_house_pop_up, getString(R.string.brand_name)))
                .setPositiveButton(R.string.agree) { _, _ ->
                    val presenter = presenter
                    // The panel swap runs before submitMove, so the form is already visible when
                    // the presenter starts the submit.
                    presenter.view.run {
                        showLoading3()
                        onSubmit2()
                    }
                    presenter.submitMove()
                }
                .setNegativeButton(R.string.cancel, NoOpDialogListener())
                .create().show()
    }

    /**
     * Shows the progress container; onStart2 hides it again.
     */
    override fun onCancel2() {
        requireViewById<android.widget.LinearLayout>(R.id.progressContainer).visibility = View.VISIBLE
    }

    /**
     * Shows the form and the action button but hides nothing. Callers hide the checklist
     * (onFinish) or the terms panel (showLoading3) first.
     */
    override fun onSubmit2() {
        requireViewById<android.widget.LinearLayout>(R.id.formContainer).visibility = View.VISIBLE
        actionButton.visibility = View.VISIBLE
    }

    /**
     * Error dialog whose OK button closes the activity, leaving no way back into the form from
     * here.
     */
    override fun onStop2() {
        AlertDialog.Builder(this, R.style.AlertDialog)
                .setMessage(R.string.error_cannot_submit_form)
                .setPositiveButton(getString(R.string.ok)) { _, _ ->
                    finish()
                }
                .create().show()
    }

    /**
     * actionId 0 opens the move-in date picker and 1 opens the utility chooser. Only these two are
     * bound, in onNext2, and any other id throws NullPointerException.
     */
    class PickerClickListener internal constructor(private val actionId: Int, private val activity:
    MovingActivity) : View.OnClickListener {
        override fun onClick(v: View) {
            when (actionId) {
                0 -> activity.run {
                    showMoveDatePicker(Move.IN, getString(R.string.move_in_date))
                }
                1 -> activity.run {
                    // Single-choice utility dialog, preselected from whatever the utilities
                    // summary currently shows.
                    val utilityView = requireViewById<TitleSummaryView>(R.id.moveInUtilities)
                    val title: String = getString(R.string.utilities)
                    val utilities = arrayOf<String>(getString(R.string.electricity_only),
                            getString(R.string.electricity_and_gas))
                    // Defaults to index 0 when the summary matches neither option. The loop keeps
                    // the last match, so if both strings occur in the summary, index 1 is chosen.
                    var selected = 0
                    for (i in utilities.indices) {
                        val utility = utilities[i]
                        if (utilityView.summaryText.contains(utility)) {
                            selected = i
                        }
                    }
                    // UtilityPickListener receives the summary view and the option array; the pick
                    // is handled there.
                    val eligibleDialog = AlertDialog.Builder(this, R.style.AlertDialog).setTitle(title)
                            .setSingleChoiceItems(utilities, selected,
                                    UtilityPickListener(utilityView, utilities))
                    eligibleDialog.create().show()
                }
                else -> throw NullPointerException()
            }
        }
    }

    /**
     * Only dismisses the soft keyboard.
     */
    override fun showMoveSummary() {
        AppUtils.hideSoftKeyboard(this)
    }

    /**
     * The move argument is ignored. The move-in summary is reset to the earliest-date restriction
     * text and tinted with the error colour; onMoveChanged restores the normal text colour.
     */
    override fun onMoveSelected(move: Move) {
        updateMoveInDateSummary()
        requireViewById<TitleSummaryView>(R.id.moveInDate)
                .setSummaryTextColor(R.color.error)
    }

    /**
     * Stores the confirmed date text in the matching summary view; the payload builders later read
     * it back from there.
     */
    override fun onMoveConfirmed(move: Move, moveDate: String) {
        when (move) {
            Move.IN -> requireViewById<TitleSummaryView>(R.id
                    .moveInDate).summaryText = moveDate
            Move.OUT -> requireViewById<TitleSummaryView>(R.id
                    .moveOutDate).summaryText = moveDate
        }
    }

    /**
     * Sets up the move-in section, which is shown only while the result container is not visible,
     * so a finished screen stays on its result.
     */
    override fun onNext2() {
        requireViewById<android.widget.LinearLayout>(R.id.movingInContainer).visibility = if (requireViewById<android.widget.LinearLayout>(R.id.resultContainer).visibility != View.VISIBLE) View.VISIBLE else View.GONE
        requireViewById<nz.co.alvorio.android.ui.moving.TitleSummaryView>(R.id.moveInDate).setOnClickListener(PickerClickListener(0, this))
        requireViewById<nz.co.alvorio.android.ui.moving.TitleInputView>(R.id.moveInAddress).setIconResource(R.drawable.ic_address)
        requireViewById<nz.co.alvorio.android.ui.moving.TitleInputView>(R.id.moveInAddress).inputHint = getString(R.string.address_hint)
        requireViewById<nz.co.alvorio.android.ui.moving.TitleInputView>(R.id.moveInInformation).setIconResource(R.drawable.ic_information)
        requireViewById<nz.co.alvorio.android.ui.moving.TitleInputView>(R.id.moveInInformation).inputHint = getString(R.string.property_access_information_hint)
        // The utilities row is visible and tappable only when the multiple_utilities_available
        // flag is true. When it is hidden, its summary text still goes into the payloads.
        if (resources.getBoolean(R.bool.multiple_utilities_available)) {
            requireViewById<nz.co.alvorio.android.ui.moving.TitleSummaryView>(R.id.moveInUtilities).visibility = View.VISIBLE
            requireViewById<nz.co.alvorio.android.ui.moving.TitleSummaryView>(R.id.moveInUtilities).setOnClickListener(PickerClickListener(1, this))
        } else {
            requireViewById<nz.co.alvorio.android.ui.moving.TitleSummaryView>(R.id.moveInUtilities).visibility = View.GONE
        }
    }

    override fun onMoveChanged(move: Move) {
        requireViewById<TitleSummaryView>(R.id
                .moveInDate).setSummaryTextColor(R.color.high_emphasis_text_on_light_background)
    }

    override fun onClear2() {
        AlertDialog.Builder(this, R.style.AlertDialog)
                .setMessage(R.string.error_cannot_load_data)
                .setPositiveButton(getString(R.string.ok)) { _, _ ->
                    finish()
                }
                .create().show()
    }

    /**
     * Sets up the move-out section with the same result-container rule as onNext2.
     */
    override fun showProperties(activeProperties: MutableList<Property>) {
        val footer = requireViewById<TextView>(R.id.movingOutFooter)
        // The footer is visible only when it has text; a null text counts as empty because of the
        // == true check.
        footer.visibility = if (footer.text?.isNotEmpty() == true) View.VISIBLE else View.GONE

        requireViewById<android.widget.LinearLayout>(R.id.movingOutContainer).visibility = if (requireViewById<android.widget.LinearLayout>(R.id.resultContainer).visibility != View.VISIBLE) View.VISIBLE else View.GONE

        // The optional move-out information row is controlled by a boolean resource.
        requireViewById<android.widget.LinearLayout>(R.id.moveOutInformationContainer).visibility = if (resources.getBoolean(
                R.bool
                        .show_move_out_optional_field)) View.VISIBLE else View.GONE

        requireViewById<nz.co.alvorio.android.ui.moving.TitleInputView>(R.id.moveOutInformation).inputHint = getString(R.string.new_occupier_or_landlord_details_name_or_contact_number)
        requireViewById<nz.co.alvorio.android.ui.moving.TitleInputView>(R.id.moveOutInformation).setIconResource(R.drawable.ic_information)
        requireViewById<nz.co.alvorio.android.ui.moving.TitleSummaryView>(R.id.moveOutDate).setOnClickListener {//Show date.
            showMoveDatePicker(Move.OUT, getString(R.string.move_out_date))
        }

        // With more than one property, tapping the address opens a multi-choice dialog. With
        // exactly one, that property's name is filled in directly. An empty list throws
        // IndexOutOfBoundsException at activeProperties[0].
        if (activeProperties.size > 1) {
            requireViewById<nz.co.alvorio.android.ui.moving.TitleSummaryView>(R.id.moveOutAddress).setOnClickListener {//Show Properties selection.
                val propertyView = requireViewById<nz.co.alvorio.android.ui.moving.TitleSummaryView>(R.id.moveOutAddress)

                // Labels are rebuilt on every tap, in the same order as activeProperties, so
                // indexes in names and selected line up.
                val names = mutableListOf<String>()
                for (property in activeProperties) {
                    names.add(propertyNameFormatter.propertyLabel(property))
                }

                // A property is pre-checked when its label occurs anywhere in the current summary
                // text. For example, with three labels where the summary contains the first and
                // third, selected becomes [true, false, true] and selectedItems holds those two
                // labels. Because this is a substring match, a label contained in another label
                // also gets checked.
                val selectedItems = arrayListOf<String>()
                val selected = BooleanArray(activeProperties.size)
                val properties = names.toTypedArray()
                for ((index, item) in names.withIndex()) {
                    if (propertyView.summaryText.contains(item)) {
                        selected[index] = true
                        selectedItems.add(item)
                    }
                }
                // The same selectedItems list is shared with MoveChoiceListener, which tracks the
                // ticks, and SummaryConfirmListener, which writes the result into the address view
                // on Done.
                val eligibleDialog = AlertDialog.Builder(this, R.style.AlertDialog)
                        .setMultiChoiceItems(properties, selected,
                                MoveChoiceListener(selectedItems, properties))
                eligibleDialog.setPositiveButton(getString(R.string.done),
                        SummaryConfirmListener(propertyView, selectedItems))
                eligibleDialog.create().show()
            }
        } else {
            //Only 1 eligible property, use default.
            val propertyName = activeProperties[0].getName()
            // This path uses getName rather than propertyNameFormatter, so a single property's
            // text can differ from the labels shown in the dialog.
            requireViewById<nz.co.alvorio.android.ui.moving.TitleSummaryView>(R.id.moveOutAddress).summaryText = propertyName
        }
    }

    /**
     * Switches to the result panel. Both moving sections are hidden, the result text is shown, and
     * the action button is rewired to return RESULT_OK and close. Later calls to onNext2 or
     * showProperties keep the sections hidden while the result container is visible.
     */
    override fun showPropertyName(result: String) {
        requireViewById<android.widget.LinearLayout>(R.id.movingInContainer).visibility = View.GONE
        requireViewById<android.widget.LinearLayout>(R.id.movingOutContainer).visibility = View.GONE
        requireViewById<LinearLayout>(R.id.resultContainer).visibility = View.VISIBLE
        requireViewById<TextView>(R.id.movingResult).text = result
        actionButton.text = getString(R.string.done)
        actionButton.setOnClickListener {
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    /**
     * Formats the earliest move-in date as a two-digit day, the short month name and a year padded
     * to four digits. For example, day 5 becomes "05", and year 987 becomes "0987".
     */
    fun updateMoveInDateSummary() {
        requireViewById<TitleSummaryView>(R.id.moveInDate).summaryText =
                getString(R.string.moving_date_restriction_text,
                        presenter.getEarliestMoveDate(Move.IN).format(
                                DateTimeFormatterBuilder()
                                        .appendValue(ChronoField.DAY_OF_MONTH, 2)
                                        .appendLiteral(' ')
                                        .appendText(ChronoField.MONTH_OF_YEAR, TextStyle.SHORT)
                                        .appendLiteral(' ')
                                        .appendValue(ChronoField.YEAR_OF_ERA, 4, 19, SignStyle.EXCEEDS_PAD)
                                        .toFormatter()))
    }

    /**
     * Opens a date picker for either move direction; the picked date goes to MoveDateSetListener
     * along with the move.
     */
    private fun showMoveDatePicker(move: Move, title: String) {
        // Falls back to the earliest allowed date when no date has been picked yet.
        val moveDate = when (move) {
            Move.IN -> presenter.moveInDate
            Move.OUT -> presenter.moveOutDate
        } ?: presenter.getEarliestMoveDate(move)

        // DatePickerDialog counts months from 0 while threeten counts them 1 to 12, so monthValue
        // 3 is passed as 2.
        val datePickerDialog = DatePickerDialog(this,
                R.style.datePickerTheme,
                MoveDateSetListener(this, move),
                moveDate.year, moveDate.monthValue - 1,
                moveDate.dayOfMonth)
        datePickerDialog.setTitle(title)
        datePickerDialog.show()
    }

    /**
     * The brand-specific intro, a blank line, then the full move-out and move-in payload from
     * getDestinationAddress.
     */
    override fun getMoveType(): String {
        return getString(R.string.customer_has_used_moving_house, getString(R.string
                .brand_name)) + "\n\n" + getDestinationAddress()
    }

    /**
     * Arguments are the move-in date summary, address, access information and utilities summary,
     * in the order the string resource's placeholders expect.
     */
    override fun getMoveDate(): String {
        return getString(R.string.move_in_payload,
                requireViewById<nz.co.alvorio.android.ui.moving.TitleSummaryView>(R.id.moveInDate).summaryText,
                requireViewById<nz.co.alvorio.android.ui.moving.TitleInputView>(R.id.moveInAddress).input,
                requireViewById<nz.co.alvorio.android.ui.moving.TitleInputView>(R.id.moveInInformation).input,
                requireViewById<nz.co.alvorio.android.ui.moving.TitleSummaryView>(R.id.moveInUtilities).summaryText)
    }

    /**
     * Builds the combined move-out plus move-in payload from the current view contents.
     */
    override fun getDestinationAddress(): String {
        var occupier: String = ""

        // The occupier line is added only when the move-out information has text; it has the form
        // label, colon, input and a newline. Otherwise an empty string fills that placeholder.
        if (requireViewById<nz.co.alvorio.android.ui.moving.TitleInputView>(R.id.moveOutInformation).input.isNotEmpty()) {
            occupier = getString(R.string.new_occupier_or_landlord_details) + ": " + requireViewById<nz.co.alvorio.android.ui.moving.TitleInputView>(R.id.moveOutInformation).input + "\n"
        }

        // Placeholder order: move-out date, move-out address, occupier line, then the four move-in
        // values used by getMoveDate.
        return getString(R.string.move_to_another_property_payload,
                requireViewById<nz.co.alvorio.android.ui.moving.TitleSummaryView>(R.id.moveOutDate).summaryText,
                requireViewById<nz.co.alvorio.android.ui.moving.TitleSummaryView>(R.id.moveOutAddress).summaryText,
                occupier,
                requireViewById<nz.co.alvorio.android.ui.moving.TitleSummaryView>(R.id.moveInDate).summaryText,
                requireViewById<nz.co.alvorio.android.ui.moving.TitleInputView>(R.id.moveInAddress).input,
                requireViewById<nz.co.alvorio.android.ui.moving.TitleInputView>(R.id.moveInInformation).input,
                requireViewById<nz.co.alvorio.android.ui.moving.TitleSummaryView>(R.id.moveInUtilities).summaryText)
    }

    /**
     * The add-property intro, a blank line, then the move-in payload alone.
     */
    override fun getSourceAddress(): String {
        return getString(R.string.customer_has_used_add_property, getString(R.string.brand_name)) + "\n\n" + getMoveDate()
    }

    /**
     * Builds and shows the movers checklist. When busy is true, the current-property part is also
     * shown and filled. When false, that part keeps its previous visibility. The new-property list
     * is always rebuilt, the checklist shown, and the form and action button hidden.
     */
    override fun setBusy(busy: Boolean) {
        if (busy) {//Also show the "current property" checklist.
            requireViewById<android.widget.TextView>(R.id.moversChecklistCurrentPropertyTitle).visibility = View.VISIBLE
            requireViewById<android.widget.TextView>(R.id.moversChecklistCurrentPropertyDesc).visibility = View.VISIBLE
            requireViewById<android.widget.TextView>(R.id.moversChecklistCurrentPropertyDesc).text =
                    listOf(getString(R.string.movers_checklist_current_property_item_one),
                            getString(R.string.movers_checklist_current_property_item_two),
                            getString(R.string.movers_checklist_current_property_item_three),
                            getString(R.string.movers_checklist_current_property_item_four))
                            .toBulletedList(resources.getDimensionPixelOffset(R.dimen.cushionDouble))
        }
        requireViewById<android.widget.TextView>(R.id.moversChecklistNewPropertyDesc).text =
                listOf(getString(R.string.movers_checklist_new_property_item_one),
                        getString(R.string.movers_checklist_new_property_item_two),
                        getString(R.string.movers_checklist_new_property_item_three),
                        getString(R.string.movers_checklist_new_property_item_four))
                        .toBulletedList(resources.getDimensionPixelOffset(R.dimen.cushionDouble))
        requireViewById<android.widget.LinearLayout>(R.id.moversChecklistContainer).visibility = View.VISIBLE
        requireViewById<android.widget.LinearLayout>(R.id.formContainer).visibility = View.GONE
        actionButton.visibility = View.GONE
    }

    /**
     * True exactly while the checklist container is visible; onFinish and setBusy change it.
     */
    override fun isValid(): Boolean {
        return requireViewById<android.widget.LinearLayout>(R.id.moversChecklistContainer).visibility == View.VISIBLE
    }

    /**
     * Each move-in check runs in its own statement before the results are combined, so the
     * address, date and utilities fields can all show their error states in one pass.
     */
    override fun isReady(): Boolean {
        //Check current state.
        val addressValid: Boolean = requireViewById<nz.co.alvorio.android.ui.moving.TitleInputView>(R.id.moveInAddress).run {
            // Inside run the receiver is the address TitleInputView, so this lookup searches only
            // that view's children for its input field.
            val addressView = requireViewById<EditText>(R.id.input)
            val isValid = addressView.text.toString().isNotEmpty()

            if (!isValid) {
                // Only sets an error when the address is empty; nothing here clears an earlier
                // error.
                addressView.setError(context.getString(R.string.fields_required))
            }
            isValid
        }
        // Date validity comes from the presenter's stored date, not the summary text, which can
        // hold the restriction message.
        val moveInValid: Boolean = presenter.hasMoveDate(Move.IN)
        requireViewById<nz.co.alvorio.android.ui.moving.TitleSummaryView>(R.id.moveInDate).validate(moveInValid)
        val moveUtilityValid = requireViewById<nz.co.alvorio.android.ui.moving.TitleSummaryView>(R.id.moveInUtilities).validateSummary()

        return addressValid and moveInValid and moveUtilityValid
    }

    /**
     * isReady runs first, so the move-in fields are flagged too. The move-out address and move-out
     * date are then validated, and all four checks must pass.
     */
    override fun isMovable(): Boolean {
        val moveInIsReady = isReady()
        val moveOutIsReady: Boolean = requireViewById<TitleSummaryView>(R.id.moveOutAddress).validateSummary()
        val moveOutDateView = requireViewById<TitleSummaryView>(R.id.moveOutDate)
        val moveOutDateValid = presenter.hasMoveDate(Move.OUT)
        moveOutDateView.validate(moveOutDateValid)

        return moveInIsReady and ((moveOutIsReady and moveOutDateValid))
    }

    /**
     * Read from the EXTRA_MODE intent extra in onCreate and handed to the presenter through
     * MovingPresenterArgs.
     */
    enum class Mode {
        ADDING_PROPERTY,
        MOVING_PROPERTY
    }

    override fun showConfirm() {
        setTitle(getString(R.string.add_property))
    }

    override fun onEdit2() {
        finish()
    }

    /**
     * Hides the progress container that onCancel2 shows.
     */
    override fun onStart2() {
        requireViewById<android.widget.LinearLayout>(R.id.progressContainer).visibility = View.GONE
    }

    /**
     * Order matters: the layout is set before any view lookup, injection happens before presenter
     * is used, and updateMoveInDateSummary runs last because it needs the presenter.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_moving)

        // A missing intent, missing extras or missing key all give ADDING_PROPERTY. A stored value
        // that is not a Mode throws ClassCastException at the cast.
        var mode: Mode = (intent?.extras?.getSerializable(EXTRA_MODE) ?: Mode.ADDING_PROPERTY) as Mode
        (applicationContext as AlvorioApplication).apiComponent.createMovingActivity(MovingPresenterArgs(this,
                mode)).inject(this)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // Three separate texts link their clickable part to the contact screen, each with the
        // action colour.
        requireViewById<TextView>(R.id.contactUsText).apply{linkifyResourceText(this, R.string.nz_contact_us_clickable_part, R.color.action) {
            startActivity(ContactUsActivity.IntentFactory.newIntent(this@MovingActivity))
        }}
        requireViewById<TextView>(R.id.moversChecklistContact).apply{linkifyResourceText(this, R.string.movers_checklist_contact_clickable_part, R.color.action) {
            startActivity(ContactUsActivity.IntentFactory.newIntent(this@MovingActivity))
        }}
        requireViewById<TextView>(R.id.termsAndConditionsContact).apply{linkifyResourceText(this, R.string.movers_checklist_contact_clickable_part, R.color.action) {
            startActivity(ContactUsActivity.IntentFactory.newIntent(this@MovingActivity))
        }}

        //T&Cs Setup
        //if there is an array specified for T&Cs, build using that info.
        val tcsListArray = resources.getStringArray(R.array.terms_and_conditions_bullet_points)
        // When the bullet array has entries, the terms text is built as header, bulleted list,
        // then footer, and the links are added afterwards. Otherwise only the clickable title part
        // of the existing text is linked.
        if(tcsListArray.isNotEmpty()) {
            val bulletedList = tcsListArray.toList().toBulletedList(
                    resources.getDimensionPixelOffset(
                            R.dimen.cushionDouble))
            //build t&cs text with header, bulleted list and footer
            val headerText = resources.getString(R.string.terms_and_conditions_moving_house_prefix)
            val footerText = resources.getString(R.string.terms_and_conditions_moving_house_suffix)
            val allT2Cs = SpannableStringBuilder()
            allT2Cs.append(headerText)
            allT2Cs.append(bulletedList)
            allT2Cs.append(footerText)
            val t2CsTextView: TextView = requireViewById(R.id.mainTermsAndConditionsView)
            t2CsTextView.text = allT2Cs

            //find and linkify various links
            val onLinkClick: () -> Unit = {
                AppUtils.openUrl(this, getString(R.string.terms_and_conditions_tac_link_url))
            }
            // Every configured link text is linked, and all of them open the same terms URL.
            resources.getStringArray(R.array.terms_and_conditions_tac_link_texts).forEach {
                linkifyText(requireViewById(R.id.mainTermsAndConditionsView), it, R.color.action, onLinkClick)
            }

            val onPrivacyLinkClick: () -> Unit = {
                AppUtils.openUrl(
                    this,
                    getString(R.string.terms_and_conditions_privacypolicy_link_url)
                )
            }
            linkifySubtext(
                requireViewById(R.id.mainTermsAndConditionsView),
                getString(R.string.terms_and_conditions_privacypolicy_link_text),
                R.color.action,
                false,
                onPrivacyLinkClick
            )

            val onCreditRptLinkClick: () -> Unit = {
                AppUtils.openUrl(
                    this,
                    getString(R.string.terms_and_conditions_creditreportingpolicy_link_url)
                )
            }
            // The credit reporting text is linked last, after the privacy link, on the same view.
            linkifyText(
                requireViewById(R.id.mainTermsAndConditionsView),
                getString(R.string.terms_and_conditions_creditreportingpolicy_link_text),
                R.color.action,
                onCreditRptLinkClick
            )
        } else {//just build the header link.
            linkifyResourceText(requireViewById(R.id.mainTermsAndConditionsView), R.string.terms_and_conditions_title_moving_house_clickable, R.color.action) {
                AppUtils.openUrl(this, getString(R.string.terms_and_conditions_moving_house_link))
            }
        }

        // Without LinkMovementMethod the clickable spans would not react to taps. This is set
        // after both branches so it applies to either one.
        requireViewById<TextView>(R.id.mainTermsAndConditionsView).movementMethod = LinkMovementMethod.getInstance()

        // Agree and disagree act on the terms panel; cancel and confirm act on the movers
        // checklist.
        requireViewById<TextView>(R.id.agreeButton).setOnClickListener(ActionClickListener(2, this))
        requireViewById<TextView>(R.id.disagreeButton).setOnClickListener(ActionClickListener(3, this))
        requireViewById<TextView>(R.id.cancelButton).setOnClickListener(ActionClickListener(0, this))
        requireViewById<TextView>(R.id.confirmButton).setOnClickListener(ActionClickListener(1, this))

        // Gives the move-in date row its restriction text before any date has been picked.
        updateMoveInDateSummary()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Inflate the menu; this adds items to the action bar if it is present.
        menuInflater.inflate(R.menu.activity_moving, menu)
        // The !! throws if the submit item has no action view. The button is then located inside
        // that view.
        actionButton = menu.findItem(R.id.action_submit).actionView!!.requireViewById<View>(R.id.submit) as TextView
        // The continue listener receives the whole activity, so it can drive the same view
        // methods.
        actionButton.setOnClickListener(MovingContinueClickListener(this))
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * The up arrow goes to presenter.continueFlow and is marked handled, so the activity does not
     * close by itself.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId

        return when (id) {
            android.R.id.home -> {
                //Handle home
                presenter.continueFlow()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }

    }

    /**
     * Customer loading is tied to the visible lifetime: it starts here with the presenter as
     * receiver, and onStop unsubscribes.
     */
    override fun onStart() {
        super.onStart()
        with(presenter) {
            customerInteractor.loadCustomer(presenter)
        }
    }

    override fun onStop() {
        super.onStop()
        with(presenter) {
            customerInteractor.unsubscribe()
        }
    }

    /**
     * super is not called, so back never closes the activity directly; the presenter decides
     * through continueFlow.
     */
    override fun onBackPressed() {
        //Handle the basic back navigation.
        presenter.continueFlow()
    }

    companion object {
        /**
         * Intent key that onCreate reads to choose the Mode.
         */
        const val EXTRA_MODE: String = "EXTRA_MODE"
    }
}
