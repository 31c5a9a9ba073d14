/*
 * Lists the customer's accounts that have open properties in a RecyclerView and reports the user's
 * choice to the host activity. Injection happens in onCreate. onAttach requires the host to
 * implement AccountSelectionListener and keeps it as the listener. onViewCreated gives the list a
 * vertical layout manager, and each onStart builds a new adapter from the presenter's state, the
 * selected account number, the selection type and that listener.
 */
package nz.co.alvorio.android.ui.widget.sidenavigation;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import au.com.koganenergy.android.app.R;

import java.util.List;

import nz.co.alvorio.android.core.AlvorioApplication;
import nz.co.alvorio.android.model.Account;
import nz.co.alvorio.android.model.Customer;
import nz.co.alvorio.android.ui.BaseFragment;

import app.di.QueryHolder;
import app.presenter2.AccountViewDependencies;
import app.ui.contract.QuoteTag;
import app.ui.sidenav.drawer.AccountAdapter;
import app.ui.sidenav.drawer.AccountSelectionListener;

public class SwitchAccountFragment extends BaseFragment implements QuoteTag
{
	/**
	 * This is the selection type used when the arguments carry no EXTRA_SELECTION_TYPE.
	 */
	public static final int TYPE_ACCOUNT = 0;

	public static final String EXTRA_CONSUMER_ID = "EXTRA_CONSUMER_ID";
	public static final String EXTRA_SELECTION_TYPE = "EXTRA_SELECTION_TYPE";

	public AccountViewDependencies presenter;
	public RecyclerView accountList;
	public AccountSelectionListener listener;

	@Override
	public void onStart()
	{
		super.onStart();

		AccountViewDependencies presenter = this.presenter;
		QuoteTag view = presenter.view;
		Customer customer = presenter.state.getCustomer();
		List<Account> accountsWithOpenProperties = presenter.state.getCustomer().getAccountsWithOpenProperties();
		String selectedAccountNumber = presenter.state.getSelectedAccountNumber();

		// The presenter's view is cast back to this class, and its list and listener are used.
		SwitchAccountFragment fragment = (SwitchAccountFragment) view;
		int selectionType = fragment.getArguments().getInt(EXTRA_SELECTION_TYPE, TYPE_ACCOUNT);

		// A new adapter is built on every start, so the list follows the current customer and the
		// current selection.
		fragment.accountList.setAdapter(new AccountAdapter(customer, accountsWithOpenProperties, selectedAccountNumber, selectionType, fragment.listener));
	}

	@Override
	public int getLayoutId()
	{
		return R.layout.fragment_switch_account;
	}

	@Override
	public void onViewCreated(final View view, final Bundle savedInstanceState)
	{
		super.onViewCreated(view, savedInstanceState);

		// The layout's root view must itself be the RecyclerView, or this cast fails.
		accountList = (RecyclerView) view;

		RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity());

		accountList.setLayoutManager(layoutManager);
	}

	@Override
	public void onAttach(final Context context)
	{
		super.onAttach(context);

		if(!(context instanceof AccountSelectionListener))
		{
			// A host without the listener interface fails straight away, with a message that names
			// the host class.
			throw new ClassCastException(context.getClass().getSimpleName() + " must implement " + AccountSelectionListener.class.getSimpleName());
		}
		else
		{
			listener = (AccountSelectionListener) context;
		}
	}

	@Override
	public void onCreate(final Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		AlvorioApplication application = getAlvorioApplication();

		// Injection runs in onCreate, so presenter is set before onStart reads it.
		application.apiComponent.createSwitchAccountComponent(new QueryHolder(this)).inject(this);
	}
}
