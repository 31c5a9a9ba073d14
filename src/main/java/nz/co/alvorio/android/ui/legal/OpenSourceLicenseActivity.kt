/*
 * Shows a screen for one open-source licence. The title and URL arrive as intent extras: the title
 * becomes the activity title and the URL is shown as plain text in the link view. The toolbar's up
 * arrow closes the screen.
 */
package nz.co.alvorio.android.ui.legal

import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import au.com.koganenergy.android.app.R
import nz.co.alvorio.android.ui.BaseActivity
import nz.co.alvorio.android.ui.widget.overrides.TextView

class OpenSourceLicenseActivity : BaseActivity() {

    /**
     * Both extras are read lazily from the launching intent on first use in onCreate, and are null
     * when the extra is absent.
     */
    private val title: String? by lazy { intent.getStringExtra("TITLE") }

    private val url: String? by lazy { intent.getStringExtra("URL") }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_open_source)
        setTitle(title)

        val toolbar = requireViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        val link = requireViewById<TextView>(R.id.link)
        link.text = url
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
}
