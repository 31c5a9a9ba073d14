/*
 * Shows the cart contents and the payment controls, and changes the cart's payment method.
 * onAttach injects the presenter and trackers through a component built around a RepositoryHolder.
 * onViewCreated then looks up the views and restores the payment radio selection from the
 * presenter. It gives each click listener this fragment, requires the parent fragment to be a
 * NavigationDrawerView, and creates the CartRowBuilder last. A method picked in the dialog is
 * stored on the presenter's cart, the compliance section is hidden, and the total and pay button
 * are re-rendered. refreshTotal does the same re-render once the table is laid out. onStop clears
 * the presenter's selector subscription, and onPause dismisses a visible dialog.
 */
package nz.co.alvorio.android.ui.shop;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;

import androidx.fragment.app.Fragment;

import javax.inject.Inject;

import au.com.koganenergy.android.app.R;
import nz.co.alvorio.android.core.AlvorioApplication;
import nz.co.alvorio.android.model.PaymentMethod;
import nz.co.alvorio.android.model.analytics.AnalyticsParameter;
import nz.co.alvorio.android.model.analytics.AnalyticsParameterKey;
import nz.co.alvorio.android.ui.BaseDialogFragment;
import nz.co.alvorio.android.ui.RadioGroupFlexible;
import nz.co.alvorio.android.ui.widget.overrides.TextView;

import app.analytics.AnalyticsTracker;
import app.analytics.AppUtilsKt;
import app.core.state.NumberFormats;
import app.core.state.ApplicationState;
import app.di.RepositoryHolder;
import app.presenter2.ShoppingCartPresenter;
import app.shop.ui.payment.CartRowBuilder;
import app.shop.ui.payment.PayButtonListener;
import app.shop.ui.payment.PayLaterLinkAction;
import app.shop.ui.payment.PayLaterRadioClickListener;
import app.shop.ui.payment.PayNowRadioClickListener;
import app.shop.ui.payment.PaymentMethodChangeListener;
import app.shop.ui.payment.PaymentPreferencesClickListener;
import app.shop.ui.payment.TermsToggleListener;
import app.ui.contract.NoticeTag;
import app.ui.sidenav.drawer.NavigationDrawerView;

/*
 * A fragment that displays the contents of the shopping cart and processes the payment.
 */
public class ShoppingCartFragment extends Fragment implements
        NoticeTag,
        PaymentMethodSelectionDialog.PaymentMethodSelectionListener,
        BaseDialogFragment.DismissListener, CartRowBuilder.RowHost,
        RadioGroupFlexible.SelectionListener {

    /**
     * Holds the simple class name, "ShoppingCartFragment".
     */
    static public final String TAG = ShoppingCartFragment.class.getSimpleName();

    @Inject public ApplicationState cartTracker;

    /**
     * Has the same type as analyticsTracker; injection in onAttach fills both fields.
     */
    @Inject public AnalyticsTracker cartStateTracker;

    public CartListener listener;
    /**
     * Set in onViewCreated from the parent fragment, so it is null before the view exists.
     */
    public NavigationDrawerView cartHost;

    public ViewGroup cartTable;

    public TextView paymentMethodText;
    public TextView payLaterPaymentText;
    public TextView cardDetailsText;
    public TextView cardFeeText;
    public TextView creditRemainingText;
    public Button confirmAndPayButton;
    public TextView addButton;
    public TextView accountNameText;
    public View changePaymentView;
    public View complianceContainer;

    public View payNowContainer;
    public View payLaterContainer;
    public View paymentMethodTitle;
    public CheckBox complianceCheckBox;
    public TextView complianceTextView;

    /**
     * Created at the end of onViewCreated with this fragment as its RowHost; addDiscountVoucherRow
     * needs it, so rows can only be added after the view is created.
     */
    public CartRowBuilder cartRowFactory;
    @Inject public ShoppingCartPresenter cartPresenter;
    /**
     * onPause dismisses this dialog when it is showing; the null check there covers the case where
     * no dialog has been created.
     */
    public PaymentMethodSelectionDialog paymentMethodDialog;
    public RadioGroupFlexible paymentMethodGroup;
    public BPAYPaymentMethodDetailView bpayDetailView;

    @Inject public AnalyticsTracker analyticsTracker;

    /**
     * Part of DismissListener; no action is taken when a dialog closes.
     */
    @Override
    public void onDialogDismissed(BaseDialogFragment dialog) {

    }

    /**
     * Declares no methods.
     */
    public interface CartListener {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Uses attachToRoot false because the fragment's returned view is attached to the
        // container by the fragment system.
        return inflater.inflate(R.layout.menu_shopping_cart_not_empty, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // refreshTotal reads this field through isLaidOut, so it must be assigned before any
        // refresh.
        cartTable = (ViewGroup) view.findViewById(R.id.menuShoppingCart_table);

        creditRemainingText = (TextView) view.findViewById(R.id.menuShoppingCart_totalCreditRemaining);
        paymentMethodText = (TextView) view.findViewById(R.id.menuShoppingCart_paymentMethod);
        payLaterPaymentText = (TextView) view.findViewById(R.id.menuShoppingCart_payLaterPaymentMethod);
        bpayDetailView = (BPAYPaymentMethodDetailView) view.findViewById(R.id.menuShoppingCart_paymentMethodBPAY);
        cardDetailsText = (TextView) view.findViewById(R.id.menuShoppingCart_cardDetails);
        cardFeeText = (TextView) view.findViewById(R.id.menuShoppingCart_cardFeeMessage);
        accountNameText = (TextView) view.findViewById(R.id.menuShoppingCart_accountName);
        changePaymentView = view.findViewById(R.id.menuShoppingCart_changePaymentMethod);
        // Like the other listeners below, it is built with this fragment, so it works through this
        // fragment's fields and presenter.
        changePaymentView.setOnClickListener(new PaymentMethodChangeListener(this));

        confirmAndPayButton = ((Button) view.findViewById(R.id.menuShoppingCart_confirmAndPayButton));

        addButton = ((TextView) view.findViewById(R.id.menuShoppingCart_addButton));

        paymentMethodGroup = (RadioGroupFlexible) view.findViewById(R.id.radioGroupNoLimits);
        // Restores the radio button id from the presenter's payment-method tracker, so a recreated
        // view shows the earlier choice; the listener is attached before the selection is applied.
        int paymentMethod = cartPresenter.paymentMethodTracker.getRadioButtonId();
        paymentMethodGroup.listener = this;
        paymentMethodGroup.setSelectedId(paymentMethod);

        paymentMethodTitle = view.findViewById(R.id.menuShoppingCart_paymentMethodTitle);
        payNowContainer = view.findViewById(R.id.menuShoppingCart_payNowContainer);
        payNowContainer.setOnClickListener(new PayNowRadioClickListener(this));
        payLaterContainer = view.findViewById(R.id.menuShoppingCart_payLaterContainer);
        payLaterContainer.setOnClickListener(new PayLaterRadioClickListener(this));

        complianceContainer = view.findViewById(R.id.complianceInformationContainer);
        complianceCheckBox = (CheckBox) view.findViewById(R.id.complianceInformationCheckBox);
        complianceCheckBox.setOnClickListener(new TermsToggleListener(this));

        complianceTextView = (TextView) view.findViewById(R.id.complianceInformationTextView);

        // The disclaimer is made into a link only when this string resource is non-empty; the link
        // is tinted with R.color.action and a tap on it goes to PayLaterLinkAction.
        String disclaimerString = getString(R.string.pay_later_disclaimer_span);
        if (!TextUtils.isEmpty(disclaimerString)) {
            android.widget.TextView disclaimerTextView = (android.widget.TextView) view.findViewById(R.id.disclaimer);
            AppUtilsKt.linkifyText(
                    disclaimerTextView,
                    disclaimerString,
                    R.color.action,
                    new PayLaterLinkAction(this)
            );
        }

        // cartHost must be a NavigationDrawerView, so any other getParentFragment() fails here during view setup
        // rather than later.
        if (getParentFragment() instanceof NavigationDrawerView) {
            cartHost = (NavigationDrawerView) getParentFragment();
        } else {
            throw new ClassCastException(getParentFragment().getClass().getSimpleName() + " must implement " +
                    NavigationDrawerView.class.getSimpleName());
        }

        confirmAndPayButton.setOnClickListener(new PayButtonListener(this));
        addButton.setOnClickListener(new PaymentPreferencesClickListener(this));
        // Comes last in setup, using the view's context and this fragment as the host for the rows
        // it builds.
        cartRowFactory = new CartRowBuilder(view.getContext(), this);
    }

    @Override
    public void onAttach(Context context) {
        // Injection runs after super.onAttach; cartPresenter must be ready before onViewCreated
        // reads its paymentMethodTracker.
        super.onAttach(context);

        boolean debug = AlvorioApplication.DEBUG;
        ((AlvorioApplication) context.getApplicationContext())
                .apiComponent
                .createShoppingCart(new RepositoryHolder(this))
                .inject(this);
    }

    @Override
    public void onPaymentMethodSelected(PaymentMethod method) {
        ShoppingCartPresenter presenter = cartPresenter;
        // Picking the method the cart already has does nothing, so no analytics event is logged
        // and nothing is re-rendered.
        if (presenter.accountSession.getCart().paymentMethod != method) {
            PaymentMethod selectedMethod;
            // Pay later methods are dropped when pay later is not available
            if (presenter.isOwingOnly() && method.isPayLaterType()) {
                // For example, an owing-only account that picks a pay-later method leaves the cart
                // with no payment method, and the event logs an empty account name.
                selectedMethod = null;
            } else {
                selectedMethod = method;
            }
            presenter.accountSession.getCart().paymentMethod = selectedMethod;
            // The account name is logged from the picked method only when it was kept.
            presenter.analytics.logEvent("Changed payment method from cart",
                    new AnalyticsParameter[]{new AnalyticsParameter(AnalyticsParameterKey.PAYMENT_METHOD,
                            selectedMethod != null ? method.getAccountName() : "")});
            ((ShoppingCartFragment) presenter.view).hideComplianceSection();
            // The compliance section is hidden and unchecked first, so the terms must be accepted
            // again for the new method; render returns the cart total that updatePayButton uses.
            presenter.updatePayButton(presenter.render());
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stops the presenter's payment-method selection subscription while the fragment is not
        // visible.
        cartPresenter.paymentMethodSelector.clearSubscription();
    }

    @Override
    public void onPause() {
        super.onPause();

        // Closing the dialog on pause keeps it from staying open past the pause.
        if (paymentMethodDialog != null && paymentMethodDialog.isVisible()) {
            paymentMethodDialog.dismiss();
        }
    }

    public void hideComplianceSection() {
        // The container is null before onViewCreated; the checkbox is set at the same point, so
        // checking only the container is enough. Unchecking clears any earlier acceptance.
        if (complianceContainer != null) {
            complianceContainer.setVisibility(View.GONE);
            complianceCheckBox.setVisibility(View.GONE);
            complianceCheckBox.setChecked(false);
        }
    }

    public void refreshTotal() {
        // Until the cart table has been laid out, nothing is rendered and the pay button is left
        // as it is.
        if (!cartTable.isLaidOut()) {
            return;
        }
        double cartTotal = cartPresenter.render();
        cartPresenter.updatePayButton(cartTotal);
    }

    public final void setPaymentMethodText(TextView view, PaymentMethod paymentMethod) {
        // The method's type string is looked up as a string resource name in the app's package; if
        // no such resource exists, getIdentifier returns 0 and getString throws
        // Resources.NotFoundException.
        int id = getResources().getIdentifier(paymentMethod.getPaymentMethodType(), "string", getActivity().getPackageName());
        String paymentMethodName = getString(id);
        String methodText = String.format("%s", paymentMethodName);
        view.setText(methodText);
    }

    public void addDiscountVoucherRow(double credit, boolean includeLeftPadding) {
        // The label inserts the brand name into the discount-voucher string, and the amount is the
        // dollar-formatted credit with "CR" appended directly.
        cartTable.addView(cartRowFactory.createSimpleRow(
                getContext(),
                getString(R.string.discount_voucher, getString(R.string.brand_name)),
                NumberFormats.dollarFormat.format(credit) + "CR",
                includeLeftPadding)
        );
    }
}
