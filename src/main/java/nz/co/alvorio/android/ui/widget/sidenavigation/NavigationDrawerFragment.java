/*
 * Builds the side navigation drawer as a ListFragment whose list holds a menu header, plain string
 * entries and a non-selectable footer. onAttach runs the dependency injection call and takes the
 * hosting activity as a NavigationListener. onViewCreated inflates the header and footer, adjusts
 * which items show, and wires every Button in the header to onClick, which passes the clicked
 * view's id on to that listener. settings and presenter are read here but never assigned in this
 * class, so they depend on the inject(this) call in onAttach having run first. onResume starts a
 * customer load through the presenter and onPause ends it.
 */
package nz.co.alvorio.android.ui.widget.sidenavigation;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Bundle;
import android.text.TextPaint;
import android.text.style.TypefaceSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;

import au.com.koganenergy.android.app.R;

import androidx.fragment.app.ListFragment;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import nz.co.alvorio.android.core.AlvorioApplication;
import nz.co.alvorio.android.presenter.NavigationDrawerPresenter;
import nz.co.alvorio.android.ui.text.FontManager;
import nz.co.alvorio.android.ui.view.AccountSelectorOverviewView;
import nz.co.alvorio.android.ui.widget.overrides.TextView;

import org.threeten.bp.LocalDate;

import app.core.constants.DateUtils2;
import app.core.state.ApplicationState;
import app.di.BaseViewModelFactory;
import app.ui.sidenav.drawer.JustNowFormatter;
import app.ui.sidenav.drawer.ShopDrawerMarker;
import app.ui.util.AppUtils;
import app.util.text.Values;
import q.a.a.a.presentation.MeterReadingStatus;

public class NavigationDrawerFragment
        extends ListFragment
        implements ShopDrawerMarker, View.OnClickListener {

    /**
     * Only demoMode is read, in onViewCreated, to pick the demo variant of the menu before any
     * references are stored.
     */
    public ApplicationState settings;

    @Override
    public void onPause() {
        super.onPause();
        // Balances the loadCustomer call made in onResume, so each resume and pause cycle opens
        // and closes one customer subscription on the shared interactor.
        presenter.customerInteractor.unsubscribe();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Passes the presenter as the target for the load, so every return to the foreground
        // refreshes the customer shown in the header.
        presenter.customerInteractor.loadCustomer(presenter);
        presenter.updateFlagVisibility();
    }

    /**
     * These view fields stay null until onViewCreated fills them from the inflated header; reading
     * them earlier, for example from onAttach, gets null.
     */
    public TextView customerNameText;
    public TextView accountNumberText;
    public TextView accountStatusText;
    public TextView discountVouchersBalanceText;
    public Button yourRatesButton;
    public Button paymentOptionsButton;
    public Button adjustPaymentsButton;
    public Button makePaymentButton;
    public Button enterMeterReadingButton;
    public Button quavaVikButton;
    public Button shopButton;
    public Button walkthroughButton;
    public Button timelineButton;
    /**
     * Never inflated separately: onViewCreated points it at the same object as timelineButton,
     * which works because a Button is a TextView.
     */
    public android.widget.TextView badgeTextView;
    public Button signUpButton;
    public Button settingsButton;
    public Button helpButton;
    public Button contactUsButton;
    public Button legalButton;
    public Button appFeedbackButton;
    public Button lockButton;
    public Button insightsGraphButton;
    public Button jalneTiaGraphButton;
    public Button dailyUsageGraphButton;
    public Button movingButton;
    public AccountSelectorOverviewView accountSelector;

    @Override
    public void onViewCreated(View iv, Bundle savedInstanceState) {

        ListView listView = getListView();

        // A transparent cache colour hint keeps the ListView from painting a solid colour behind
        // rows while it scrolls, so the drawer background shows through.
        listView.setCacheColorHint(getResources().getColor(android.R.color.transparent));
        listView.setHeaderDividersEnabled(false);
        listView.setFooterDividersEnabled(false);

        // Inflated with a null parent, so the header exists before it joins the list; the lookups
        // in the demo branch and below all search this detached tree.
        View inflatedView = View.inflate(getActivity(), R.layout.fragment_navigation_drawer, null);



        // Demo mode hides the account-only entries and shows the demo separator, section header
        // and sign-up button with brand-specific text. Hidden buttons still get click listeners
        // later, because setClickListenersRecursive also walks views that are GONE.
        if (settings.demoMode) {
            View timeLine = inflatedView.findViewById(R.id.mainMenu_timelineButton);
            timeLine.setVisibility(View.GONE);

            View switchMate = inflatedView.findViewById(R.id.mainMenu_quavaVikButton);
            switchMate.setVisibility(View.GONE);

            View setting = inflatedView.findViewById(R.id.mainMenu_settingsButton);
            setting.setVisibility(View.GONE);

            View help = inflatedView.findViewById(R.id.mainMenu_helpButton);
            help.setVisibility(View.GONE);

            View legal = inflatedView.findViewById(R.id.mainMenu_legalButton);
            legal.setVisibility(View.GONE);

            View appFeedBack = inflatedView.findViewById(R.id.mainMenu_appFeedbackButton);
            appFeedBack.setVisibility(View.GONE);

            View aView = inflatedView.findViewById(R.id.demo_separator);
            aView.setVisibility(View.VISIBLE);

            View demoSection = inflatedView.findViewById(R.id.demo_section_header);
            demoSection.setVisibility(View.VISIBLE);

            View signUp = inflatedView.findViewById(R.id.mainMenu_signUpButton);
            signUp.setVisibility(View.VISIBLE);
            signUp.setOnClickListener(this);

            ((Button) inflatedView.findViewById(R.id.mainMenu_signUpButton)).setText(
                    getString(R.string.switch_now_to_alvorio, getString(R.string.brand_name)));

            View insightGraph = inflatedView.findViewById(R.id.mainMenu_insightsGraphButton);
            insightGraph.setVisibility(View.GONE);

            View jalneTia = inflatedView.findViewById(R.id.mainMenu_jalneTiaGraphButton);
            jalneTia.setVisibility(View.GONE);

            View dailyGraph = inflatedView.findViewById(R.id.mainMenu_dailyUsageGraphButton);
            dailyGraph.setVisibility(View.GONE);

            View moving = inflatedView.findViewById(R.id.mainMenu_movingButton);
            moving.setVisibility(View.GONE);

        }

        // Initialise UI references.
        lockButton = (Button) inflatedView.findViewById(R.id.mainMenu_lock);

        // The header is added before setListAdapter runs further down; on older platform versions
        // a ListView refuses addHeaderView once an adapter is set.
        listView.addHeaderView(inflatedView);
        if (inflatedView instanceof ViewGroup) {
            // Gives every Button in the header, at any depth, this fragment as its click listener,
            // so adding a Button to the layout makes it a navigation item with no further code.
            setClickListenersRecursive((ViewGroup) inflatedView);
        }

        customerNameText = (TextView) inflatedView.findViewById(R.id.mainMenu_customerName);
        accountNumberText = (TextView) inflatedView.findViewById(R.id.mainMenu_accountNumber);
        accountStatusText = (TextView) inflatedView.findViewById(R.id.mainMenu_accountStatus);
        discountVouchersBalanceText = (TextView) inflatedView.findViewById(R.id.mainMenu_discountVouchersBalance);
        yourRatesButton = (Button) inflatedView.findViewById(R.id.mainMenu_yourRates);
        paymentOptionsButton = (Button) inflatedView.findViewById(R.id.mainMenu_PaymentOptionsButton);
        adjustPaymentsButton = (Button) inflatedView.findViewById(R.id.mainMenu_AdjustPaymentsButton);
        makePaymentButton = (Button) inflatedView.findViewById(R.id.mainMenu_MakeAPaymentButton);
        enterMeterReadingButton = (Button) inflatedView.findViewById(R.id.mainMenu_enterAMeterReadingButton);
        quavaVikButton = (Button) inflatedView.findViewById(R.id.mainMenu_quavaVikButton);
        shopButton = (Button) inflatedView.findViewById(R.id.mainMenu_shopButton);
        walkthroughButton = (Button) inflatedView.findViewById(R.id.mainMenu_walkthroughButton);
        timelineButton = (Button) inflatedView.findViewById(R.id.mainMenu_timelineButton);
        // Any badge text or state set through badgeTextView shows up on the timeline button
        // itself.
        badgeTextView = timelineButton;
        signUpButton = (Button) inflatedView.findViewById(R.id.mainMenu_signUpButton);
        settingsButton = (Button) inflatedView.findViewById(R.id.mainMenu_settingsButton);
        helpButton = (Button) inflatedView.findViewById(R.id.mainMenu_helpButton);
        contactUsButton = (Button) inflatedView.findViewById(R.id.mainMenu_contactUsButton);
        legalButton = (Button) inflatedView.findViewById(R.id.mainMenu_legalButton);
        appFeedbackButton = (Button) inflatedView.findViewById(R.id.mainMenu_appFeedbackButton);
        insightsGraphButton = (Button) inflatedView.findViewById(R.id.mainMenu_insightsGraphButton);
        jalneTiaGraphButton = (Button) inflatedView.findViewById(R.id.mainMenu_jalneTiaGraphButton);
        dailyUsageGraphButton = (Button) inflatedView.findViewById(R.id.mainMenu_dailyUsageGraphButton);
        movingButton = (Button) inflatedView.findViewById(R.id.mainMenu_movingButton);
        // Unlike the other lookups this searches the fragment's root view iv rather than the
        // inflated header, so the selector must sit in the fragment's own layout.
        accountSelector = (AccountSelectorOverviewView) iv.findViewById(R.id.mainMenu_currentAddressStreetName);

        // Each call gives a button a left icon that switches to its selected variant; the three
        // payment entries share one icon pair, as do the three graph entries.
        setMenuIcons(shopButton, R.drawable.ic_menu_shop, R.drawable.ic_menu_shop_selected);
        setMenuIcons(enterMeterReadingButton, R.drawable.ic_menu_enter_reading, R.drawable.ic_menu_enter_reading_selected);
        setMenuIcons(timelineButton, R.drawable.ic_menu_timeline, R.drawable.ic_menu_timeline_selected);
        setMenuIcons(paymentOptionsButton, R.drawable.ic_baseline_credit_card_24px, R.drawable.ic_baseline_credit_card_24px_selected);
        setMenuIcons(adjustPaymentsButton, R.drawable.ic_baseline_credit_card_24px, R.drawable.ic_baseline_credit_card_24px_selected);
        setMenuIcons(makePaymentButton, R.drawable.ic_baseline_credit_card_24px, R.drawable.ic_baseline_credit_card_24px_selected);
        setMenuIcons(yourRatesButton, R.drawable.ic_menu_rates, R.drawable.ic_menu_rates_selected);
        setMenuIcons(quavaVikButton, R.drawable.ic_menu_switch_your_mates, R.drawable.ic_menu_switch_your_mates_selected);
        setMenuIcons(signUpButton, R.drawable.ic_menu_winky, R.drawable.ic_menu_winky_selected);
        setMenuIcons(walkthroughButton, R.drawable.ic_menu_winky, R.drawable.ic_menu_winky_selected);
        setMenuIcons(settingsButton, R.drawable.ic_menu_settings, R.drawable.ic_menu_settings_selected);
        setMenuIcons(helpButton, R.drawable.ic_menu_help, R.drawable.ic_menu_help_selected);
        setMenuIcons(contactUsButton, R.drawable.ic_menu_contact, R.drawable.ic_menu_contact_selected);
        setMenuIcons(legalButton, R.drawable.ic_menu_legal, R.drawable.ic_menu_legal_selected);
        setMenuIcons(appFeedbackButton, R.drawable.ic_menu_feedback, R.drawable.ic_menu_feedback_selected);
        setMenuIcons(lockButton, R.drawable.ic_menu_logout, R.drawable.ic_menu_logout_selected);
        setMenuIcons(insightsGraphButton, R.drawable.ic_menu_graph, R.drawable.ic_menu_graph_selected);
        setMenuIcons(jalneTiaGraphButton, R.drawable.ic_menu_graph, R.drawable.ic_menu_graph_selected);
        setMenuIcons(dailyUsageGraphButton, R.drawable.ic_menu_graph, R.drawable.ic_menu_graph_selected);
        setMenuIcons(movingButton, R.drawable.ic_menu_moving, R.drawable.ic_menu_moving_selected);

        View footerView = View.inflate(getActivity(), R.layout.menu_footer, null);

        // Passing false for isSelectable means the footer cannot be clicked or highlighted, and
        // null means it carries no adapter data.
        listView.addFooterView(footerView, null, false);
        // Starts empty; entries below the header arrive only through updateHeader.
        menuAdapter = new ArrayAdapter<>(iv.getContext(), android.R.layout.simple_list_item_1);
        setListAdapter(menuAdapter);


        Context context = getContext();
        if (context != null
                && "koganEnergy".equals(context.
                getString(R.string.coles_energy_flavour))) {
            ((TextView) footerView.findViewById(R.id.mainMenu_copyright))
                    .setFormattedText(R.string.copyright_name_coles, getString(R.string.brand_name));
        }else{
            TextView copyright = (TextView) footerView.findViewById(R.id.mainMenu_copyright);

            Object[] formatArgs = new Object[2];
            formatArgs[0] = getString(R.string.brand_name);
            int dateDefault = DateUtils2.ZERO;
            // The year comes from LocalDate.now() on the device clock at the time the view is
            // created, turned into a string, so the footer shows the current calendar year.
            formatArgs[1] = String.valueOf(LocalDate.now().getYear());
            copyright.setFormattedText(R.string.copyright, formatArgs);
        }

        TextView applicationVersion = (TextView) footerView.findViewById(R.id.mainMenu_applicationVersion);
        // Appends the app's version name to an empty builder to get a String, which then fills the
        // version placeholder in the footer.
        String version = Values.newBuilderWith("")
                .append(AppUtils.getAppVersionName(iv.getContext()))
                .toString();

        applicationVersion.setFormattedText(R.string.version, version);
        // These four buttons are hidden in every mode, after the demo branch has run, so they
        // always end up GONE whatever that branch did.
        insightsGraphButton.setVisibility(View.GONE);
        jalneTiaGraphButton.setVisibility(View.GONE);
        dailyUsageGraphButton.setVisibility(View.GONE);
        movingButton.setVisibility(View.GONE);

        View environmentSelector = footerView.findViewById(R.id.mainMenu_environment);
        environmentSelector.setVisibility(View.GONE);
    }

    /**
     * Forces one fixed Typeface onto spanned text; the empty family name given to super has no
     * effect because both state hooks below are overridden to use the stored typeface.
     */
    public static class CustomTypefaceSpan extends TypefaceSpan {
        public final Typeface typeface;

        public CustomTypefaceSpan(Typeface typeface) {
            super("");
            this.typeface = typeface;
        }

        // Fakes bold and italic for styles the old typeface had but the new one lacks.
        public final void applyTypeface(Paint paint, Typeface newTypeface) {
            Typeface oldTypeface = paint.getTypeface();
            int oldStyle = oldTypeface == null ? 0 : oldTypeface.getStyle();
            // Keeps only the style bits the new typeface lacks: an old BOLD_ITALIC (3) with a
            // NORMAL new typeface gives 3, so both are faked; with a BOLD new typeface 3 & ~1
            // gives 2, so only italic is faked; a null old typeface gives 0 and nothing is faked.
            int newStyle = oldStyle & ~newTypeface.getStyle();

            if ((newStyle & Typeface.BOLD) != 0) {
                paint.setFakeBoldText(true);
            }

            if ((newStyle & Typeface.ITALIC) != 0) {
                // A negative horizontal skew of a quarter slants the glyphs to the right, which is
                // how an italic is imitated for a font that has none.
                paint.setTextSkewX(-0.25f);
            }

            paint.setTypeface(newTypeface);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            // Both the draw and measure hooks apply the same typeface, so text is measured with
            // the same metrics it is drawn with and laid-out widths match what is painted.
            applyTypeface(ds, typeface);
        }

        @Override
        public void updateMeasureState(TextPaint paint) {
            applyTypeface(paint, typeface);
        }
    }


    /**
     * Depth-first walk over a view tree: Buttons get the listener, and any nested ViewGroup is
     * searched the same way, except the account selector subtree.
     */
    public final void setClickListenersRecursive(ViewGroup inFlatedHierarchy) {
        final int childCount = inFlatedHierarchy.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View v = inFlatedHierarchy.getChildAt(i);
            if (v instanceof Button) {
                v.setOnClickListener(this);
            }
            // The account selector wires its own Change button.
            if (v instanceof ViewGroup && !(v instanceof AccountSelectorOverviewView)) {
                setClickListenersRecursive((ViewGroup) v);
            }
        }
    }

    /**
     * The selected state is added first because a StateListDrawable uses the first entry that
     * matches, and the empty state list matches everything; in the reverse order the selected icon
     * would never show. The icon goes in the left compound slot at its own size.
     */
    public final void setMenuIcons(Button button, int onDrawable, int onDrawableSelected) {
        final Context context = button.getContext();
        StateListDrawable selectionChooser = new StateListDrawable();
        Drawable selectedDrawable = VectorDrawableCompat.create(context.getResources(), onDrawableSelected, context.getTheme());
        selectionChooser.addState(new int[]{android.R.attr.state_selected},
                selectedDrawable);
        selectionChooser.addState(new int[]{},
                VectorDrawableCompat.create(context.getResources(), onDrawable, context.getTheme()));
        button.setCompoundDrawablesWithIntrinsicBounds(selectionChooser, null, null, null);
    }

    @Override
    public void onAttach(Context activity) {
        super.onAttach(activity);

        boolean applicationInDebugMode = AlvorioApplication.DEBUG;
        // Assumes the application context is a AlvorioApplication. Any other Application class
        // throws ClassCastException here.
        AlvorioApplication app = (AlvorioApplication) activity.getApplicationContext();

        // The factory receives both this fragment and its activity; the component built from it
        // injects the fields that onResume and onViewCreated later read.
        BaseViewModelFactory viewModelFactory = new BaseViewModelFactory(this, getActivity());
        app.apiComponent.createNavigationDrawerFragment(viewModelFactory).inject(this);

        // The host must implement NavigationListener: a host class named MainActivity that does
        // not would fail here with "MainActivity must implement NavigationListener".
        if (!(activity instanceof NavigationDrawerFragment.NavigationListener)) {
            throw new ClassCastException(activity.getClass().getSimpleName()
                    + " must implement " + NavigationDrawerFragment.NavigationListener.class.getSimpleName());
        }

        listener = (NavigationDrawerFragment.NavigationListener) activity;
    }

    public NavigationDrawerFragment.NavigationListener listener;

    /**
     * Receives the layout id of the tapped header Button, for example R.id.mainMenu_shopButton,
     * and decides where to go from that id alone.
     */
    public static interface NavigationListener {
        public void navigateTo(int viewId);
    }

    @Override
    public void onClick(final View view) {
        // Passes the raw view id through unchanged, so the list of possible destinations is
        // exactly the set of Button ids in the header layout.
        int id = view.getId();
        listener.navigateTo(id);
    }

    public JustNowFormatter menuItemBinder;
    public NavigationDrawerPresenter presenter;
    public ArrayAdapter<String> menuAdapter;
    public MeterReadingStatus resourceHelper;
    public FontManager fontManager;

    /**
     * Replaces the entries listed under the menu header (none for null), so the list lays out
     * again around the refreshed header.
     */
    public void updateHeader(java.util.List<String> entries) {
        // Clears before adding so old entries never mix with new ones; ArrayAdapter by default
        // signals a data change after both clear and addAll.
        menuAdapter.clear();
        if (entries != null) {
            menuAdapter.addAll(entries);
        }
    }
}
