/*
 * Drives the right-hand cart drawer and the toolbar cart badge of a host activity, as a
 * NavigationDrawerView. onCreate must run first: it builds the PresenterState, adds or recovers
 * the ShopDrawerFragment in R.id.right_drawer, and takes the DrawerLayout only in portrait.
 * onCreateOptionsMenu picks a menu from demo mode and the account experience, and for the demo and
 * shopper menus setupCartMenuItem binds the badge and hands the cart count or owing state to
 * presenter.eventHandler. Between onStart and onStop the bus is registered, and each
 * CartProductSelection event rebuilds the menu. The drawer callbacks keep state.cart.drawerOpen
 * and the fragment in step with the drawer and report screen views.
 */
package app.cart

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.view.Gravity
import android.view.Menu
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.drawerlayout.widget.DrawerLayout
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat
import app.analytics.AnalyticsTracker
import app.core.rx.CartProductSelection
import app.core.state.ApplicationState
import app.presenter2.PresenterState
import app.ui.util.AppUtils
import au.com.koganenergy.android.app.R
import com.squareup.otto.Bus
import com.squareup.otto.Subscribe
import nz.co.alvorio.android.ui.widget.overrides.ImageView
import nz.co.alvorio.android.ui.widget.overrides.TextView
import nz.co.alvorio.android.ui.widget.sidenavigation.ShopDrawerFragment

class CartImpl(
        private val appCompatActivity: AppCompatActivity,
        private val context: Context,
        private val bus: Bus,
        private val state: ApplicationState,
        private val analyticsPurchases: AnalyticsTracker) : NavigationDrawerView {

    companion object {
        val TAG: String = CartImpl::class.java.simpleName
    }

    /**
     * Only onCreate sets this, and only in portrait, so any code that can run in landscape has to
     * cope with null.
     */
    private var drawerLayout: DrawerLayout? = null
    private var drawerFragment: ShopDrawerFragment? = null
    /**
     * Assigned in onCreate and read by setupCartMenuItem, so onCreate must run before the first
     * options menu is built.
     */
    private lateinit var presenter: PresenterState
    /**
     * Set only by setupCartMenuItem. Calling setupDrawer, closeDrawer or selectItem before that,
     * as happens with the vanilla menu, throws UninitializedPropertyAccessException.
     */
    private lateinit var badgeView: TextView

    override fun onCartUpdated() {
        AppUtils.hideSoftKeyboard(appCompatActivity)

        drawerLayout?.tag = "From shop"
        // END is the right drawer here, the one that holds the cart fragment.
        drawerLayout?.openDrawer(Gravity.END)

    }

    /**
     * Shows the owing badge, a "!" on the owing background, which setupCartMenuItem picks when the
     * cart is empty but the account owes money.
     */
    override fun setupDrawer() {

        badgeView.setBackgroundResource(R.drawable.background_cart_owing)
        badgeView.text = "!"
        badgeView.visibility = View.VISIBLE

    }

    override fun closeDrawer() {
        badgeView.visibility = View.GONE
    }

    /**
     * Only passes the current cart and the flag to the fragment; it does not change the
     * DrawerLayout lock mode.
     */
    override fun setDrawerLocked(locked: Boolean) {
        val cart = state.cart
        drawerFragment?.updateCart(cart, locked)
    }

    /**
     * Does nothing outside portrait. In portrait the right drawer is unlocked only for the
     * "shopper" experience and locked closed otherwise. The !! throws if no account is selected or
     * the drawer layout or view is missing.
     */
    override fun setToolbarVisible(visible: Boolean) {

        val resources = appCompatActivity.resources
        if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {

            val isSwitch = state.selectedAccount!!.experience == "shopper"

            if (isSwitch) {
                drawerLayout!!.setDrawerLockMode(
                        DrawerLayout.LOCK_MODE_UNLOCKED, appCompatActivity.findViewById(R.id.right_drawer)!!)
            }
            else {
                drawerLayout!!.setDrawerLockMode(
                        DrawerLayout.LOCK_MODE_LOCKED_CLOSED, appCompatActivity.findViewById(R.id.right_drawer)!!)
            }

            appCompatActivity.invalidateOptionsMenu()

            val cart = state.cart
            drawerFragment?.updateCart(cart, visible)
        }
    }

    fun setupCartMenuItem(menu: Menu) {

        val cartItem = menu.findItem(R.id.action_cart)
        val actionView = cartItem.actionView!!
        actionView.setOnClickListener({ toggleCartDrawer() })

        badgeView = actionView.findViewById<TextView>(R.id.badge)!!

        val icon: VectorDrawableCompat? = VectorDrawableCompat.create(
                context.resources, R.drawable.ic_action_cart_active, appCompatActivity.theme)

        val cartIconView = actionView.findViewById<ImageView>(R.id.cart_icon)!!
        cartIconView.setImageDrawable(icon)

        // With no selected account both defaults stay as they are, and the badge is closed.
        var itemCount = 0
        var isOwingOnly = false


        val account = presenter.state.selectedAccount
        if (account != null) {
            itemCount = presenter.state.cart.itemCount()
            // Example: isOwing with balance -25.5 gives true, so an empty cart shows the "!"
            // badge. A balance of -0.5 fails the <= -1 test, so the badge closes.
            isOwingOnly = account.isOwing && account.balance <= -1f
        }

        // A non-empty cart wins over the owing state, so the count badge hides the owing marker.
        if (itemCount > 0) {
            presenter.eventHandler.selectItem(itemCount)
        } else if (isOwingOnly) {
            presenter.eventHandler.setupDrawer()
        } else {
            presenter.eventHandler.closeDrawer()
        }

    }

    fun toggleCartDrawer() {

        // The local copy lets the null check smart-cast the mutable property.
        val drawerLayout = drawerLayout

        if (drawerLayout != null)
        {
            if (!drawerLayout.isDrawerOpen(Gravity.END)) {

                // Closes the left drawer first so both drawers are never open at the same time.
                if (drawerLayout.isDrawerOpen(Gravity.START)) {
                    drawerLayout.closeDrawer(Gravity.START)
                }

                drawerLayout.openDrawer(Gravity.END)

            } else {
                drawerLayout.closeDrawer(Gravity.END)
            }
        }
    }

    override fun selectItem(itemCount: Int) {
        badgeView.setBackgroundResource(R.drawable.background_cart_count)
        badgeView.text = itemCount.toString()
        badgeView.visibility = View.VISIBLE
    }

    /**
     * Hides the keyboard and toggles the cart drawer, then returns true whether the drawer ended
     * up open or closed.
     */
    override fun isDrawerOpen(): Boolean {
        AppUtils.hideSoftKeyboard(appCompatActivity)
        toggleCartDrawer()
        return true
    }

//    Methods from DrawerLayout.DrawerListener
    override fun onDrawerSlide(drawerView: View, slideOffset: Float) {
    }

    override fun onDrawerStateChanged(newState: Int) {
    }

    override fun onDrawerClosed(drawerView: View) {
        // Only the cart drawer matters. The !! calls throw if the fragment was never attached or
        // found.
        if (drawerView.id == R.id.right_drawer) {

            val cart = state.cart
            cart.drawerOpen = false
            drawerFragment!!.hideProgress()
            drawerFragment!!.updateCart(cart, false)
        }
    }

    override fun onDrawerOpened(drawerView: View) {

        if (drawerView.id == R.id.right_drawer) {
            val cart = state.cart
            // Owing counts only when the cart includes owing and the balance is at most -1. For
            // example -1.0 qualifies and -0.99 does not. The !! throws when no account is
            // selected.
            val isOwingPayment = state.cart.includeOwing && state.selectedAccount!!.balance <= -1f
            // Any cart state other than 0, 1 or 2 records no screen view.
            when (cart.getCartState(isOwingPayment)) {
                0 -> analyticsPurchases.trackScreen("Cart (empty)")
                1 -> analyticsPurchases.trackScreen("Cart")
                2 -> analyticsPurchases.trackScreen("Cart confirmation")
            }
        }
    }

    /**
     * Otto delivers this only while the object is registered, between onStart and onStop.
     * Invalidating the menu runs onCreateOptionsMenu again, which redraws the badge.
     */
    @Subscribe fun onEvent(event: CartProductSelection) {
        appCompatActivity.invalidateOptionsMenu()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        presenter = PresenterState(state, this)

        // On a fresh start the fragment is created and added. After a restore the FragmentManager
        // has already brought back the earlier fragment, so it is looked up to avoid adding a
        // duplicate.
        if (savedInstanceState == null) {
            val fragment = ShopDrawerFragment()
            drawerFragment = fragment
            val fm = appCompatActivity.supportFragmentManager
            fm.beginTransaction()
                    .add(R.id.right_drawer, fragment)
                    .commit()
        } else {
            drawerFragment = appCompatActivity.supportFragmentManager.findFragmentById(R.id.right_drawer) as ShopDrawerFragment?
        }

        val resources = appCompatActivity.resources
        if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            drawerLayout = appCompatActivity.findViewById(R.id.drawer_layout)
        }

    }

    override fun onStart() {
        bus.register(this)
    }



    override fun onStop() {
        bus.unregister(this)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {

        // Demo mode always gets the mock menu with the cart item, whatever the account.
        if (state.demoMode) {
            val inflater = appCompatActivity.menuInflater
            inflater.inflate(R.menu.activity_base_mock, menu)
            setupCartMenuItem(menu)
        }

        else {
            // With no selected account this falls back to "shopper", so the cart item is still
            // shown.
            var experience: String?
            if (state.selectedAccount != null) {
                experience =  state.selectedAccount!!.experience
            }
            else {
                experience = "shopper"
            }

            if (experience == "shopper") {
                val inflater = appCompatActivity.menuInflater
                inflater.inflate(R.menu.activity_base_shopper, menu)
                setupCartMenuItem(menu)
            } else {

                val inflater = appCompatActivity.menuInflater
                inflater.inflate(R.menu.activity_base_vanilla, menu)
            }
        }

        return true
    }
}
