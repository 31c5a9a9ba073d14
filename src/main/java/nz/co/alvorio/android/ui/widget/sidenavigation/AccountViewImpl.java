/*
 * Holds references to the child views of an account row in the side navigation and prepares its
 * property list. The constructor only forwards to LinearLayout. All lookups happen in
 * onFinishInflate, once the children from XML exist, so the view fields are null before that. The
 * listener, index, mode, account and presenter fields start as null or zero, and no code in this
 * class assigns them.
 */
package nz.co.alvorio.android.ui.widget.sidenavigation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import au.com.koganenergy.android.app.R;

import nz.co.alvorio.android.model.Account;
import nz.co.alvorio.android.ui.widget.DisabledRecyclerView;

import app.ui.product.item.DividerItemDecoration;
import app.ui.sidenav.drawer.AccountStatusHelper;
import app.ui.sidenav.drawer.AccountView;
import app.ui.sidenav.drawer.AccountSelectionListener;
import app.ui.sidenav.drawer.PropertyListHost;

public class AccountViewImpl extends LinearLayout implements AccountView, PropertyListHost {
    public AccountSelectionListener accountListener;

    public TextView titleText;
    public DisabledRecyclerView propertiesRecyclerView;
    public View propertiesLayout;

    public TextView accountNumberText;
    public TextView amountInCreditText;
    public TextView amountOwingText;

    public TextView discountVoucherText;
    public View notificationBadge;
    public TextView notificationCount;
    public View accountRow;
    public View selectedAccountView;

    public int accountIndex;
    public int accountMode;
    public Account account;

    public AccountStatusHelper presenter;

    public AccountViewImpl(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();

        // The cast requires the layout to declare a DisabledRecyclerView under this id. The
        // vertical layout manager and dividers are set once here, on each inflation.
        propertiesRecyclerView = (DisabledRecyclerView) findViewById(R.id.accountProperties_recyclerView);
        propertiesRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        propertiesRecyclerView.addItemDecoration(new DividerItemDecoration(getContext(), true));
        selectedAccountView = findViewById(R.id.accountProperties_selectedAccount);

        accountNumberText = (TextView) findViewById(R.id.accountProperties_accountNumber);
        amountInCreditText = (TextView) findViewById(R.id.amountInCreditText);
        amountOwingText = (TextView) findViewById(R.id.amountOwingText);
        discountVoucherText = (TextView) findViewById(R.id.discountVoucherBalanceText);
        notificationBadge = findViewById(R.id.notification_badge);
        notificationCount = (TextView) findViewById(R.id.notification_count);

        titleText = (TextView) findViewById(R.id.textView);

        propertiesLayout = findViewById(R.id.accountProperties_linearLayout);
        // The row is the widget itself, so code that styles or clicks accountRow acts on the whole
        // view.
        accountRow = this;
    }
}
