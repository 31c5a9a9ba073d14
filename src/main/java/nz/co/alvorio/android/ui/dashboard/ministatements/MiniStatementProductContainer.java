/*
 * A FrameLayout that inflates a titled group into itself and lists one row per product, showing
 * the product's name and dollar-formatted price. showProducts wraps its arguments in
 * ProductsUsedData and keeps that as presenter. It then sets the title, removes any old rows, adds
 * the new rows and hides the divider of the row added last.
 */
package nz.co.alvorio.android.ui.dashboard.ministatements;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import au.com.koganenergy.android.app.R;

import java.util.List;

import app.ui.contract.TitleView;
import app.presenter2.ProductsUsedData;
import app.core.state.NumberFormats;

import nz.co.alvorio.android.model.ministatement.UsedProductP4;
import nz.co.alvorio.android.ui.widget.overrides.FrameLayout;
import nz.co.alvorio.android.ui.widget.overrides.TextView;

public class MiniStatementProductContainer extends FrameLayout implements TitleView {

	public ProductsUsedData presenter;
	public TextView titleView;
	public ViewGroup productsContainer;
	/**
	 * While rows are added this holds the most recent row's divider.
	 */
	public View divider = null;

	public MiniStatementProductContainer(Context context, AttributeSet attrs) {
		super(context, attrs);

		// With this as the root, the group layout's children are attached directly to the
		// container.
		LayoutInflater.from(context).inflate(R.layout.ministatement_product_type_group, this);

		titleView = findViewById(R.id.miniStatement_product_group_title);
		productsContainer = findViewById(R.id.miniStatement_products);
	}

	public void showProducts(String title, List<UsedProductP4> usedProducts) {
		ProductsUsedData data = new ProductsUsedData(this, title, usedProducts);
		presenter = data;
		setTitle(title);

		((MiniStatementProductContainer) data.view).productsContainer.removeAllViews();
		// The list and the target container are read back from data, whose view is cast to this
		// class.
		for (UsedProductP4 product : data.usedProducts) {
			String name = product.getName();
			float price = product.getPrice();
			MiniStatementProductContainer container = (MiniStatementProductContainer) data.view;

			// attachToRoot is false so the row gets the container's layout params, and it is added
			// explicitly below.
			View row = LayoutInflater.from(container.getContext())
				.inflate(R.layout.widget_ministatement_row_p4, container, false);
			((TextView) row.findViewById(R.id.miniStatement_product_name)).setText(name);
			((TextView) row.findViewById(R.id.miniStatement_product_price)).setText(NumberFormats.DOLLAR_FORMAT.format(price));
			// This is overwritten on every row, so after the loop it points at the last row's
			// divider.
			container.divider = row.findViewById(R.id.miniStatement_divider);
			container.productsContainer.addView(row);
		}

		// The last row shows no divider
		View lastDivider = ((MiniStatementProductContainer) data.view).divider;
		// With an empty list no row is added, so divider still holds the value from an earlier
		// call, or null on the first call.
		if (lastDivider != null) {
			lastDivider.setVisibility(View.GONE);
		}
	}

	@Override
	public void setTitle(String title) {
		titleView.setText(title);
	}
}
