/*
 * Builds the shopping cart screen from the cart and the selected account and works out what must
 * be paid. render clears and refills the cart table with product rows, an optional owing row,
 * voucher, credit and total rows. It then chooses and shows the pay-now or pay-later method, and
 * returns the amount still due. It also stores in noPaymentDue whether nothing is due, which
 * updatePayButton reads to enable and label the confirm button. That makes render the call to run
 * before updatePayButton, which is given render's result as the amount. When accounts load, the
 * account is selected and the fragment refreshes its total.
 */
package app.presenter2;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import au.com.koganenergy.android.app.R;

import java.text.DecimalFormat;
import java.util.List;
import java.util.Set;

import app.analytics.AnalyticsTracker;
import app.analytics.AppUtilsKt;
import app.lanverex.LanveRexRowView;
import app.core.state.ApplicationState;
import app.core.state.NumberFormats;
import app.display.AccountSelector;
import app.presenter.AccountsPresenter;
import app.shop.ui.payment.CartRowBuilder;
import app.shop.ui.payment.PaymentTermsLinkHandler;
import app.ui.contract.NoticeTag;
import app.ui.util.ViewVisibility;
import nz.co.alvorio.android.core.PaymentMethodTracker;
import nz.co.alvorio.android.core.ShoppingCart;
import nz.co.alvorio.android.model.Account;
import nz.co.alvorio.android.model.ComplianceInformation;
import nz.co.alvorio.android.model.PaymentMethod;
import nz.co.alvorio.android.model.Surcharge;
import nz.co.alvorio.android.ui.shop.BPAYPaymentMethodDetailView;
import nz.co.alvorio.android.ui.shop.ShopProduct;
import nz.co.alvorio.android.ui.shop.ShoppingCartFragment;
import nz.co.alvorio.android.ui.widget.overrides.TextView;

public class ShoppingCartPresenter implements AccountsPresenter.AccountsListener {
    public final NoticeTag view;
    public final PaymentMethodTracker paymentMethodTracker;
    public final AccountsPresenter paymentMethodSelector;
    public final AnalyticsTracker logger;
    public final AnalyticsTracker productFormatter;
    public final ApplicationState accountSession;
    public final AnalyticsTracker analytics;
    public final AccountSelector accountListUpdater;
    /**
     * Set on each render to whether nothing is due after vouchers and credit; read by
     * updatePayButton to skip the payment method and compliance requirements.
     */
    public boolean noPaymentDue;

    public ShoppingCartPresenter(NoticeTag view, PaymentMethodTracker paymentMethodTracker, AccountsPresenter paymentMethodSelector, AccountSelector accountListUpdater,
                                 ApplicationState accountSession, AnalyticsTracker analyticsTracker, AnalyticsTracker analyticsTracker1, AnalyticsTracker analyticsTracker2) {
        this.view = view;
        this.paymentMethodTracker = paymentMethodTracker;
        this.paymentMethodSelector = paymentMethodSelector;
        this.accountListUpdater = accountListUpdater;
        this.accountSession = accountSession;
        this.logger = analyticsTracker;
        this.productFormatter = analyticsTracker1;
        this.analytics = analyticsTracker2;
    }

    /**
     * False when there is no session state or no selected account; true when the account owes and
     * the cart holds no items, i.e. the only thing to pay is the owing balance.
     */
    public final boolean isOwingOnly() {
        ApplicationState accountSession = this.accountSession;
        return accountSession != null && accountSession.getSelectedAccount() != null && this.accountSession.getSelectedAccount().isOwing() && this.accountSession.getCart().itemCount() == 0;
    }

    /**
     * The view must be a ShoppingCartFragment and an account must be selected. The returned value
     * is the amount to be paid now after vouchers, credit and any included owing.
     */
    public double render() {
        ShoppingCartFragment fragment = (ShoppingCartFragment) this.view;
        // The table is emptied first so repeated renders do not stack duplicate rows.
        fragment.cartTable.removeAllViews();

        ShoppingCart cart = this.accountSession.getCart();
        boolean includeOwing = cart.includeOwing;
        Account selectedAccount = this.accountSession.getSelectedAccount();
        double selectedAccountBalance = selectedAccount.getBalance();
        double discountVouchersBalance = selectedAccount.getDiscountVouchersBalance();
        List<ShopProduct> products = cart.getProducts();

        for (ShopProduct shopProduct : products) {
            // Packs can be changed only when the product allows extra packs and units cannot be
            // selected; such products get an extra LanveRexRowView below their row.
            boolean canChangePacks = shopProduct.product.canAddOrRemoveAdditionalPacks()
                    && !shopProduct.canSelectUnits();
            fragment.cartTable.addView(fragment.cartRowFactory.createProductRow(shopProduct, canChangePacks, 4));
            if (canChangePacks) {
                ViewGroup itemsContainer = fragment.cartTable;
                Context context = itemsContainer.getContext();
                LanveRexRowView lanveRexRow = new LanveRexRowView(context);
                lanveRexRow.setShopProduct(shopProduct);
                itemsContainer.addView(lanveRexRow);
            }
        }
        // A negative balance is an amount owed, shown as a row only when the cart includes owing;
        // e.g. a balance of -25.50 shows a row of 25.50.
        if (selectedAccountBalance < 0.0 && includeOwing) {
            double owingAmount = Math.abs(selectedAccountBalance);
            ApplicationState fragmentState = fragment.cartTracker;
            // Both branches add the same owing row.
            if (fragmentState != null && fragmentState.getSelectedAccount() != null && fragment.cartTracker.getSelectedAccount().isOwing() && fragment.cartTracker.getCart().itemCount() == 0) {
                ViewGroup itemsContainer = fragment.cartTable;
                CartRowBuilder rowBuilder = fragment.cartRowFactory;
                itemsContainer.addView(rowBuilder.inflateRow(false, rowBuilder.resources.getString(R.string.includeOwingLineItem), NumberFormats.currencyFormat.format(owingAmount), false,
                        null, -1, 4));
            } else {
                ViewGroup itemsContainer = fragment.cartTable;
                CartRowBuilder rowBuilder = fragment.cartRowFactory;
                itemsContainer.addView(rowBuilder.inflateRow(false, rowBuilder.resources.getString(R.string.includeOwingLineItem), NumberFormats.currencyFormat.format(owingAmount), false,
                        null, -1, 4));
            }
        }
        // Sums product costs before any voucher, credit or owing adjustment.
        double productPriceTotal = 0.00d;
        for (ShopProduct shopProduct : products) {
            productPriceTotal += (double) shopProduct.getCost();
        }
        double amountDue;
        // Vouchers reduce the product total but not below zero: products 80 and vouchers 50 give
        // 30, products 30 and vouchers 50 give 0.
        if (discountVouchersBalance > 0.00d) {
            amountDue = Math.max(0.0, productPriceTotal - discountVouchersBalance);
        } else {
            amountDue = productPriceTotal;
        }
        // A positive balance is account credit. The total row shows the voucher-adjusted amount,
        // and the credit row shows the balance with a CR suffix.
        if (selectedAccountBalance > 0) {
            if (discountVouchersBalance > 0) {
                // The voucher row shows the part actually used, the smaller of product total and
                // voucher balance, e.g. 30 of a 50 voucher.
                fragment.addDiscountVoucherRow(Math.min(productPriceTotal, discountVouchersBalance), false);
            }
            DecimalFormat currencyFormat = NumberFormats.currencyFormat;
            View totalRow = fragment.cartRowFactory.createSimpleRow(fragment.requireContext(), fragment.getString(R.string.totalTitle), currencyFormat.format(amountDue), false);
            fragment.cartTable.addView(totalRow);
            View creditRow = fragment.cartRowFactory.createSimpleRow(fragment.requireContext(), fragment.getString(R.string.accountCredit), currencyFormat.format(selectedAccountBalance) + "CR", false);
            fragment.cartTable.addView(creditRow);
            // Example: amount due 30 with credit 10 leaves 20 to pay and 0 credit; with credit 40
            // it leaves 0 to pay and 10 credit remaining.
            double remaining = amountDue - selectedAccountBalance;
            View remainingRow = fragment.cartRowFactory.createTotalRow(fragment.getString(R.string.totalRemainingTitle), currencyFormat.format(Math.max(0.0, remaining)), 4);
            fragment.cartTable.addView(remainingRow);
            double creditRemaining = Math.max(0.0, selectedAccountBalance - amountDue);
            fragment.creditRemainingText.setFormattedText(R.string.totalCreditRemaining, currencyFormat.format(creditRemaining));
            fragment.creditRemainingText.setVisibility(View.VISIBLE);
            // Credit covers as much as it can, so only the uncovered part, never negative, is
            // carried on as the amount due.
            amountDue = Math.max(0.0, remaining);
        } else {
            // With no credit, the voucher row is added only when there is a product total to
            // discount.
            if (discountVouchersBalance > 0.00d && productPriceTotal > 0) {
                fragment.addDiscountVoucherRow(Math.min(productPriceTotal, discountVouchersBalance), true);
            }
            if (selectedAccountBalance < 0 && includeOwing) {
                // An included owing balance is added to the product amount, e.g. owing 25 plus 30
                // of products gives 55; this is the only branch where owing enters the total.
                amountDue = Math.abs(selectedAccountBalance) + amountDue;
            }
            View totalRow = fragment.cartRowFactory.createTotalRow(fragment.cartTable.getContext().getString(R.string.totalTitle), NumberFormats.currencyFormat.format(amountDue), 4);
            fragment.cartTable.addView(totalRow);

            fragment.creditRemainingText.setVisibility(View.GONE);
        }
        // Anything above zero counts as due; exactly zero, e.g. fully covered by vouchers or
        // credit, sets noPaymentDue.
        boolean hasAmountDue = amountDue > 0.0;
        this.noPaymentDue = !hasAmountDue;
        ShoppingCart cart1 = this.accountSession.getCart();
        // Accounts with payment methods get the method selection; otherwise the cart's method is
        // cleared and the add button is shown instead.
        if (selectedAccount.hasPaymentMethods()) {
            fragment.addButton.setVisibility(View.GONE);
            PaymentMethod payNowPaymentMethod = cart1.paymentMethod;
            // The cart's earlier method is dropped when the account no longer lists it, or when it
            // is a pay-later method and only the owing balance is being paid.
            if (payNowPaymentMethod != null && (
                    !selectedAccount.getPaymentMethods().contains(payNowPaymentMethod)
                            || (payNowPaymentMethod.isPayLaterType() && isOwingOnly())
            )) {
                payNowPaymentMethod = null;
            }

            // With no usable cart method, the account's preferred or default method is used; the
            // calls below assume this is not null.
            if (payNowPaymentMethod == null) {
                payNowPaymentMethod = selectedAccount.getPreferredOrDefaultPaymentMethod();
            }
            if (hasAmountDue) {
                if (!payNowPaymentMethod.isPayLaterType()) {
                    PaymentMethod previousPaymentMethod = this.paymentMethodTracker.payNowSelectedPaymentMethod;
                    // A change counts only when a previous pay-now method existed and differs, so
                    // the first selection does not hide the compliance section.
                    boolean paymentMethodChanged = previousPaymentMethod != null ? !Intrinsics.areEqual(payNowPaymentMethod, previousPaymentMethod) : false;
                    this.paymentMethodTracker.payNowSelectedPaymentMethod = payNowPaymentMethod;
                    this.paymentMethodTracker.applyPaymentMethod();
                    if (paymentMethodChanged) {
                        fragment.hideComplianceSection();
                    }
                    // Direct debit methods and methods without compliance information hide the
                    // compliance section; others show the message with a link handler for the
                    // payment terms.
                    if (!"direct_debit".equals(payNowPaymentMethod.getPaymentMethodType())
                            && payNowPaymentMethod.getComplianceInformation() != null) {
                        ComplianceInformation complianceInformation = payNowPaymentMethod.getComplianceInformation();
                        fragment.complianceContainer.setVisibility(View.VISIBLE);
                        fragment.complianceTextView.setText(complianceInformation.getMessage());
                        TextView complianceMessage = fragment.complianceTextView;
                        AppUtilsKt.linkifyHtmlTag(complianceMessage, new PaymentTermsLinkHandler(fragment.cartPresenter));
                        // The acceptance checkbox shows only when acceptance is required;
                        // otherwise it is hidden and unchecked, so updatePayButton does not wait
                        // on it.
                        if (payNowPaymentMethod.getComplianceInformation().getRequiresAcceptance()) {
                            fragment.complianceCheckBox.setVisibility(View.VISIBLE);
                        } else {
                            fragment.complianceCheckBox.setVisibility(View.GONE);
                            fragment.complianceCheckBox.setChecked(false);
                        }
                    } else {
                        fragment.hideComplianceSection();
                    }
                } else {
                    fragment.hideComplianceSection();
                }
                ViewVisibility.setViewsVisible(true, fragment.paymentMethodTitle, fragment.payNowContainer);
                // Shown details come from the tracker, not from payNowPaymentMethod; when a
                // pay-later method was chosen they are whatever pay-now method the tracker held,
                // and a tracker with none makes the next lines throw.
                PaymentMethod selectedPayNowMethod = this.paymentMethodTracker.payNowSelectedPaymentMethod;
                if (selectedPayNowMethod == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("payNowSelectedPaymentMethod");
                    throw null;
                }
                fragment.changePaymentView.setVisibility(View.VISIBLE);
                fragment.setPaymentMethodText(fragment.paymentMethodText, selectedPayNowMethod);
                fragment.accountNameText.setVisibility(View.VISIBLE);
                fragment.accountNameText.setText(String.format("%s: %s", selectedPayNowMethod.getAccountName(), selectedPayNowMethod.getAccountNumber()));
                fragment.cardFeeText.setVisibility(View.GONE);
                // The card fee note stays hidden unless the method has a surcharge with a
                // non-empty disclaimer.
                Surcharge surcharge = selectedPayNowMethod.getSurcharge();
                if (surcharge != null && !surcharge.getDisclaimer().isEmpty()) {
                    fragment.cardFeeText.setText(surcharge.getDisclaimer());
                    fragment.cardFeeText.setVisibility(View.VISIBLE);
                }
                fragment.paymentMethodGroup.setButtonsVisibility(View.VISIBLE);
                fragment.paymentMethodGroup.setVisibility(View.VISIBLE);

                boolean hasPayLaterPaymentMethod = selectedAccount.hasPayLaterPaymentMethod();
                if (hasPayLaterPaymentMethod) {
                    PaymentMethod payLaterPaymentMethod = selectedAccount.getPayLaterPaymentMethod();
                    fragment.payLaterContainer.setVisibility(View.VISIBLE);
                    fragment.setPaymentMethodText(fragment.payLaterPaymentText, payLaterPaymentMethod);
                    // Online banking sets a description text; BPAY fills biller code and reference
                    // unless the cart hides them and hides the description; other types leave the
                    // texts as they were.
                    switch (payLaterPaymentMethod.getPaymentMethodType()) {
                        case "online_banking":
                            fragment.cardDetailsText.setText(R.string.PaymentMethodSelection_OnlineBanking_DescriptionFull);
                            break;
                        case "bpay":
                            BPAYPaymentMethodDetailView bpayDetailView = fragment.bpayDetailView;
                            boolean detailsHidden = fragment.cartTracker.bpayDetailsHidden;
                            if (!"bpay".equals(payLaterPaymentMethod.getPaymentMethodType())) {
                                throw new IllegalArgumentException("Must be a BPAY type");
                            }
                            if (!detailsHidden) {
                                bpayDetailView.billerCodeView.setText(payLaterPaymentMethod.getAccountNumber());
                                bpayDetailView.referenceView.setText(payLaterPaymentMethod.getReferenceNumber());
                            }
                            fragment.bpayDetailView.setVisibility(View.VISIBLE);
                            ViewVisibility.setViewsVisible(false, fragment.cardDetailsText);
                            break;
                        default:
                            break;
                    }
                }
                // The pay-later option is hidden when paying only the owing balance, even if the
                // account has one.
                if (isOwingOnly() || !hasPayLaterPaymentMethod) {
                    fragment.payLaterContainer.setVisibility(View.GONE);
                }

                // The radio group reflects whether the chosen method is pay-later or pay-now.
                if (payNowPaymentMethod.isPayLaterType()) {
                    fragment.paymentMethodGroup.selectById(R.id.radioButtonPayLater);
                } else {
                    fragment.paymentMethodGroup.selectById(R.id.radioButtonPayNow);
                }
            } else {
                // Nothing is due, so the payment method, compliance and pay-later sections are all
                // hidden.
                ViewVisibility.setViewsVisible(false, fragment.paymentMethodTitle, fragment.payNowContainer, fragment.payLaterContainer, fragment.complianceContainer);
            }
        } else {
            // Without account payment methods the cart carries no method, which leaves
            // updatePayButton's button disabled unless nothing is due.
            cart1.paymentMethod = null;
            fragment.bpayDetailView.setVisibility(View.GONE);
            fragment.accountNameText.setVisibility(View.GONE);
            fragment.changePaymentView.setVisibility(View.GONE);
            fragment.payNowContainer.findViewById(R.id.payNowTitle).setVisibility(View.GONE);
            fragment.paymentMethodGroup.setButtonsVisibility(View.GONE);
            fragment.paymentMethodGroup.setVisibility(View.GONE);
            fragment.addButton.setVisibility(View.VISIBLE);
        }
        return amountDue;
    }

    /**
     * Uses noPaymentDue from the latest render; amount is only used in the pay-now label.
     */
    public void updatePayButton(double amount) {
        ShoppingCart cart = this.accountSession.getCart();
        boolean includeOwing = cart.includeOwing;
        // Checkout needs products in the cart or the owing balance included.
        boolean canCheckout = !cart.isEmpty() || includeOwing;
        boolean hasPaymentMethod = cart.paymentMethod != null;
        PaymentMethodTracker.PayType payType = this.paymentMethodTracker.payType;
        boolean paymentMethodReady = hasPaymentMethod || this.noPaymentDue;
        ShoppingCartFragment fragment = (ShoppingCartFragment) this.view;
        // Compliance blocks only a pay-now payment whose acceptance checkbox is visible and
        // unchecked, and never when nothing is due.
        boolean complianceAccepted = this.noPaymentDue || !(payType == PaymentMethodTracker.PayType.PAY_NOW && fragment.complianceCheckBox.getVisibility() == View.VISIBLE && !fragment.complianceCheckBox.isChecked());
        fragment.confirmAndPayButton.setEnabled(canCheckout && paymentMethodReady && complianceAccepted);
        // Pay-later or nothing due labels the button by the total pack count across products with
        // a plural string; otherwise it shows the formatted amount to pay now.
        if (payType == PaymentMethodTracker.PayType.PAY_LATER || this.noPaymentDue) {
            int packCount = 0;
            for (ShopProduct shopProduct : cart.getProducts()) {
                packCount += shopProduct.packQuantity;
            }
            fragment.confirmAndPayButton.setText(fragment.getResources().getQuantityString(R.plurals.get_powerpack_now, packCount));
            return;
        }
        fragment.confirmAndPayButton.setText(fragment.getString(R.string.pay_amount_now, NumberFormats.currencyFormat.format(amount)));
    }

    @Override
    public void onAccountsLoaded(List<Account> accounts) {
        // Selecting an account from the loaded list comes before the fragment refreshes its total,
        // so the total is worked out for that account.
        this.accountListUpdater.selectAccount(accounts);
        ((ShoppingCartFragment) this.view).refreshTotal();
    }

    @Override
    public void onAccountsError(Throwable th) {
        this.logger.setUserType("%s bug was about to happen in ShoppingCartPresenter");
    }
}
