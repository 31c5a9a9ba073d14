/*
 * Stores the dependencies of the product dollars dialog and handles its amount-chosen callback by
 * setting the hasSeenWalkthroughP4 flag on the shared application state, then calling the view's
 * onPause. Formatter, product, shopping cart and product interactor are only stored.
 */
package app.presenter2;

import app.core.state.ApplicationState;
import app.display.UnitLabelSource;
import app.presenter.PeriodRepositoryHolder;
import app.presenter.PeriodRepositoryHolder.PeriodListener;
import app.ui.contract.ShopView;
import nz.co.alvorio.android.core.ShoppingCart;
import nz.co.alvorio.android.model.Product;
import nz.co.alvorio.android.ui.dialog.ProductDollarsDialogFragment.AmountListener;

/**
 * Presenter for the product dollars dialog.
 */
public class ProductDollarsPresenter implements AmountListener, PeriodListener {

	public final ShopView view;
	public final UnitLabelSource formatter;
	public final Product product;
	public final ShoppingCart shoppingCart;
	public final ApplicationState state;
	public final PeriodRepositoryHolder productInteractor;

	public ProductDollarsPresenter(final ShopView view, final UnitLabelSource formatter, final Product product, final ShoppingCart shoppingCart, final ApplicationState state, final PeriodRepositoryHolder productInteractor) {
		this.view = view;
		this.formatter = formatter;
		this.product = product;
		this.shoppingCart = shoppingCart;
		this.state = state;
		this.productInteractor = productInteractor;
	}

	@Override
	public void onAmountChosen() {
		// Written on the shared state object, so any holder of the same ApplicationState sees the
		// flag.
		this.state.hasSeenWalkthroughP4 = true;
		this.view.onPause();
	}
}
