/*
 * Fills the side navigation drawer from the account, customer and flags held in ApplicationState:
 * account number and balance, voucher balance, customer name, the payment button, the
 * meter-reading label, badges and the referral item. When CustomerInteractor delivers a customer,
 * onCustomer refreshes the account views only if a context is available, and always refreshes the
 * lock button. Every view write casts the ShopDrawerMarker to NavigationDrawerFragment and sets
 * its widgets directly, so any other marker type fails with a ClassCastException.
 * updateAccountViews picks one of four payment states for updatePaymentStateViews, and calls
 * findLatestRegister twice to choose which register's reading time is shown.
 */
package nz.co.alvorio.android.presenter;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import au.com.koganenergy.android.app.R;

import androidx.core.view.ViewKt;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.Set;

import kotlin.collections.CollectionsKt;

import nz.co.alvorio.android.model.Account;
import nz.co.alvorio.android.model.Customer;
import nz.co.alvorio.android.model.ExperienceType;
import nz.co.alvorio.android.model.MeterReading;
import nz.co.alvorio.android.model.MeterRegister;
import nz.co.alvorio.android.model.Property;
import nz.co.alvorio.android.ui.text.FontManager;
import nz.co.alvorio.android.ui.widget.sidenavigation.NavigationDrawerFragment;

import org.threeten.bp.Duration;

import app.analytics.AppUtilsKt;
import app.core.state.ApplicationState;
import app.core.state.NumberFormats;
import app.presenter.CustomerInteractor;
import q.a.a.a.presentation.alerts.AlertPreferences;
import app.ui.orientation.OrientationChecker;
import app.ui.sidenav.drawer.BadgeButtonSetter;
import app.ui.sidenav.drawer.BadgeTextSetter;
import app.ui.sidenav.drawer.JustNowFormatter;
import app.ui.sidenav.drawer.NavigationBadgeCallback;
import app.ui.sidenav.drawer.ShopDrawerMarker;
import app.settings.SecurityChecker;
import app.ui.util.ViewVisibility;

public final class NavigationDrawerPresenter implements CustomerInteractor.CustomerCallback {
    /**
     * Always cast to NavigationDrawerFragment before use; the presenter reaches into that
     * fragment's public widget fields.
     */
    public final ShopDrawerMarker view;
    /**
     * Source of the current account, customer, names, demoMode and usesPin; it is also locked
     * while the name is built.
     */
    public final ApplicationState dashboardState;
    public final CustomerInteractor customerInteractor;
    /**
     * Only its hasContext() result is used, to decide whether onCustomer may touch the account
     * views.
     */
    public final OrientationChecker contextUtils;
    /**
     * Told each time the referral item is shown, and asked whether that item gets a badge.
     */
    public final AlertPreferences friendGetFriendService;
    public final SecurityChecker notificationRestrictions;
    public final Resources resources;

    /**
     * Each value selects exactly one of the four payment buttons to show; updatePaymentStateViews
     * hides the other three.
     */
    public enum ExperiencePaymentState {
        SHOP,
        ADJUST,
        MAKE,
        OPTIONS
    }

    /**
     * Only stores its arguments; no view is touched until onCustomer or an update method is
     * called.
     */
    public NavigationDrawerPresenter(ShopDrawerMarker view, ApplicationState dashboardState, CustomerInteractor customerInteractor, OrientationChecker contextUtils, AlertPreferences friendGetFriendService, SecurityChecker notificationRestrictions, Resources resources) {
        this.view = view;
        this.dashboardState = dashboardState;
        this.customerInteractor = customerInteractor;
        this.contextUtils = contextUtils;
        this.friendGetFriendService = friendGetFriendService;
        this.notificationRestrictions = notificationRestrictions;
        this.resources = resources;
    }

    // Starts with the first register and only replaces it with one whose last reading date is later,
    // or with a dated one when the current pick has no date; registers without a reading date never
    // replace the current pick.
    public final MeterRegister findLatestRegister(List<? extends MeterRegister> list) {
        // An empty list returns null. Example with reading times [none, 5, 3, 7]: the dateless
        // first item is picked, 5 replaces it, 3 is skipped, and 7 wins.
        MeterRegister meterRegister = null;
        for (MeterRegister candidate : list) {
            if (meterRegister != null) {
                // A dateless current pick is replaced by the first dated candidate. A dateless
                // candidate is skipped.
                if (candidate.getLastReadingDate() == null) {
                    continue;
                }
                Date lastReadingDate = meterRegister.getLastReadingDate();
                // The comparison uses after, so a tie keeps the earlier register: current 5 and
                // candidate 5 leaves the current pick.
                if (lastReadingDate != null && !candidate.getLastReadingDate().after(lastReadingDate)) {
                    continue;
                }
            }
            meterRegister = candidate;
        }
        return meterRegister;
    }

    /**
     * Visibility 0 is View.VISIBLE and 8 is View.GONE. With a non-null state exactly one payment
     * button ends up visible; the walkthrough button is set independently from showWalkthrough.
     */
    public final void updatePaymentStateViews(ExperiencePaymentState experiencePaymentState, boolean showWalkthrough) {
        if (experiencePaymentState == ExperiencePaymentState.SHOP) {
            ((NavigationDrawerFragment) this.view).shopButton.setVisibility(0);
        } else {
            ((NavigationDrawerFragment) this.view).shopButton.setVisibility(8);
        }
        if (experiencePaymentState == ExperiencePaymentState.ADJUST) {
            ((NavigationDrawerFragment) this.view).adjustPaymentsButton.setVisibility(0);
        } else {
            ((NavigationDrawerFragment) this.view).adjustPaymentsButton.setVisibility(8);
        }
        if (experiencePaymentState == ExperiencePaymentState.MAKE) {
            ((NavigationDrawerFragment) this.view).makePaymentButton.setVisibility(0);
        } else {
            ((NavigationDrawerFragment) this.view).makePaymentButton.setVisibility(8);
        }
        if (experiencePaymentState == ExperiencePaymentState.OPTIONS) {
            ((NavigationDrawerFragment) this.view).paymentOptionsButton.setVisibility(0);
        } else {
            ((NavigationDrawerFragment) this.view).paymentOptionsButton.setVisibility(8);
        }
        // Callers pass true only for the shopper case outside demo mode; every other state passes
        // false.
        if (showWalkthrough) {
            ((NavigationDrawerFragment) this.view).walkthroughButton.setVisibility(0);
        } else {
            ((NavigationDrawerFragment) this.view).walkthroughButton.setVisibility(8);
        }
    }

    @Override
    public void onCustomer(Customer customer) {
        // Without a context the account views are skipped, but the lock button below is still
        // updated.
        if (this.contextUtils.hasContext()) {
            updateAccountViews();
        }
        updateFlagVisibility();
    }

    /**
     * Reads the account, customer and demoMode once at the start, so a change to the state while
     * this runs is not seen. With no current account only the referral block at the end runs.
     */
    public final void updateAccountViews() {
        final FontManager.Font font = FontManager.Font.Regular;
        Account account = this.dashboardState.getCurrentAccount();
        final Customer customer = this.dashboardState.getCustomer();
        boolean demoMode = this.dashboardState.demoMode;
        if (account != null) {
            // Negative and positive balances both show getAbsBalance, so the sign is carried only
            // by the string and colour: a balance of -12.5 gives 12.5 in the negative string,
            // coloured with the error colour.
            if (account.getBalance() < 0) {
                ShopDrawerMarker view = this.view;
                String accountNumber = account.getAccountNumber();
                final double absBalance = account.getAbsBalance();
                NavigationDrawerFragment fragment = (NavigationDrawerFragment) view;
                fragment.accountNumberText.setFormattedText(R.string.accountStatus_accountNumber, accountNumber);
                fragment.accountStatusText.setFormattedText(R.string.accountStatus_accountStateNegative, NumberFormats.dollarFormat.format(absBalance));
                fragment.accountStatusText.setTextColor(fragment.getResources().getColor(R.color.error));
                ViewVisibility.setViewsVisible(true, fragment.accountStatusText);
            } else if (account.getBalance() > 0) {
                ShopDrawerMarker drawerView = this.view;
                String accountNumber = account.getAccountNumber();
                final double absBalance = account.getAbsBalance();
                NavigationDrawerFragment fragment = (NavigationDrawerFragment) drawerView;
                fragment.accountNumberText.setFormattedText(R.string.accountStatus_accountNumber, accountNumber);
                fragment.accountStatusText.setFormattedText(R.string.accountStatus_accountStatePositive, NumberFormats.dollarFormat.format(absBalance));
                TextView textView = fragment.accountStatusText;
                Context context = fragment.requireContext();
                textView.setTextColor(ContextCompat.getColor(context, R.color.success));
                ViewVisibility.setViewsVisible(true, fragment.accountStatusText);
            } else {
                ShopDrawerMarker drawerFragment = this.view;
                String accountNumber = account.getAccountNumber();
                NavigationDrawerFragment fragment = (NavigationDrawerFragment) drawerFragment;
                fragment.accountNumberText.setFormattedText(R.string.accountStatus_accountNumber, accountNumber);
                ViewVisibility.setViewsVisible(false, fragment.accountStatusText);
            }
            // Zero or negative voucher balances hide the line and clear its text, so an earlier
            // amount is not left behind.
            if (account.getDiscountVouchersBalance() > 0) {
                ShopDrawerMarker drawerView = this.view;
                final double discountVouchersBalance = account.getDiscountVouchersBalance();
                NavigationDrawerFragment fragment = (NavigationDrawerFragment) drawerView;
                fragment.discountVouchersBalanceText.setVisibility(0);
                fragment.discountVouchersBalanceText.setFormattedText(R.string.discount_voucher_balance, fragment.getString(R.string.brand_name), NumberFormats.dollarFormat.format(discountVouchersBalance));
            } else {
                NavigationDrawerFragment fragment = (NavigationDrawerFragment) this.view;
                fragment.discountVouchersBalanceText.setVisibility(8);
                fragment.discountVouchersBalanceText.setText(null);
            }
            ShopDrawerMarker interfaces = this.view;
            ApplicationState dashboardState = this.dashboardState;
            String customerName;
            // Both names are read while holding the state's monitor, so they come from one
            // consistent snapshot. First "A" and last "B" give "A B"; only a first name gives "A "
            // with a trailing space; only a last name gives "B".
            synchronized (dashboardState) {
                StringBuilder sb = new StringBuilder();
                if (AppUtilsKt.isNotNullOrEmpty(dashboardState.getFirstName())) {
                    sb.append(dashboardState.getFirstName());
                    sb.append(" ");
                }
                if (AppUtilsKt.isNotNullOrEmpty(dashboardState.getLastName())) {
                    sb.append(dashboardState.getLastName());
                }
                customerName = sb.toString();
            }
            ((NavigationDrawerFragment) interfaces).customerNameText.setText(customerName);
            ((NavigationDrawerFragment) this.view).updateHeader(null);
            ((NavigationDrawerFragment) this.view).accountSelector.bindAccount(customer, account);
            // The moving button needs both the resource flag and demoMode being false.
            if (this.resources.getBoolean(R.bool.show_moving_houses_button) && !demoMode) {
                ((NavigationDrawerFragment) this.view).movingButton.setVisibility(0);
            } else {
                ((NavigationDrawerFragment) this.view).movingButton.setVisibility(8);
            }
            ExperienceType experienceType = account.getExperienceType();
            // Shoppers get the shop button, plus the walkthrough unless in demo mode; other
            // experiences are decided by their payment options.
            if (experienceType instanceof ExperienceType.Shopper) {
                updatePaymentStateViews(ExperiencePaymentState.SHOP, !demoMode);
            } else {
                Set<ExperienceType.PaymentOption> paymentOptions = experienceType.getPaymentOptions();
                int size = paymentOptions.size();
                // An experience with no payment options aborts the whole update with an exception,
                // leaving the later views untouched.
                if (size == 0) {
                    throw new IllegalArgumentException("No payment options for experience");
                } else if (size != 1) {
                    updatePaymentStateViews(ExperiencePaymentState.OPTIONS, false);
                } else {
                    // With exactly one option, that single element is taken; the iterator branch
                    // handles sets that are not lists.
                    Object first;
                    if (paymentOptions instanceof List) {
                        first = CollectionsKt.first((List) paymentOptions);
                    } else {
                        Iterator<ExperienceType.PaymentOption> iterator = paymentOptions.iterator();
                        if (!iterator.hasNext()) {
                            throw new NoSuchElementException("Collection is empty.");
                        }
                        first = iterator.next();
                    }
                    ExperienceType.PaymentOption paymentOption = (ExperienceType.PaymentOption) first;
                    // Only the adjust and make kinds change the buttons; any other single option
                    // leaves them as they were.
                    if (paymentOption instanceof ExperienceType.PaymentOption.AdjustPayment) {
                        updatePaymentStateViews(ExperiencePaymentState.ADJUST, false);
                    } else if (paymentOption instanceof ExperienceType.PaymentOption.MakePayment) {
                        updatePaymentStateViews(ExperiencePaymentState.MAKE, false);
                    }
                }
            }
            // Builds one candidate per open property that has a register list, then picks the
            // latest among those candidates.
            List<Property> openProperties = account.getOpenProperties();
            if (!(openProperties == null || openProperties.isEmpty())) {
                ArrayList arrayList = new ArrayList();
                for (Property property : openProperties) {
                    List<MeterRegister> registers = property.getRegisters();
                    if (registers != null) {
                        MeterRegister register = findLatestRegister(registers);
                        if (register != null) {
                            arrayList.add(register);
                        }
                    }
                }
                // This is a second pass over the per-property picks, using the same later-date
                // rule. The result can still be a register with no reading date.
                MeterRegister latestRegister = findLatestRegister(CollectionsKt.toList(arrayList));
                // This check is needed because the pick above can be dateless when no register has a date.
                // Without a date the button falls back to the plain label.
                if (!(latestRegister == null || latestRegister.getLastReadingDate() == null)) {
                    ShopDrawerMarker drawerView = this.view;
                    MeterReading lastReading = latestRegister.getLastReading();
                    // getTimeSinceReading is treated as milliseconds and formatted by the
                    // fragment's formatElapsed into the last-update text.
                    Duration duration = Duration.ofMillis(lastReading.getTimeSinceReading());
                    NavigationDrawerFragment fragment = (NavigationDrawerFragment) drawerView;
                    JustNowFormatter justNowFormatter = fragment.menuItemBinder;
                    String string = justNowFormatter.context.getString(R.string.meter_reading_last_update_today, justNowFormatter.formatElapsed(duration));
                    // The newline puts the reading time on a second line under the button label.
                    final String readMeterText = fragment.getString(R.string.read_meter) + "\n";
                    fragment.enterMeterReadingButton.setText(String.format("%s%s", readMeterText, string), TextView.BufferType.SPANNABLE);
                    Spannable spannable = (Spannable) fragment.enterMeterReadingButton.getText();
                    // Styles apply only to the second line: with a 4-character label plus newline,
                    // length is 5, and a 10-character time string gives the span 5 to 15.
                    final int length = readMeterText.length();
                    final int end = string.length() + length;
                    int colorRes;
                    // hasOldMeterReadings chooses the error colour for the time text; otherwise
                    // the other colour resource is used.
                    if (fragment.resourceHelper.hasOldMeterReadings()) {
                        colorRes = R.color.error;
                    } else {
                        colorRes = R.color._757575;
                    }
                    final Typeface typeface = fragment.fontManager.loadTypeface(font);
                    // Flag 33 is Spannable.SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at either
                    // edge is not styled.
                    spannable.setSpan(new NavigationDrawerFragment.CustomTypefaceSpan(typeface), length, end, 33);
                    spannable.setSpan(new ForegroundColorSpan(fragment.requireActivity().getResources().getColor(colorRes)), length, end, 33);
                    spannable.setSpan(new RelativeSizeSpan(0.8f), length, end, 33);
                } else {
                    ((NavigationDrawerFragment) this.view).enterMeterReadingButton.setText(R.string.read_meter);
                }
            } else {
                ((NavigationDrawerFragment) this.view).enterMeterReadingButton.setText(R.string.read_meter);
            }
            // The rates button follows the same demoMode-false rule as the moving button.
            if (account.hasActiveProperties() && !demoMode) {
                ((NavigationDrawerFragment) this.view).yourRatesButton.setVisibility(0);
            } else {
                ((NavigationDrawerFragment) this.view).yourRatesButton.setVisibility(8);
            }
            // The right drawable is cleared first, then the badge is set by doOnLayout, which runs
            // at once if the button is already laid out and otherwise after its next layout.
            if (account.getUnreadNotificationCount() > 0) {
                ShopDrawerMarker drawerView = this.view;
                int unreadNotificationCount = account.getUnreadNotificationCount();
                NavigationDrawerFragment fragment = (NavigationDrawerFragment) drawerView;
                AppUtilsKt.setRightDrawable(fragment.timelineButton, null);
                ViewKt.doOnLayout(fragment.timelineButton, new BadgeTextSetter(fragment, unreadNotificationCount));
            } else {
                AppUtilsKt.setRightDrawable(((NavigationDrawerFragment) this.view).timelineButton, null);
            }
            // Either blocked notifications or background restriction badges the settings button;
            // when neither applies its right drawable is cleared.
            if (this.notificationRestrictions.areNotificationsBlocked() || this.notificationRestrictions.isBackgroundRestricted()) {
                NavigationDrawerFragment fragment = (NavigationDrawerFragment) this.view;
                ViewKt.doOnLayout(fragment.settingsButton, new NavigationBadgeCallback(fragment));
            } else {
                AppUtilsKt.setRightDrawable(((NavigationDrawerFragment) this.view).settingsButton, null);
            }
        }
        // This block runs even when there is no current account. When demoMode is false, customer
        // must be non-null, because it is dereferenced just below.
        if (demoMode) {
            ((NavigationDrawerFragment) this.view).quavaVikButton.setVisibility(8);
        } else {
            // Counts as a bonus only when a friendGetFriend object exists and its amount is above
            // zero; a null or zero amount takes the plain-label path below.
            Double referralBonusAmount = customer.getFriendGetFriend() != null ? customer.getFriendGetFriend().getReferralBonusAmount() : null;
            boolean hasReferralBonus = false;
            if (referralBonusAmount != null) {
                if (referralBonusAmount.doubleValue() > 0) {
                    hasReferralBonus = true;
                }
            }
            if (hasReferralBonus) {
                // Called each time the drawer is refreshed with a bonus present, not only the
                // first time.
                this.friendGetFriendService.onReferralShown();
                ShopDrawerMarker drawerView = this.view;
                Double referralBonus = customer.getFriendGetFriend().getReferralBonusAmount();
                double bonusAmount = referralBonus.doubleValue();
                NavigationDrawerFragment fragment = (NavigationDrawerFragment) drawerView;
                final String quavaVikText = fragment.getString(R.string.switch_your_mates);
                String menuText = fragment.getString(R.string.menu_switch_your_mates, quavaVikText, NumberFormats.wholeDollarFormat.format(bonusAmount));
                fragment.quavaVikButton.setText(menuText, TextView.BufferType.SPANNABLE);
                Spannable spannable = (Spannable) fragment.quavaVikButton.getText();
                // Everything after the first quavaVikText.length() characters of menuText is
                // styled smaller and greyed, which expects the menu string to start with that
                // text.
                int start = quavaVikText.length();
                int end = menuText.length();
                spannable.setSpan(new NavigationDrawerFragment.CustomTypefaceSpan(fragment.fontManager.loadTypeface(font)), start, end, 33);
                Context context = fragment.requireContext();
                spannable.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color._757575)), start, end, 33);
                spannable.setSpan(new RelativeSizeSpan(0.8f), start, end, 33);
                // Even with a bonus, the item is shown only when the friend_get_friend resource
                // flag is true.
                fragment.quavaVikButton.setVisibility(fragment.getResources().getBoolean(R.bool.friend_get_friend) ? 0 : 8);
                if (this.friendGetFriendService.shouldShowBadge()) {
                    NavigationDrawerFragment drawer = (NavigationDrawerFragment) this.view;
                    ViewKt.doOnLayout(drawer.quavaVikButton, new BadgeButtonSetter(drawer));
                    // Returns here so the plain label set below does not overwrite the styled
                    // bonus text.
                    return;
                }
                AppUtilsKt.setRightDrawable(((NavigationDrawerFragment) this.view).quavaVikButton, null);
                return;
            }
            // The plain label has no spans and no badge call, but follows the same resource flag
            // for visibility.
            NavigationDrawerFragment fragment = (NavigationDrawerFragment) this.view;
            fragment.quavaVikButton.setText(R.string.switch_your_mates);
            fragment.quavaVikButton.setVisibility(fragment.getResources().getBoolean(R.bool.friend_get_friend) ? 0 : 8);
        }
    }

    public final void updateFlagVisibility() {
        // The lock button shows only when the state has usesPin set; this runs on every customer
        // callback, with or without a context.
        if (this.dashboardState.usesPin) {
            ((NavigationDrawerFragment) this.view).lockButton.setVisibility(0);
        } else {
            ((NavigationDrawerFragment) this.view).lockButton.setVisibility(8);
        }
    }

    /**
     * Errors from CustomerInteractor are ignored, so the drawer keeps whatever it last showed.
     */
    @Override
    public void onCustomerError(Throwable error) {
    }
}
