/*
 * Shows the mini statement for one billing period. onAttach reads the period id and the last-page
 * flag from the arguments and injects the presenter, preferences and crash reporter through a
 * component built for this fragment. onActivityCreated fills the header from the presenter's
 * state: the date range, the day count, the total-row label, the return button and an optional
 * property label. onStart asks the presenter to load. The other UsedProductsView methods each
 * change one part of the layout, and every lookup goes through findChildView, whose cache lives
 * until onDestroyView clears it.
 */
package nz.co.alvorio.android.ui.dashboard.ministatements;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import java.util.Date;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import app.crashreporting.CrashReporter;
import app.ui.contract.UsedProductsView;
import app.di.ItemHolder;
import app.presenter2.ProductsUsedPresenter;
import app.core.rx.EmptyEventB;
import app.core.rx.SelectedIndexChanged;
import app.core.rx.PageChanged;
import app.core.state.NumberFormats;
import app.core.constants.DateUtils2;

import au.com.koganenergy.android.app.R;

import nz.co.alvorio.android.core.AlvorioApplication;
import nz.co.alvorio.android.model.Account;
import nz.co.alvorio.android.model.BillingPeriod;
import nz.co.alvorio.android.model.Property;
import nz.co.alvorio.android.model.ministatement.UsedProductP4;
import nz.co.alvorio.android.ui.widget.overrides.Button;
import nz.co.alvorio.android.ui.widget.overrides.TextView;

import org.threeten.bp.ZonedDateTime;
import org.threeten.bp.temporal.ChronoUnit;

public final class MiniStatementP4Fragment extends Fragment implements UsedProductsView, View.OnClickListener {
/*---------------------------------------------------------------------------------------------------------------------
 * INJECTED
 *-------------------------------------------------------------------------------------------------------------------*/
	@Inject public ProductsUsedPresenter presenter;
	/**
	 * Read only by reportMismatch, to put the stored device key into crash reports.
	 */
	@Inject @SuppressWarnings("NullableProblems") @NonNull public SharedPreferences preferences;
	@Inject @SuppressWarnings("NullableProblems") @NonNull public CrashReporter crashReporting;

/*---------------------------------------------------------------------------------------------------------------------
 * VIEW CACHE
 *-------------------------------------------------------------------------------------------------------------------*/
	@SuppressLint("UseSparseArrays")
	public HashMap<Integer, View> viewCache;

/*---------------------------------------------------------------------------------------------------------------------
 * LIFECYCLE
 *-------------------------------------------------------------------------------------------------------------------*/
	@Override
	public void onAttach(Context context) {
		super.onAttach(context);

		// The fragment must be created with arguments. Bundle.getInt returns 0 and getBoolean
		// returns false when a key is absent.
		Bundle arguments = getArguments();
		int periodId = arguments.getInt("arg_period_id");
		Bundle arguments1 = getArguments();
		boolean isLast = arguments1.getBoolean("arg_is_last");

		AlvorioApplication app = (AlvorioApplication) context.getApplicationContext();

		// Injection happens here because onActivityCreated, onStart and every click handler read
		// presenter, and onAttach runs before all of them. The ItemHolder passes this fragment
		// together with the period id and the flag.
		app.apiComponent.createMiniStatement(new ItemHolder(this, periodId, isLast)).inject(this);
	}

	@NonNull @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// attachToRoot is false because the fragment manager adds the returned view to the
		// container itself.
		return inflater.inflate(R.layout.fragment_mini_statement_p4, container, false);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		// getView() already returns the inflated root by this point, so findChildView can resolve
		// and cache these views.
		ProgressBar progressBar = (ProgressBar) findChildView(R.id.progress_bar);
		// The MULTIPLY filter tints the indeterminate spinner with the brand colour.
		progressBar.getIndeterminateDrawable().setColorFilter(
			view.getContext().getColor(R.color.brand),
			PorterDuff.Mode.MULTIPLY
		);

		((ImageButton) findChildView(R.id.dialog_close)).setOnClickListener(this);
		findChildView(R.id.return_button).setOnClickListener(this);
		((Button) findChildView(R.id.miniStatement_shopButton)).setOnClickListener(this);
		((Button) findChildView(R.id.miniStatement_tryAgain)).setOnClickListener(this);
	}

	@Override
	public void onActivityCreated(Bundle bundle) {
		super.onActivityCreated(bundle);

		// The billing period is chosen by presenter.index and kept on presenter.period, which the
		// rest of this method reads.
		BillingPeriod period = presenter.state.getBillingPeriods().find(presenter.index);
		presenter.period = period;
		presenter.view.showDateRange(period.getStartDate(), presenter.period.getEndDate());

		Date startDate = presenter.period.getStartDate();
		Date endDate = presenter.period.getEndDate();
		ZonedDateTime start = DateUtils2.toZonedDateTime(startDate);
		ZonedDateTime end = DateUtils2.toZonedDateTime(endDate);
		// The period length counts both its first and its last day
		int days = (int) start.until(end, ChronoUnit.DAYS) + 1;
		// For example, a period running from day 1 to day 30 of a month gives until = 29 whole
		// days, so 30 is shown. ChronoUnit.DAYS counts only complete days, so an end time earlier
		// in the day than the start time gives one day less.
		presenter.view.showCount2(days);

		// The same total-row label is switched by hideLoading2 ("bought so far") for the current
		// period and by showFooter3 ("total cost") otherwise.
		if (presenter.period.isCurrent())
			presenter.view.hideLoading2();
		else
			presenter.view.showFooter3();

		// This uses presenter.isCurrent, not period.isCurrent(). hideUsage makes the return button
		// INVISIBLE, so it keeps its space in the layout.
		if (presenter.isCurrent)
			presenter.view.hideUsage();
		else
			presenter.view.showNoUsage();

		// The property name is only shown when the account has several open properties
		Account account = presenter.state.getSelectedAccount();
		// A consumer id of 0 is treated as having no property. In that case, and when getProperty
		// returns null, the title view is hidden.
		if (account.getOpenProperties().size() > 1 && presenter.period.getConsumerId() != 0) {
			Property property = account.getProperty(presenter.period.getConsumerId(), true);
			if (property != null) {
				// This text goes into the same view showDateRange just wrote to, so the property
				// label replaces the date range.
				presenter.view.showStatus(presenter.nameFormatter.propertyLabel(property));
				return;
			}
			presenter.view.showSummary2();
			return;
		}
		presenter.view.showSummary2();
	}

	@Override public void onStart() {
		super.onStart();

		// Runs on every start, so the statement is loaded again each time the screen returns to
		// the foreground.
		presenter.load();
	}

	@Override public void onStop() {
		super.onStop();

		// The load started in onActivityCreated is dropped when the screen stops, unless it has
		// already ended.
		if (!presenter.interactor.subscription.isUnsubscribed())
			presenter.interactor.subscription.unsubscribe();
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();

		// The cached views belong to the destroyed hierarchy. Clearing the cache makes a recreated
		// view be looked up afresh instead of returning stale views.
		if (viewCache != null)
			viewCache.clear();
	}

/*---------------------------------------------------------------------------------------------------------------------
 * VIEW
 *-------------------------------------------------------------------------------------------------------------------*/
	@Override public void showLoading() {
		// INVISIBLE keeps the content's layout size while the spinner is shown. showEmpty2 undoes
		// this.
		findChildView(R.id.content_layer).setVisibility(View.INVISIBLE);
		findChildView(R.id.progress_bar).setVisibility(View.VISIBLE);
	}

	/**
	 * onRetry2, showNoProducts, showSubtotal and showProductContent each show one of four panels
	 * (error, no power, shop for power, product content) and make the other three INVISIBLE.
	 */
	@Override public void onRetry2() {
		findChildView(R.id.miniStatement_no_power).setVisibility(View.INVISIBLE);
		findChildView(R.id.miniStatement_shop_for_power).setVisibility(View.INVISIBLE);
		findChildView(R.id.miniStatement_product_content).setVisibility(View.INVISIBLE);

		findChildView(R.id.miniStatement_error).setVisibility(View.VISIBLE);
	}

	@Override public void showEmpty2() {
		findChildView(R.id.progress_bar).setVisibility(View.INVISIBLE);
		findChildView(R.id.content_layer).setVisibility(View.VISIBLE);
	}

	/**
	 * Nothing is rendered. The date is reported as a non-fatal IllegalStateException, and
	 * showPeriod does the same under a different title.
	 */
	@Override public void showDate(String date) {
		reportMismatch("Statement mismatch", date);
	}

	@Override public void showDateRange(Date startDate, Date endDate) {
		((TextView) findChildView(R.id.miniStatement_period_title)).setFormattedText(
			R.string.miniStatement_date_title, DateUtils2.formatDayMonthYearShort(startDate), DateUtils2.formatDayMonthYearShort(endDate)
		);
	}

	/**
	 * The disclaimer is built by appending: this method, showCost, showRatio and showFeedIn each
	 * add text after whatever is already there. Its visibility is set separately by
	 * showLoadingUsage and showTip.
	 */
	@Override public void showCharge(float charge) {
		((TextView) findChildView(R.id.miniStatement_disclaimer)).append(
			getString(R.string.miniStatement_disclaimer_concession, NumberFormats.DOLLAR_FORMAT.format(charge))
		);
	}

	@Override public void showPeriod(String date) {
		reportMismatch("Statement calculation mismatch", date);
	}

	/**
	 * days is passed twice, once to pick the plural form (1 picks the singular) and once as the
	 * format argument.
	 */
	@Override public void showCount2(int days) {
		((TextView) findChildView(R.id.miniStatement_period_days)).setText(
			getResources().getQuantityString(R.plurals.number_of_days, days, days)
		);

	}

	@Override public void showCost(float cost) {
		((TextView) findChildView(R.id.miniStatement_disclaimer)).append(getString(
			R.string.miniStatement_disclaimer_usage_rebate,
			getString(R.string.brand_name),
			NumberFormats.DOLLAR_FORMAT.format(cost)
		));
	}

	/**
	 * This shares the period title view with showDateRange and showSummary2. It also makes the
	 * view visible again after showSummary2 has set it to GONE.
	 */
	@Override public void showStatus(String status) {
		TextView period = (TextView) findChildView(R.id.miniStatement_period_title);

		period.setText(status);
		period.setVisibility(View.VISIBLE);
	}

	/**
	 * used is formatted as dollars, while lowest is inserted as an already formatted string.
	 */
	@Override public void showUsedLabel(float used, String lowest) {
		((TextView) findChildView(R.id.miniStatement_savings)).setFormattedText(
			R.string.miniStatement_savings, NumberFormats.DOLLAR_FORMAT.format(used), lowest
		);
		findChildView(R.id.miniStatement_savings).setVisibility(View.VISIBLE);
	}

	/**
	 * GONE removes the credits group from the layout. showProducts and showHistory make it visible
	 * again.
	 */
	@Override public void showNote2() {
		findChildView(R.id.miniStatement_creditsAndRebates).setVisibility(View.GONE);
	}

	@Override public void showRatio(float lowest, float highest) {
		((TextView) findChildView(R.id.miniStatement_disclaimer)).append(getString(
			R.string.miniStatement_disclaimer_concession_feed_in,
			NumberFormats.DOLLAR_FORMAT.format(lowest),
			NumberFormats.DOLLAR_FORMAT.format(highest)
		));
	}

	@Override public void showSummary2() {
		findChildView(R.id.miniStatement_period_title).setVisibility(View.GONE);
	}

	@Override public void showError2() {
		findChildView(R.id.miniStatement_savings).setVisibility(View.GONE);
	}

	@Override public void showTip() {
		findChildView(R.id.miniStatement_disclaimer).setVisibility(View.INVISIBLE);
	}

	@Override public void showNoProducts() {
		findChildView(R.id.miniStatement_error).setVisibility(View.INVISIBLE);
		findChildView(R.id.miniStatement_product_content).setVisibility(View.INVISIBLE);
		findChildView(R.id.miniStatement_shop_for_power).setVisibility(View.INVISIBLE);

		findChildView(R.id.miniStatement_no_power).setVisibility(View.VISIBLE);
	}

	@Override public void showSubtotal() {
		findChildView(R.id.miniStatement_no_power).setVisibility(View.INVISIBLE);
		findChildView(R.id.miniStatement_error).setVisibility(View.INVISIBLE);
		findChildView(R.id.miniStatement_product_content).setVisibility(View.INVISIBLE);

		findChildView(R.id.miniStatement_shop_for_power).setVisibility(View.VISIBLE);
	}

	@Override public void showProductContent() {
		findChildView(R.id.miniStatement_no_power).setVisibility(View.INVISIBLE);
		findChildView(R.id.miniStatement_error).setVisibility(View.INVISIBLE);
		findChildView(R.id.miniStatement_shop_for_power).setVisibility(View.INVISIBLE);

		findChildView(R.id.miniStatement_product_content).setVisibility(View.VISIBLE);
	}

	@Override public void showLoadingUsage() {
		findChildView(R.id.miniStatement_disclaimer).setVisibility(View.VISIBLE);
	}

	@Override public void showFeedIn(float used) {
		((TextView) findChildView(R.id.miniStatement_disclaimer)).append(
			getString(R.string.miniStatement_disclaimer_feed_in, NumberFormats.DOLLAR_FORMAT.format(used))
		);
	}

	/**
	 * Only the value cell of the total row is set here. Its label comes from showChart,
	 * hideLoading2 or showFooter3.
	 */
	@Override public void showSaving(float used) {
		((TextView) findChildView(R.id.miniStatement_totalRowValue)).setText(NumberFormats.DOLLAR_FORMAT.format(used));
	}

	@Override public void showChart() {
		((TextView) findChildView(R.id.miniStatement_totalRowText)).setText(R.string.miniStatement_total_cost_asterisk);
	}

	@Override public void hideLoading2() {
		((TextView) findChildView(R.id.miniStatement_totalRowText)).setText(R.string.miniStatement_bought_so_far);
	}

	@Override public void showFooter3() {
		((TextView) findChildView(R.id.miniStatement_totalRowText)).setText(R.string.miniStatement_total_cost);
	}

	/**
	 * showNoUsage and hideUsage toggle the return button between VISIBLE and INVISIBLE.
	 */
	@Override public void showNoUsage() {
		findChildView(R.id.return_button).setVisibility(View.VISIBLE);
	}

	@Override public void hideUsage() {
		findChildView(R.id.return_button).setVisibility(View.INVISIBLE);
	}
/*---------------------------------------------------------------------------------------------------------------------
 * PRODUCT VIEW
 *-------------------------------------------------------------------------------------------------------------------*/

	@Override public void showProducts(List<? extends UsedProductP4> products) {
		// showProducts and showHistory fill the same credits container with different titles, and
		// showRecent and showUsed share the products-used container. Because the container clears
		// its rows first, the latest call replaces the earlier list.
		MiniStatementProductContainer productContainer = (MiniStatementProductContainer) findChildView(R.id.miniStatement_creditsAndRebates);

		// This unchecked cast turns the wildcard list into the List<UsedProductP4> parameter type
		// the container expects.
		productContainer.showProducts(
			getString(R.string.miniStatement_creditsTitle),
			(List<UsedProductP4>) products
		);

		findChildView(R.id.miniStatement_creditsAndRebates).setVisibility(View.VISIBLE);
	}

	@Override public void showRecent(List<? extends UsedProductP4> products) {
		MiniStatementProductContainer productContainer = (MiniStatementProductContainer) findChildView(R.id.miniStatement_products_used);

		productContainer.showProducts(
			getString(R.string.miniStatementP4_powerpacksUsedTitle_present),
			(List<UsedProductP4>) products
		);

		findChildView(R.id.miniStatement_products_used).setVisibility(View.VISIBLE);
	}

	@Override
	public void showHistory(List<? extends UsedProductP4> products) {
		MiniStatementProductContainer productContainer = (MiniStatementProductContainer) findChildView(R.id.miniStatement_creditsAndRebates);

		productContainer.showProducts(
				getString(R.string.miniStatement_creditsAndRebatesTitle),
				(List<UsedProductP4>) products
		);

		findChildView(R.id.miniStatement_creditsAndRebates).setVisibility(View.VISIBLE);
	}

	@Override public void showUsed(List<? extends UsedProductP4> products) {
		MiniStatementProductContainer productContainer = (MiniStatementProductContainer) findChildView(R.id.miniStatement_products_used);

		productContainer.showProducts(
			getString(R.string.miniStatementP4_powerpacksUsedTitle_past),
			(List<UsedProductP4>) products
		);

		findChildView(R.id.miniStatement_products_used).setVisibility(View.VISIBLE);
	}

/*---------------------------------------------------------------------------------------------------------------------
 * VIEW CLICK
 *-------------------------------------------------------------------------------------------------------------------*/
	@Override public void onClick(View view) {
		// Three buttons post events on the presenter's bus, carrying presenter.index where the
		// event takes one. Try again calls load directly.
		switch (view.getId()) {
			case R.id.dialog_close:   presenter.bus.post(new PageChanged(presenter.index)); break;
			case R.id.return_button:  presenter.bus.post(new EmptyEventB());                     break;
			case R.id.miniStatement_shopButton: presenter.bus.post(new SelectedIndexChanged(presenter.index)); break;
			case R.id.miniStatement_tryAgain:   presenter.load();                                       break;
			default: break;
		}
	}

/*---------------------------------------------------------------------------------------------------------------------
 * PRIVATE METHODS
 *-------------------------------------------------------------------------------------------------------------------*/
	public final void reportMismatch(String title, String period) {
		// When no key is stored this is null, and the string concatenation below writes "null".
		String key = preferences.getString("pref_device_key", null);

		crashReporting.recordException(new IllegalStateException(title + ":- Device key " + key + "; Billing period " + period));
	}

	/**
	 * Lazily creates the cache and memoises each id's view. Before the view exists, or after it is
	 * gone, this returns null without caching anything. An id missing from the layout stores null,
	 * so it is searched again on every call. Callers cast and use the result directly, so they
	 * must run while the view exists.
	 */
	public View findChildView(@IdRes int id) {
		if (viewCache == null) {
			viewCache = new HashMap<>();
		}

		View view = viewCache.get(id);

		if (view == null) {
			View root = getView();
			if (root == null)
				return null;

			view = root.findViewById(id);
			viewCache.put(id, view);
		}

		return view;
	}
}
