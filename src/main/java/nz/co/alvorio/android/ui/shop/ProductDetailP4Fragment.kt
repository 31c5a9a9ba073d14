/*
 * Shows one product's details, prices, limits and buying options, taking the Product from the
 * fragment arguments and leaving the data and state to the injected presenter. onAttach builds the
 * dependency component and injects the presenter and trackers. onViewCreated and onActivityCreated
 * set up icons, optional help buttons and clickable links. Each onResume then has the presenter
 * push the product into the show and hide methods below through the presenter's view, and picks
 * the primary button: a disabled notice, a plain Buy button, or a background limit check whose
 * subscription lives on the presenter's product interactor and is cancelled in onPause. Purchases
 * add a ShopProduct to the shared shopping cart and finish the hosting activity with RESULT_OK.
 */
package nz.co.alvorio.android.ui.shop

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.Html
import android.text.method.LinkMovementMethod
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.fragment.app.Fragment
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat

import au.com.koganenergy.android.app.R

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

import java.util.GregorianCalendar
import java.util.Locale

import javax.inject.Inject

import rx.Observable
import rx.functions.Func1
import rx.functions.Func2

import nz.co.alvorio.android.core.AlvorioApplication
import nz.co.alvorio.android.core.ShoppingCart
import nz.co.alvorio.android.model.Account
import nz.co.alvorio.android.model.BaseProduct
import nz.co.alvorio.android.model.BillingPeriod
import nz.co.alvorio.android.model.Product
import nz.co.alvorio.android.model.analytics.AnalyticsParameter
import nz.co.alvorio.android.model.analytics.AnalyticsParameterKey
import nz.co.alvorio.android.product.rates.ProductRatesFragment
import nz.co.alvorio.android.services.exception.AbstractServiceError
import nz.co.alvorio.android.ui.BaseActivity
import nz.co.alvorio.android.ui.dialog.ProductDollarsDialogFragment
import nz.co.alvorio.android.ui.loading.LoadingDialog
import nz.co.alvorio.android.ui.rates.YourRatesActivity
import nz.co.alvorio.android.ui.widget.overrides.Button
import nz.co.alvorio.android.ui.widget.overrides.TextView

import app.analytics.AnalyticsTracker
import app.core.constants.DateUtils2
import app.core.state.NumberFormats
import app.crashreporting.CrashReporter
import app.di.ProductHolder
import app.image.ImageRequestManager
import app.presenter.AutoPurchaseFunction
import app.presenter.FloatLimitSubscriber
import app.presenter.PeriodMapper
import app.presenter2.ProductDollarsPresenter
import app.ui.contract.ShopView

class ProductDetailP4Fragment : Fragment(), ShopView, View.OnClickListener {
    companion object {
        /**
         * Key for the Parcelable Product in the fragment arguments; onAttach and onAttachFragment
         * both read it, so the fragment must be created with this argument set.
         */
        const val ARG_PRODUCT = "arg_product"
    }

    /**
     * Injected in onAttach only when the product argument is present; without it, the first use in
     * onResume throws because the lateinit property is still unset.
     */
    @Inject lateinit var presenter: ProductDollarsPresenter
    /**
     * Used for the detail screen's help-button events (dollars per day, powerpack explained, rates
     * link).
     */
    @Inject lateinit var analyticsPowerpackDetail: AnalyticsTracker
    /**
     * Used for the purchase button taps and for the screen name tracked in onAttach.
     */
    @Inject lateinit var analyticsPurchases: AnalyticsTracker
    /**
     * Receives the exception when the product image fails to load.
     */
    @Inject lateinit var crashReporting: CrashReporter

    /**
     * Cancels the limit check started in onResume if it is still running, so a result can't arrive
     * while the fragment is paused; onResume starts a new one when needed.
     */
    override fun onPause() {
        super.onPause()
        val holder = presenter.productInteractor
        if (!holder.subscription.isUnsubscribed) {
            holder.subscription.unsubscribe()
        }
    }

    /**
     * Runs on every resume, so the view is rebuilt from the presenter's product and the cart each
     * time, for example after returning from the dollars dialog or another screen.
     */
    override fun onResume() {
        super.onResume()
        with(presenter) {
            view.showProductTitle(product.name)
            view.showProductImage(if (product.hasGifImage()) product.secondaryImageUrl else product.imageUrl)
            view.showDescription(product.description)
            view.showTerms(product.terms)
            val costPerDay = product.costPerDay
            if (costPerDay == null) {
                view.hideCostPerDay()
            } else {
                view.showCostPerDay(costPerDay)
            }
            // The primary button is offered only when this product is not already in the cart and
            // not sold out; otherwise it is hidden at the else branch.
            if (!shoppingCart.contains(ShopProduct(product)) && !product.isSoldOut) {
                if (product.isGotIt) {
                    val nextAvailableDate = product.nextAvailableDate
                    if (nextAvailableDate != null) {
                        // Compares today with the next date the product can be bought again; a
                        // result of 3 shows "purchase again in 3 days", while 0 or a negative
                        // count falls to the available-later-today notice.
                        val days = DateUtils2.daysBetween(GregorianCalendar(Locale.ENGLISH).time, nextAvailableDate)
                        if (days > 0) {
                            view.showPurchaseAgainIn(days)
                        } else {
                            view.showAvailableLaterToday()
                        }
                    } else {
                        // Already owned with no next available date, so the button states that and
                        // stays disabled.
                        view.showAlreadyHavePowerpack()
                    }
                } else if (product.isPack) {
                    // Packs have a fixed price, so they can go straight to the cart with no limit
                    // check.
                    view.showBuyButton()
                } else {
                    // Other products need an amount check against the selected account's billing
                    // period, which runs in the background behind a loading dialog.
                    view.showLoading()
                    val holder = productInteractor
                    // Loads the accounts, picks the selected one, maps it to a billing period and
                    // combines both into a nullable Float amount; the subscription is kept on the
                    // interactor so onPause can cancel it.
                    holder.subscription = holder.customerRepository.getAccounts()
                        .map(holder.appState::selectAccount)
                        .flatMap(PeriodMapper(holder) as Func1<Account, Observable<BillingPeriod>>, AutoPurchaseFunction(holder) as Func2<Account, BillingPeriod, Float?>)
                        .subscribe(FloatLimitSubscriber(holder, this))
                }
            } else {
                view.hidePrimaryButton()
            }
            // Packs show a pack price and days of power; other products show a reference price and
            // what that price buys.
            if (product.isPack) {
                view.showPackPrice(product.pricePerPack, product.valuePerPack)
                view.showBuyingProductGetsYou(product.name)
                val daysPerPack = product.daysPerPack
                if (daysPerPack != null) {
                    view.showDaysOfPower(daysPerPack)
                } else {
                    view.hideDaysOfPower()
                }
            } else {
                view.showReferencePrice(product.referencePrice, product.referenceValue)
                view.showBuyingPriceGetsYou(product.referencePrice, product.name)
            }
            view.showPowerValue(product.powerValue, product.powerValueDescription)
            val premiumProductDescription = product.premiumProductDescription
            if (premiumProductDescription != null) {
                view.showPremiumDescription(premiumProductDescription)
            } else {
                view.hidePremiumDescription()
            }
            val premiumPrice = product.premiumPrice
            val premiumPriceTotalDescription = product.premiumPriceTotalDescription
            // Both premium values must be present; if either is null the whole premium price line
            // is hidden.
            if (premiumPrice != null && premiumPriceTotalDescription != null) {
                view.showPremiumPrice(premiumPrice, premiumPriceTotalDescription)
            } else {
                view.hidePremiumPrice()
            }
            // Packs show a count limit, other products a dollar limit with how much is already
            // used; when the needed values are null nothing is set and the restrictions view keeps
            // its layout state.
            if (product.isPack) {
                val maxQuantity = product.maxQuantity
                val maxQuantityDescription = product.maxQuantityDescription
                if (maxQuantity != null && maxQuantityDescription != null) {
                    view.showMaximumPacks(maxQuantity, maxQuantityDescription)
                }
            } else {
                val maxPurchasePrice = product.maxPurchasePrice
                val remainingPrice = product.remainingPrice
                if (maxPurchasePrice != null && remainingPrice != null) {
                    // Amount already purchased is the limit minus what remains, for example a 100
                    // dollar limit with 40 remaining shows 60 purchased.
                    view.showMaximumAndPurchased(maxPurchasePrice, product.maxQuantityDescription, maxPurchasePrice - remainingPrice)
                }
            }
            if (product.isDisplayPercentageDiscount) {
                view.showPercentDiscount(product.percentageDiscount)
            } else {
                view.hidePercentDiscount()
            }
            // The rates button is only ever hidden here; when neither condition holds, it keeps
            // the visibility set from the resource flag in onViewCreated.
            if (product.isFuturePack || state.showingFuturePeriod) {
                view.hideShowMyRatesButton()
            }
            // The buying-gets-you container is shown only when the product can still be bought,
            // matching the button logic above.
            if (!product.isSoldOut && !product.isGotIt) {
                view.showBuyingGetsYou()
            } else {
                view.hideBuyingGetsYou()
            }
        }
    }


    /**
     * Reference price in whole dollars at heading size, and the value in full dollar format, both
     * through HTML string resources so the bold markup in them renders.
     */
    override fun showReferencePrice(dp: Float, dv: Float) {
        with(requireView().requireViewById<TextView>(R.id.product_price)) {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.headingFontSize))
            text = Html.fromHtml(getString(R.string.for_every_price,
                NumberFormats.wholeDollarFormat.format(dp)))
        }

        with(requireView().requireViewById<TextView>(R.id.product_value)) {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.headingFontSize))
            text = Html.fromHtml(requireContext().getString(R.string.get_value_worth,
                NumberFormats.dollarFormat.format(dv)))
        }
    }

    /**
     * Pack price at the larger heading size, bolded by wrapping the formatted amount in a b tag,
     * with the worth value at the smaller secondary size.
     */
    override fun showPackPrice(dp: Float, dv: Float) {
        with(requireView().requireViewById<TextView>(R.id.product_price)) {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.headingFontSizeLarge))
            text = Html.fromHtml(String.format("<b>%1\$s</b>", NumberFormats.dollarFormat.format(dp)))
        }

        with(requireView().requireViewById<TextView>(R.id.product_value)) {
            setTextSize(TypedValue
                .COMPLEX_UNIT_PX, resources.getDimension(R.dimen.secondaryHeadingFontSize))
            text = Html.fromHtml(getString(R.string.worth_value, NumberFormats.dollarFormat.format(dv)))
        }
    }

    /**
     * Text is set before the view is made visible, so it never appears with stale content.
     */
    override fun showCostPerDay(dollars: Float) {
        with(requireView().requireViewById<TextView>(R.id.about_per_day)) {
            text = Html.fromHtml(getString(R.string.about_price_per_day,
                NumberFormats.dollarFormat.format(dollars)))
            visibility = VISIBLE
        }
    }

    override fun hideCostPerDay() {
        requireView().requireViewById<TextView>(R.id.about_per_day).visibility = GONE
    }

    /**
     * The plural resource is chosen by the day count and also formats it, so quantity is passed
     * twice.
     */
    override fun showDaysOfPower(quantity: Int) {
        with(requireView().requireViewById<TextView>(R.id.about_days_of_power)) {
            text = Html.fromHtml(resources.getQuantityString(R.plurals.about_bold_days_of_power,
                quantity, quantity))
            visibility = VISIBLE
        }
    }

    override fun hideDaysOfPower() {
        requireView().requireViewById<TextView>(R.id.about_days_of_power).visibility = GONE
    }

    /**
     * Logs the tap, then opens the explanation screen with the pack type, billing unit label and
     * copy as extras.
     */
    override fun showPowerpackExplained(name: String, premiumPack: Boolean, billingUnit: String, powerCopy: String) {
        analyticsPowerpackDetail.logEvent("Clicked powerpack explained button",
            AnalyticsParameter(AnalyticsParameterKey.PRODUCT, name))
        startActivity(Intent(requireContext(), PowerpackExplainedActivity::class.java)
            .putExtra("extra_premium_pack", premiumPack)
            .putExtra("extra_billing_unit", billingUnit)
            .putExtra("extra_power_copy", powerCopy))
    }

    override fun showPercentDiscount(percentage: Float) {
        with(requireView().requireViewById<TextView>(R.id.product_percent_discount)) {
            text = Html.fromHtml(resources.getString(R.string.percent_off,
                NumberFormats.percentFormat.format(percentage)))
            visibility = VISIBLE
        }
    }

    override fun hidePercentDiscount() {
        requireView().requireViewById<TextView>(R.id.product_percent_discount).visibility = GONE
    }

    /**
     * Plural chosen by maxQuantity; the count and the description both fill the format arguments.
     */
    override fun showMaximumPacks(maxQuantity: Int, maxQuantityDescription: String) {
        with(requireView().requireViewById<TextView>(R.id.restrictions)) {
            visibility = VISIBLE
            text = Html.fromHtml(resources.getQuantityString(R.plurals.maximum_of_packs,
                maxQuantity, maxQuantity, maxQuantityDescription))
        }
    }

    /**
     * Always made visible, since onResume calls this for every product.
     */
    override fun showPowerValue(amount: Float, powerValueDescription: String) {
        with(requireView().requireViewById<TextView>(R.id.dollars_of_power)) {
            text = Html.fromHtml(getString(R.string.product_detail_power_value,
                NumberFormats.dollarFormat.format(amount), powerValueDescription))
            visibility = VISIBLE
        }
    }

    override fun showPremiumPrice(amount: Float, premiumPriceDescription: String) {
        with(requireView().requireViewById<TextView>(R.id.premium_power_cost)) {
            text = Html.fromHtml(getString(R.string.product_detail_premium_price,
                NumberFormats.dollarFormat.format(amount), premiumPriceDescription))
            visibility = VISIBLE
        }
    }

    override fun hidePremiumPrice() {
        requireView().requireViewById<TextView>(R.id.premium_power_cost).visibility = GONE
    }

    override fun showPremiumDescription(premiumDescription: String) {

        with(requireView().requireViewById<TextView>(R.id.product_premium_description)) {
            text = premiumDescription
            // Even with a description present, the view only shows when the boolean resource
            // enables it for this build.
            visibility = if (resources.getBoolean(R.bool.product_detail_green_description)) VISIBLE else GONE
        }
    }

    override fun hidePremiumDescription() {

        with(requireView().requireViewById<TextView>(R.id.product_premium_description)) {
            visibility = GONE
        }
    }

    /**
     * Used for packs: names the product only, with no price.
     */
    override fun showBuyingProductGetsYou(name: String) {
        with(requireView().requireViewById<TextView>(R.id.buying_gets_you)) {
            text = getString(R.string.buying_product_gets_you, name)
            visibility = VISIBLE
        }
    }

    /**
     * Used for non-pack products: states the whole-dollar reference price and the product name.
     */
    override fun showBuyingPriceGetsYou(productPrice: Float, name: String) {
        with(requireView().requireViewById<TextView>(R.id.buying_gets_you)) {
            text = getString(R.string.buying_price_of_product_gets_you,
                NumberFormats.wholeDollarFormat.format(productPrice), name)
            visibility = VISIBLE
        }
    }

    /**
     * Hides the whole container, not just the text view the two show methods above fill.
     */
    override fun hideBuyingGetsYou() {
        requireView().requireViewById<LinearLayout>(R.id.buying_gets_you_container).visibility = View.GONE
    }

    override fun showBuyingGetsYou() {
        requireView().requireViewById<LinearLayout>(R.id.buying_gets_you_container).visibility = View.VISIBLE
    }

    /**
     * Shown after a valid amount check; a tap buys exactly the amount needed to cover the current
     * billing period.
     */
    override fun showCoverPeriodButton() {

        with(requireView().requireViewById<Button>(R.id.primary_button)) {
            setBackgroundResource(R.drawable.selector_rounded_orange)
            setText(R.string.cover_period)
            setOnClickListener { v ->
                analyticsPurchases.trackAction("Cover period from Powerpack detail",
                    "Cover period in Powerpack detail view tapped")
                with(presenter) {
                    val shopProduct = ShopProduct(product)
                    val cart = shoppingCart
                    // The amount is worked out from the items already in the cart for this account
                    // and the current period, so items already added reduce what is bought.
                    val period = state.billingPeriods.currentPeriod()
                    val account = state.account
                    shopProduct.updateAmount(ShoppingCart.amountToCoverPeriod(cart.itemsForPeriod(account, period),
                        account, shopProduct))
                    // Adds to the shared cart and closes the screen with success in one tap.
                    shoppingCart.add(shopProduct)
                    view.closeWithSuccess()
                }
            }
        }
    }

    /**
     * Shown after an invalid amount check; a tap opens the dollars dialog so the user can pick an
     * amount.
     */
    override fun showLanveRexButton() {

        with(requireView().requireViewById<Button>(R.id.primary_button)) {
            setBackgroundResource(R.drawable.selector_rounded_primary)
            setText(R.string.choose_amount)
            setOnClickListener { v ->
                analyticsPurchases.trackAction("Choose amount from Powerpack detail",
                    "Choose amount button in Powerpack detail view tapped")
                with(presenter) {
                    view.showProductDollarsDialog(ShopProduct(product))
                }
            }
        }
    }

    /**
     * Tells the calling activity that the cart was changed, then closes the hosting activity.
     */
    override fun closeWithSuccess() {
        requireActivity().setResult(Activity.RESULT_OK)
        requireActivity().finish()
    }

    /**
     * Made visible here because the button may have been hidden by an earlier resume.
     */
    override fun showBuyButton() {

        with(requireView().requireViewById<Button>(R.id.primary_button)) {
            setBackgroundResource(R.drawable.selector_rounded_primary)
            setText(R.string.buy)
            visibility = VISIBLE
            setOnClickListener { v ->
                analyticsPurchases.trackAction("Buy from Powerpack detail", "Buy button in Powerpack detail view tapped")
                with(presenter) {
                    shoppingCart.add(ShopProduct(product))
                    // Flags the shared state so other screens can see the cart changed.
                    state.cartChanged = true
                    view.closeWithSuccess()
                }
            }
        }
    }

    override fun hidePrimaryButton() {
        requireView().requireViewById<Button>(R.id.primary_button).visibility = GONE
    }

    override fun hideShowMyRatesButton() {
        requireView().requireViewById<Button>(R.id.show_my_rates_button).visibility = GONE
    }

    /**
     * Disabled notice on the primary button; the string can hold HTML, so it goes through
     * Html.fromHtml.
     */
    override fun showAvailableLaterToday() {

        with(requireView().requireViewById<Button>(R.id.primary_button)) {
            setBackgroundResource(R.drawable.selector_rounded_primary)
            text = Html.fromHtml(getString(R.string.shopDetail_productAvailableLaterToday))
            isEnabled = false
        }
    }

    /**
     * Disabled notice with the day count, chosen and formatted by the plural resource.
     */
    override fun showPurchaseAgainIn(daysUntilAvailable: Int) {

        with(requireView().requireViewById<Button>(R.id.primary_button)) {
            setBackgroundResource(R.drawable.selector_rounded_primary)
            text = Html.fromHtml(resources.getQuantityString(R.plurals.you_can_purchase_again_in,
                daysUntilAvailable, daysUntilAvailable))
            isEnabled = false
        }
    }


    /**
     * Disabled notice for a product already owned with no next available date.
     */
    override fun showAlreadyHavePowerpack() {

        with(requireView().requireViewById<Button>(R.id.primary_button)) {
            setBackgroundResource(R.drawable.selector_rounded_primary)
            setText(R.string.you_already_have_this_powerpack)
            isEnabled = false
        }
    }

    /**
     * The presenter is set as the dialog listener, so the amount the user picks goes back to the
     * presenter, not to this fragment.
     */
    override fun showProductDollarsDialog(shopProduct: ShopProduct) {
        val dialog = ProductDollarsDialogFragment.newInstance(shopProduct, false)
        dialog.listener = presenter
        dialog.showDialog(activity)
    }

    /**
     * Defers the image load until just before the tile is first drawn, so Glide can size the
     * request from the laid-out view.
     */
    override fun showProductImage(imageUrl: String) {

        requireView().requireViewById<ImageView>(R.id.product_tile)
            .viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {

            override fun onPreDraw(): Boolean {

                // Removes itself first so the load starts only once, even though pre-draw fires
                // for every frame.
                requireView().requireViewById<ImageView>(R.id.product_tile).viewTreeObserver.removeOnPreDrawListener(this)
                (Glide.with(this@ProductDetailP4Fragment) as ImageRequestManager)
                    .load(imageUrl)
                    .listener(object : RequestListener<Drawable> {
                        // A failed load is reported to crash reporting and the tile gets the
                        // vector placeholder. Returning true stops Glide's own failure handling
                        // from replacing the placeholder on the target.
                        override fun onLoadFailed(e: GlideException?, model: Any, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
                            crashReporting.recordException(e)
                            requireView().requireViewById<ImageView>(R.id.product_tile).setImageDrawable(VectorDrawableCompat.create(resources, R.drawable.product_icon_placeholder, requireContext().theme))
                            return true
                        }

                        override fun onResourceReady(resource: Drawable?, model: Any, target: Target<Drawable>, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                            // Returning false lets Glide place the loaded image into the tile as
                            // usual.
                            return false
                        }
                    })
                    .into(requireView().requireViewById<ImageView>(R.id.product_tile))
                // True lets the current draw pass go ahead.
                return true
            }
        })
    }

    /**
     * HTML ignores plain newlines, so each one becomes a br tag before parsing to keep the line
     * breaks.
     */
    override fun showDescription(description: String) {
        with(requireView().requireViewById<TextView>(R.id.product_description)) {
            val fixed = description.replace("\n", "<br />")
            text = Html.fromHtml(fixed)
        }
    }

    /**
     * Same newline handling as the description; links are made clickable in onActivityCreated.
     */
    override fun showTerms(terms: String) {
        with(requireView().requireViewById<TextView>(R.id.terms_description)) {
            val fixed = terms.replace("\n", "<br />")
            text = Html.fromHtml(fixed)
        }
    }

    /**
     * Injection has to happen here, before any lifecycle method touches the presenter or trackers.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)

        // When the argument is missing, nothing is injected and no screen is tracked.
        val product = requireArguments().getParcelable<Product>(ARG_PRODUCT)
        if (product != null) {
            // The component is built around a holder of this fragment and the product, so the
            // injected presenter works on this product.
            AlvorioApplication.getInstance(context).apiComponent.createProductDetailP4(ProductHolder(this,
                product))
                .inject(this)

            analyticsPurchases.trackScreen(String.format("Product detail: %1\$s", product.getName()))
        }
    }

    /**
     * Adds the leading icons to the info rows and sets up the three optional buttons, each shown
     * or hidden by a boolean resource and routed to onClick.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {


        with(requireView().requireViewById<TextView>(R.id.about_per_day)) {
            // This icon is loaded through resources.getDrawable, while the other three go through
            // VectorDrawableCompat.
            setCompoundDrawablesWithIntrinsicBounds(this@ProductDetailP4Fragment.resources
                .getDrawable(
                    R.drawable.ic_product_dollar_big,
                    requireContext().theme), null, null, null)
        }

        with(requireView().requireViewById<TextView>(R.id.dollars_of_power)) {
            setCompoundDrawablesWithIntrinsicBounds(VectorDrawableCompat.create(this@ProductDetailP4Fragment.resources, R
                .drawable.ic_product_shopping_big,
                requireContext().theme), null, null, null)
        }

        with(requireView().requireViewById<TextView>(R.id.premium_power_cost)) {
            setCompoundDrawablesWithIntrinsicBounds(VectorDrawableCompat.create(this@ProductDetailP4Fragment.resources, R
                .drawable.ic_product_green_big,
                requireContext().theme), null, null, null)
        }

        with(requireView().requireViewById<TextView>(R.id.about_days_of_power)) {
            setCompoundDrawablesWithIntrinsicBounds(VectorDrawableCompat.create(this@ProductDetailP4Fragment.resources, R
                .drawable.ic_product_clock_big,
                requireContext().theme), null, null, null)
        }

        // Visibility and click listener are set in separate steps; a hidden button still gets the
        // listener.
        with(requireView().requireViewById<View>(R.id.whats_dollars_per_day_button)) {
            visibility = if (resources.getBoolean(R.bool.product_detail_whats_per_day)) VISIBLE else GONE
        }
        with(requireView().requireViewById<View>(R.id.whats_dollars_per_day_button)) { setOnClickListener(this@ProductDetailP4Fragment) }

        with(requireView().requireViewById<Button>(R.id.show_my_rates_button)) {
            visibility = if (resources.getBoolean(R.bool.product_detail_show_my_rates)) VISIBLE else GONE
        }
        with(requireView().requireViewById<Button>(R.id.show_my_rates_button)) { setOnClickListener(this@ProductDetailP4Fragment) }

        with(requireView().requireViewById<View>(R.id.powerpack_explained_button)) {
            visibility = if (resources.getBoolean(R.bool.product_detail_powerpack_explained)) VISIBLE else GONE
        }
        with(requireView().requireViewById<View>(R.id.powerpack_explained_button)) { setOnClickListener(this@ProductDetailP4Fragment) }
    }

    //region Fragment

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The container is passed for layout parameters only; false leaves attaching to the
        // fragment manager.
        return inflater.inflate(R.layout.fragment_product_detail, container, false)
    }

    override fun onDestroyView() {
        // Only calls through to the superclass.
        super.onDestroyView()
    }

    /**
     * LinkMovementMethod makes links in the HTML description and terms respond to taps.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        with(requireView().requireViewById<TextView>(R.id.product_description)) {
            movementMethod = LinkMovementMethod.getInstance()
        }

        with(requireView().requireViewById<TextView>(R.id.terms_description)) {
            movementMethod = LinkMovementMethod.getInstance()
        }
    }

    //endregion

    override fun onClick(v: View) {
        // One listener serves the three optional buttons set up in onViewCreated; any other id is
        // ignored.
        when (v.id) {
            R.id.whats_dollars_per_day_button -> with(presenter) {
                view.showDollarsPerDay(product.name, product.isFuturePack)
            }
            R.id.powerpack_explained_button -> with(presenter) {
                // The billing unit label and power copy come from the account in the presenter's
                // state.
                val model = state.account
                view.showPowerpackExplained(product.name, product.isPremiumPack,
                    formatter.accountUnitLabel(model), model.powerCopy)
            }
            R.id.show_my_rates_button -> {
                with(presenter) {
                    view.showYourRates(product.name)
                }
            }
        }
    }

    override fun showProductTitle(name: String) {

        with(requireView().requireViewById<TextView>(R.id.product_title)) {
            text = name
        }
    }

    /**
     * Both the limit and the purchased amount use full dollar format, with the description between
     * them.
     */
    override fun showMaximumAndPurchased(quantity: Float, maxQuantityDescription: String, purchasedAmount: Float) {

        with(requireView().requireViewById<TextView>(R.id.restrictions)) {
            visibility = VISIBLE
            text = Html.fromHtml(getString(R.string.maximum_and_purchased,
                NumberFormats.dollarFormat.format(quantity), maxQuantityDescription,
                NumberFormats.dollarFormat.format(purchasedAmount)))
        }
    }

    /**
     * Logs the tap and opens the dollars-per-day screen, telling it whether this is a future pack.
     */
    override fun showDollarsPerDay(name: String, futurePack: Boolean) {
        analyticsPowerpackDetail.logEvent("Clicked dollars per day button",
            AnalyticsParameter(AnalyticsParameterKey.PRODUCT, name))
        startActivity(Intent(context, DollarsPerDayActivity::class.java).putExtra("extra_future_pack", futurePack))
    }

    override fun showYourRates(name: String) {
        analyticsPowerpackDetail.trackAction("Clicked rates link",
            String.format("Clicked rates link for %s", name))
        startActivity(Intent(context, YourRatesActivity::class.java))
    }

    /**
     * Assumes the host activity is a BaseActivity; the throwable is converted to a service error
     * there for display.
     */
    override fun showError(e: Throwable) {
        (activity as BaseActivity).handleServiceError(AbstractServiceError.fromThrowable(e))
    }

    /**
     * Not cancellable, so the user waits for the amount check to end.
     */
    override fun showLoading() {
        LoadingDialog.showLoadingDialog(activity, false)
    }

    override fun hideLoading() {
        LoadingDialog.dismissLoadingDialog(activity)
    }

    /**
     * Closes the loading dialog shown in onResume before the limit check.
     */
    override fun onAmountCheckFinished() {
        hideLoading()
    }

    /** The amount that covers the period can be bought, so the button offers to cover it. */
    override fun onAmountValid() {
        showCoverPeriodButton()
    }

    /** Otherwise the user picks an amount in the dollars dialog. */
    override fun onAmountInvalid() {
        showLanveRexButton()
    }

    /**
     * Passes the failure to the host activity's service error handling.
     */
    override fun onAmountError(throwable: Throwable) {
        showError(throwable)
    }

    /**
     * When the child rates fragment with tag product_rates attaches, it is given this product's
     * id; other child fragments are left alone.
     */
    override fun onAttachFragment(fragment: Fragment) {
        when (fragment.tag) {
            "product_rates" -> {
                val product: BaseProduct? = requireArguments().getParcelable<Product>(ARG_PRODUCT)
                if (product != null) {
                    (fragment as ProductRatesFragment).productId = product.getProductId()
                }
            }
        }
    }
}
