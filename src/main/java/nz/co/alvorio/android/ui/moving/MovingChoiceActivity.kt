/*
 * Lets the user choose between moving to a new property and adding another one. Either choice
 * launches MovingActivity for a result, with the chosen mode in the EXTRA_MODE extra. A RESULT_OK
 * reply closes this screen as well, so the user does not land back on the choice. The footer text
 * links to the contact-us screen instead.
 */
package nz.co.alvorio.android.ui.moving

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import app.analytics.linkifyResourceText
import au.com.koganenergy.android.app.R
import nz.co.alvorio.android.ui.BaseActivity
import nz.co.alvorio.android.ui.contactus.ContactUsActivity
import nz.co.alvorio.android.ui.moving.MovingActivity.Mode
import nz.co.alvorio.android.ui.widget.overrides.TextView

class MovingChoiceActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_moving_choice)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        val movingProperty = requireViewById<TitleSummaryView>(R.id.movingProperty)
        // The stay-with-brand string takes the brand name resource as its format argument.
        movingProperty.setSummaryText(getString(R.string.stay_with_brand, getString(R.string.brand_name)))
        movingProperty.setOnClickListener { openMovingActivity(Mode.MOVING_PROPERTY) }

        requireViewById<TitleSummaryView>(R.id.addProperty).
                setOnClickListener { openMovingActivity(Mode.ADDING_PROPERTY) }

        val contactUsTextView = requireViewById<TextView>(R.id.contactUsText)
        // Hands the contact text view, the clickable-part string and the action colour to the
        // helper; the lambda passed to it opens the contact-us screen.
        linkifyResourceText(contactUsTextView,
                R.string.if_you_need_anything_else_contact_us_clickable_part, R.color.action) {
            startActivity(ContactUsActivity.IntentFactory.newIntent(this))
        }
    }

    private fun openMovingActivity(mode: Mode) {
        val intent = Intent(this, MovingActivity::class.java)
        intent.putExtra("EXTRA_MODE", mode)
        startActivityForResult(intent, REQUEST_CODE)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                finish()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * The request code is not checked, so any RESULT_OK from a child ends this screen, while
     * cancelled or other results leave the choice open.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // If the request went through and was successful, finish this activity too.
        if (resultCode == Activity.RESULT_OK) {
            finish()
        }
    }

    companion object {
        private const val REQUEST_CODE = 0
    }
}
