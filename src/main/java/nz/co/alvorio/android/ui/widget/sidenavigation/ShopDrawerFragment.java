/*
 * Hosts a shopping cart inside a drawer and swaps one of three child fragments (empty cart, cart,
 * results) into the cart container according to the cart state, while a panel above shows the
 * account's owing or credit balance. Dependencies are injected in onAttach. The child fragments
 * are created in onActivityCreated, where the empty one is shown first, and later calls to
 * updateCart choose and swap the right one. Between onStart and onStop the presenter is registered
 * on its event bus and this fragment is the cart fragment's listener. showDialog and hideProgress
 * show and hide a message bubble panel, and a child swap hides it too.
 */
package nz.co.alvorio.android.ui.widget.sidenavigation;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;

import au.com.koganenergy.android.app.R;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import nz.co.alvorio.android.core.AlvorioApplication;
import nz.co.alvorio.android.core.ShoppingCart;
import nz.co.alvorio.android.model.Account;
import nz.co.alvorio.android.ui.shop.ShoppingCartEmptyFragment;
import nz.co.alvorio.android.ui.shop.ShoppingCartFragment;
import nz.co.alvorio.android.ui.shop.ShoppingCartResultsFragment;
import nz.co.alvorio.android.ui.widget.MessageBubble;
import nz.co.alvorio.android.ui.widget.overrides.TextView;

import app.analytics.AnalyticsTracker;
import app.analytics.AppUtilsKt;
import app.core.state.ApplicationState;
import app.core.state.NumberFormats;
import app.di.ServiceHolder4;
import app.presenter2.PurchasePresenter;
import app.ui.contract.JsonTag;
import app.ui.sidenav.drawer.NavigationDrawerView;
import app.ui.sidenav.drawer.ShopDrawerCheckListener;
import app.ui.util.ViewVisibility;

public class ShopDrawerFragment extends Fragment implements NavigationDrawerView, JsonTag, ShoppingCartFragment.CartListener
{
	public static final String TAG = ShopDrawerFragment.class.getSimpleName();
	public PurchasePresenter drawerPresenter;

	public ApplicationState accountManager;
	public AnalyticsTracker textHelper;

	public ShoppingCartEmptyFragment emptyCartFragment;
	public ShoppingCartFragment cartFragment;
	public ShoppingCartResultsFragment cartResultsFragment;

	public MessageBubble messageBubble;
	public TextView errorMessage;
	public View messageBubbleContainer;

	public LinearLayout includeOwingLayout;
	public RadioGroup includeOwingRadioGroup;
	public TextView amountOwingTitle;
	public TextView includeOwingSubtitle;

	@Override
	public void onStart()
	{
		super.onStart();

		// Paired with the unregister in onStop, so the presenter is subscribed only while this
		// fragment is started.
		drawerPresenter.eventBus.register(drawerPresenter);

		cartFragment.listener = this;
	}

	@Override
	public void onStop()
	{
		super.onStop();

		drawerPresenter.eventBus.unregister(drawerPresenter);

		cartFragment.listener = null;
	}

	@Override
	public void onViewCreated(final View view, final Bundle savedInstanceState)
	{
		messageBubble = (MessageBubble) view.findViewById(R.id.menuShoppingCart_MessageBubble);
		errorMessage = (TextView) view.findViewById(R.id.menuShoppingCart_errorMessage);
		messageBubbleContainer = view.findViewById(R.id.menuShoppingCart_messageBubbleContainer);

		includeOwingLayout = (LinearLayout) view.findViewById(R.id.menuShoppingCart_includeOwingLayout);
		amountOwingTitle = (TextView) view.findViewById(R.id.menuShoppingCart_amountOwingOrCreditTitle);
		includeOwingSubtitle = (TextView) view.findViewById(R.id.menuShoppingCart_includeOwingSubtitle);

		includeOwingRadioGroup = (RadioGroup) view.findViewById(R.id.menuShoppingCart_radioGroupIncludeOwing);
		includeOwingRadioGroup.setOnCheckedChangeListener(new ShopDrawerCheckListener(this));
	}

	@Override
	public void onActivityCreated(final Bundle savedInstanceState)
	{
		super.onActivityCreated(savedInstanceState);

		emptyCartFragment = new ShoppingCartEmptyFragment();
		cartFragment = new ShoppingCartFragment();
		cartResultsFragment = new ShoppingCartResultsFragment();

		FragmentManager manager = getChildFragmentManager();

		FragmentTransaction transaction = manager.beginTransaction();
		// The empty-cart fragment is the first child shown, until updateCart replaces it.
		transaction.replace(R.id.cart_fragment, emptyCartFragment, null);
		transaction.commit();
	}

	@Override
	public void onAttach(final Context context)
	{
		super.onAttach(context);

		boolean isDevMode = AlvorioApplication.DEBUG;

		AlvorioApplication application = (AlvorioApplication) context.getApplicationContext();
		// Injection happens in onAttach, so the injected fields are already set when the later
		// lifecycle callbacks run.
		application.apiComponent.createShopDrawerFragment(new ServiceHolder4(this)).inject(this);
	}

	public void updateCart(final ShoppingCart shoppingCart, boolean ignoreTotal)
	{
		Account account = accountManager.getSelectedAccount();

		// With no selected account nothing changes, and that includes the child fragment.
		if (account == null)
		{
			return;
		}

		Fragment newFragment = null;

		// includeOwing counts only when the balance is at or below -1.0. For example, with a
		// balance of -0.50 false is passed even if includeOwing is set. States 0, 1 and 2 map to
		// the empty, cart and results fragments. Any other value leaves newFragment null, so no
		// swap happens.
		int cartState = shoppingCart.getCartState(shoppingCart.includeOwing && account.getBalance() <= -1.0);
		switch (cartState)
		{
			case 0:
				newFragment = emptyCartFragment;
				break;

			case 1:
				newFragment = cartFragment;
				break;

			case 2:
				newFragment = cartResultsFragment;
				break;
		}

		FragmentManager manager = getChildFragmentManager();
		// Pending transactions are flushed so that isAdded reflects earlier commits, such as the
		// initial replace. This stops the fragment already on screen from being replaced again.
		manager.executePendingTransactions();

		// Check if we need to change fragments
		if (newFragment != null && !newFragment.isAdded())
		{
			FragmentTransaction transaction = manager.beginTransaction();
			transaction.replace(R.id.cart_fragment, newFragment, null);
			// This commit does not throw if it runs after the state has been saved, but the change
			// may then be lost on restore.
			transaction.commitAllowingStateLoss();

			hideProgress();
		}

		// Update the cart fragment if it is attached
		if (cartFragment.isAdded())
		{
			// The replace above is only scheduled, so a cart fragment that is about to be replaced
			// still reports isAdded here and gets its compliance section hidden.
			if (newFragment != cartFragment)
			{
				cartFragment.hideComplianceSection();
			}

			if (!ignoreTotal)
			{
				cartFragment.refreshTotal();
			}
		}

		// Show the owing or credit balance for the current cart state
		ShopDrawerFragment drawerView = (ShopDrawerFragment) drawerPresenter.view;
		// drawerView is the presenter's view cast back to this class. A negative balance is
		// treated as owed in the checks below.
		double balance = account.getBalance();

		// Math.abs shows the amount without a sign, so a balance of -25.5 is formatted as 25.5.
		// When owing, the subtitle and radio group are visible on a warning background. When in
		// credit, they are hidden and the background shows success.
		if (account.isOwing())
		{
			drawerView.amountOwingTitle.setFormattedText(R.string.amountOwingTitle, NumberFormats.currencyFormat.format(Math.abs(balance)));
			drawerView.includeOwingSubtitle.setVisibility(View.VISIBLE);
			drawerView.includeOwingRadioGroup.setVisibility(View.VISIBLE);
			drawerView.includeOwingLayout.setBackgroundResource(R.drawable.warning_message_bubble);
			drawerView.includeOwingLayout.setVisibility(View.VISIBLE);
		}
		else if (account.isInCredit())
		{
			drawerView.amountOwingTitle.setFormattedText(R.string.amountInCreditTitle, NumberFormats.currencyFormat.format(Math.abs(balance)));
			drawerView.includeOwingSubtitle.setVisibility(View.GONE);
			drawerView.includeOwingRadioGroup.setVisibility(View.GONE);
			drawerView.includeOwingLayout.setBackgroundResource(R.drawable.success_message_bubble);
			drawerView.includeOwingLayout.setVisibility(View.VISIBLE);
		}
		else
		{
			drawerView.includeOwingLayout.setVisibility(View.GONE);
		}

		boolean owesAtLeastOneDollar = balance <= -1.0;
		boolean hasNegativeBalance = balance < 0.0;
		boolean hasPositiveBalance = balance > 0.0;

		// This overrides only the visibility chosen above, and the title and background stay as
		// set. In state 0 the panel shows only when the balance is at or below -1.0, so -0.40
		// hides it. State 1 shows it for any non-zero balance. Any other state hides it.
		if (cartState == 0)
		{
			drawerView.includeOwingLayout.setVisibility(owesAtLeastOneDollar ? View.VISIBLE : View.GONE);
		}
		else if (cartState == 1)
		{
			drawerView.includeOwingLayout.setVisibility(hasPositiveBalance || hasNegativeBalance ? View.VISIBLE : View.GONE);
		}
		else
		{
			drawerView.includeOwingLayout.setVisibility(View.GONE);
		}

		// Runs the replace scheduled above now, rather than leaving it pending.
		manager.executePendingTransactions();
	}

	@Override
	public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState)
	{
		// Inflate the layout for this fragment
		return inflater.inflate(R.layout.fragment_shopping_cart, container, false);
	}

	@Override
	public void onDetach()
	{
		super.onDetach();

		// Leaving the activity marks the cart's drawer as closed.
		accountManager.getCart().drawerOpen = false;
	}

	@Override
	public void hideProgress()
	{
		messageBubbleContainer.setVisibility(View.GONE);
	}

	@Override
	public void showDialog(boolean showWarning, final String tabText, final String errorText)
	{
		// A null or empty heading leaves the bubble unchanged. Otherwise the error line is shown
		// only when errorText is non-empty.
		if (AppUtilsKt.isNullOrEmpty(tabText))
		{
			return;
		}

		messageBubble.setHeadingText(tabText);
		messageBubble.setIsWarning(showWarning);

		errorMessage.setText(errorText);
		ViewVisibility.setViewsVisible(AppUtilsKt.isNotNullOrEmpty(errorText), errorMessage);

		messageBubbleContainer.setVisibility(View.VISIBLE);
	}

}
