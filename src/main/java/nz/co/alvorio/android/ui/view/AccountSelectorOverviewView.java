/*
 * Shows the current account's utility icons, its address or consumer count, and a control for
 * switching accounts. The constructor inflates the layout and injects an AccountSelectorPresenter
 * through a binding that holds this view and its utility icon and text views. It then reads six
 * styled attributes that set the presenter's multi-account and compact flags, the colours, and
 * whether an arrow or a button is the switch control. bindAccount reads the customer and account
 * models and calls the presenter's view and card presenter directly. Child views are looked up
 * once and memoized in viewCache.
 */
package nz.co.alvorio.android.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import au.com.koganenergy.android.app.R;

import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import nz.co.alvorio.android.core.AlvorioApplication;
import nz.co.alvorio.android.model.AccountModel;
import nz.co.alvorio.android.model.CustomerModel;
import nz.co.alvorio.android.model.Property;
import nz.co.alvorio.android.ui.view.utilityview.UtilityIconView;
import nz.co.alvorio.android.ui.view.utilityview.UtilityTextView;
import nz.co.alvorio.android.ui.widget.overrides.Button;
import nz.co.alvorio.android.ui.widget.overrides.FrameLayout;
import nz.co.alvorio.android.ui.widget.sidenavigation.SwitchAccountActivity;

import app.base.android.shared.AttrStyleables;
import app.di.component.AppComponent;
import app.ui.accountselector.AccountSelectorView;
import app.ui.accountselector.OverviewClickListener;
import app.ui.accountselector.OverviewTapListener;
import app.ui.accountselector.cards.PropertyCardPresenter;
import app.ui.accountselector.presenter.AccountSelectorBinding;
import app.ui.accountselector.presenter.AccountSelectorPresenter;

public final class AccountSelectorOverviewView extends FrameLayout implements AccountSelectorView {
    @Inject public AccountSelectorPresenter presenter;
    /**
     * Created lazily on the first lookup and keyed by boxed view id; it is never cleared, so it
     * assumes each id keeps the same view for the life of this object.
     */
    public HashMap viewCache;

    public final String getGaEventLabel() {
        return this.gaEventLabel;
    }

    public final AccountSelectorPresenter getPresenter() {
        return this.presenter;
    }

    @Override // app.ui.accountselector.AccountSelectorView
    public void hideLoading() {
        // Hides the notification badge with GONE (8), so it takes no space.
        View _$_findCachedViewById = _$_findCachedViewById(R.id.notificationBadge);
        _$_findCachedViewById.setVisibility(8);
    }

    @Override // app.ui.accountselector.AccountSelectorView
    public void selectAccount(int i) {
        // Writes the number into textView and shows the badge with VISIBLE (0); bindAccount passes
        // the unread count from other accounts, so 3 is shown as "3".
        TextView textView = (TextView) _$_findCachedViewById(R.id.textView);
        textView.setText(String.valueOf(i));
        View _$_findCachedViewById = _$_findCachedViewById(R.id.notificationBadge);
        _$_findCachedViewById.setVisibility(0);
    }

    public final void setGaEventLabel(String str) {
        this.gaEventLabel = str;
    }

    public final void setPresenter(AccountSelectorPresenter accountSelectorPresenter) {
        this.presenter = accountSelectorPresenter;
    }

    @Override // app.ui.accountselector.AccountSelectorView
    public void showEmpty() {
        // Removes the change container and clears this view's own click listener, which undoes the
        // OverviewClickListener that the constructor sets when attribute 5 is on.
        android.widget.FrameLayout frameLayout = (android.widget.FrameLayout) _$_findCachedViewById(R.id.changeContainer);
        frameLayout.setVisibility(8);
        setOnClickListener(null);
    }

    @Override // app.ui.accountselector.AccountSelectorView
    public void showError() {
        // GONE on the whole view collapses the selector out of its parent layout.
        setVisibility(8);
    }

    /**
     * Defaults to an empty string when attribute 2 is absent, so it is null only if
     * setGaEventLabel is given null.
     */
    public String gaEventLabel;
    @Override // app.ui.accountselector.AccountSelectorView
    public void showLoading() {
        // Starts SwitchAccountActivity from this view's context and changes no visibility.
        getContext().startActivity(SwitchAccountActivity.createIntent(getContext()));
    }

    public AccountSelectorOverviewView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        LayoutInflater.from(getContext()).inflate(R.layout.view_account_selector, this);
        AppComponent appComponent = AlvorioApplication.getComponent(getContext());
        // These two children go into the binding, so they are resolved and cached before the
        // presenter exists.
        UtilityIconView utilityIconView = (UtilityIconView) _$_findCachedViewById(R.id.utilityIconContainer);
        UtilityTextView utilityTextView = (UtilityTextView) _$_findCachedViewById(R.id.utilityTextContainer);
        appComponent.plusAccountSelector(new AccountSelectorBinding(this, utilityIconView, utilityTextView, null)).inject(this);
        ((Button) _$_findCachedViewById(R.id.changeTextButton)).setOnClickListener(new OverviewTapListener(this));
        // Attributes by index: 0 multi-account, 1 light colours, 2 event label, 3 compact, 4
        // separator colour, 5 arrow mode.
        TypedArray obtainStyledAttributes = context.getTheme().obtainStyledAttributes(attributeSet, AttrStyleables.AccountSelectorView, 0, 0);
        String string = obtainStyledAttributes.getString(2);
        if (string == null) {
            string = "";
        }
        this.gaEventLabel = string;
        // The presenter must already be injected at this point; the finally block recycles the
        // TypedArray even if a presenter call throws, and no attribute is read after it.
        try {
            AccountSelectorPresenter accountSelectorPresenter = this.presenter;
            accountSelectorPresenter.setMultiAccount(obtainStyledAttributes.getBoolean(0, false));
            AccountSelectorPresenter accountSelectorPresenter2 = this.presenter;
            accountSelectorPresenter2.setCompactMode(obtainStyledAttributes.getBoolean(3, false));
            // With attribute 1 true the view gets the light background and high-emphasis-on-light
            // text; with it false it gets the regular background and high-emphasis text.
            if (obtainStyledAttributes.getBoolean(1, false)) {
                setBackgroundColor(context.getColor(R.color.light_regular_background));
                ((UtilityTextView) _$_findCachedViewById(R.id.utilityTextContainer)).setTextColor(context.getColor(R.color.high_emphasis_text_on_light_background));
            } else {
                setBackgroundColor(context.getColor(R.color.regular_background));
                ((UtilityTextView) _$_findCachedViewById(R.id.utilityTextContainer)).setTextColor(context.getColor(R.color.high_emphasis));
            }
            // Attribute 4 colours the bottom separator and falls back to R.color._000000 when it
            // is not set.
            _$_findCachedViewById(R.id.lineSeparatorBottom).setBackgroundColor(obtainStyledAttributes.getColor(4, getContext().getColor(R.color._000000)));
            // With attribute 5 true the arrow replaces the button and the whole view becomes
            // clickable; with it false the button shows and the arrow is hidden, while the
            // button's tap listener set above stays attached either way.
            if (obtainStyledAttributes.getBoolean(5, false)) {
                ImageView imageView = (ImageView) _$_findCachedViewById(R.id.changeArrowImageView);
                imageView.setVisibility(0);
                Button button = (Button) _$_findCachedViewById(R.id.changeTextButton);
                button.setVisibility(8);
                setOnClickListener(new OverviewClickListener(this));
            } else {
                ImageView imageView2 = (ImageView) _$_findCachedViewById(R.id.changeArrowImageView);
                imageView2.setVisibility(8);
                Button button2 = (Button) _$_findCachedViewById(R.id.changeTextButton);
                button2.setVisibility(0);
            }
        } finally {
            obtainStyledAttributes.recycle();
        }
    }

    /**
     * Reads and calls presenter fields directly, so the presenter must be injected and both models
     * must be non-null.
     */
    public final void bindAccount(CustomerModel customerModel, AccountModel accountModel) {
        AccountSelectorPresenter accountSelectorPresenter = this.presenter;
        List<Property> activeProperties = accountModel.getActiveProperties();
        // If at most one account has open properties, the change control is removed. If the
        // presenter is also not in multi-account mode and the account has at most one active
        // property, the whole view is hidden and nothing more is bound. For example, 1 account
        // with 1 property is hidden, while 1 account with 2 properties falls through and binds
        // normally.
        if (customerModel.getAccountsWithOpenProperties().size() <= 1) {
            accountSelectorPresenter.view.showEmpty();
            if (!accountSelectorPresenter.isMultiAccount() && activeProperties.size() <= 1) {
                accountSelectorPresenter.view.showError();
                return;
            }
        }
        // The badge shows only in multi-account mode, with more than one such account and a
        // positive unread count elsewhere. For example, 3 accounts with 2 unread elsewhere give
        // selectAccount(2); otherwise the badge is hidden.
        if (accountSelectorPresenter.isMultiAccount() && customerModel.getAccountsWithOpenProperties().size() > 1
                && customerModel.getUnreadNotificationCountExcludingAccount(accountModel) > 0) {
            accountSelectorPresenter.view.selectAccount(customerModel.getUnreadNotificationCountExcludingAccount(accountModel));
        } else {
            accountSelectorPresenter.view.hideLoading();
        }
        accountSelectorPresenter.accountCardSource.presentIcons(customerModel, activeProperties);
        PropertyCardPresenter propertyCardPresenter = accountSelectorPresenter.propertyCardPresenter;
        List<Property> activeProperties2 = accountModel.getActiveProperties();
        // With a single utility type, several active properties show a consumer count (for example
        // 3) and a single property hides the utility text; the address is hidden only when there
        // are several properties and compact mode is on, otherwise the properties are shown.
        if (!customerModel.hasMultipleUtilityTypes()) {
            if (accountModel.hasMultipleActiveProperties()) {
                propertyCardPresenter.cardView.showConsumerCount(activeProperties2.size());
            } else {
                propertyCardPresenter.cardView.hideUtilityText();
            }
            if (accountModel.hasMultipleActiveProperties() && propertyCardPresenter.compact) {
                propertyCardPresenter.cardView.hideAddress();
            } else {
                propertyCardPresenter.showProperties(activeProperties2);
            }
        } else {
            String accountUtilityType = accountModel.getAccountUtilityType();
            // Arguments: show electricity, show gas
            switch (accountUtilityType) {
                case "gas":
                    propertyCardPresenter.cardView.setUtilityType(false, true);
                    break;
                case "multiple":
                    propertyCardPresenter.cardView.setUtilityType(true, true);
                    break;
                case "electricity":
                    propertyCardPresenter.cardView.setUtilityType(true, false);
                    break;
                // Any other type string leaves the card's utility type as it was.
                default:
                    break;
            }
            // With several properties the address area shows the property count in place of an
            // address.
            if (accountModel.hasMultipleActiveProperties()) {
                propertyCardPresenter.cardView.setAddressConsumerCount(activeProperties2.size());
            } else {
                propertyCardPresenter.showProperties(activeProperties2);
            }
        }
    }

    /**
     * A missing id yields null, which is stored but reads back like an absent entry, so each later
     * call for that id repeats findViewById.
     */
    public View _$_findCachedViewById(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        if (view == null) {
            view = findViewById(i);
            this.viewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }
}
