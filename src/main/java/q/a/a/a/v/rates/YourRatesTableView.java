/*
 * Compound view that inflates the rates table layout and shows Rates rows through a RatesAdapter.
 * It switches its disclaimer on and off from ProductDetailView callbacks. setIsFlatRates must be
 * called before showProduct2, because the adapter copies the flag when it is created. onClose
 * reads the current flag. Subclasses supply both setTitle overloads.
 */
package q.a.a.a.v.rates;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.StringRes;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import au.com.koganenergy.android.app.R;

import nz.co.alvorio.android.model.Product;
import nz.co.alvorio.android.model.Rates;
import nz.co.alvorio.android.ui.widget.overrides.LinearLayout;

import app.ui.contract.ProductDetailView;
import app.ui.product.item.DividerItemDecoration;

public abstract class YourRatesTableView extends LinearLayout implements ProductDetailView {

  public RecyclerView recyclerView;
  public View disclaimerView;
  public boolean flatRates;

  public YourRatesTableView(Context context, AttributeSet attrs) {
    super(context, attrs);

    // Attached to this view, so the lookups below find the inflated children during the same
    // constructor.
    LayoutInflater.from(context).inflate(R.layout.view_your_rates_table, this, true);

    setOrientation(VERTICAL);

    recyclerView = findViewById(R.id.rates_recyclerview);
    disclaimerView = findViewById(R.id.rates_change_disclaimer);

    // Vertical and not reversed, so rows appear in array order from top to bottom.
    recyclerView.setLayoutManager(new LinearLayoutManager(context, VERTICAL, false));

    // The second argument is passed to DividerItemDecoration as false.
    recyclerView.addItemDecoration(new DividerItemDecoration(context, false));
  }

  @Override
  public void onDone() {
    disclaimerView.setVisibility(GONE);
  }

  @Override
  public void showProduct2(String[] subtitles, Rates[] details,
      Product product, String note) {

    setVisibility(VISIBLE);

    // A new adapter is built on each call; the note, subtitles and product arguments are not used
    // here.
    recyclerView.setAdapter(new RatesAdapter(details, flatRates));
  }

  @Override
  public void onClose() {

    // Flat rates hide the disclaimer; other rates show it.
    disclaimerView.setVisibility(flatRates ? GONE : VISIBLE);
  }

  @Override
  public void onBuy() {
    setVisibility(GONE);
  }

  @Override
  public void showLoaded() {
    disclaimerView.setVisibility(VISIBLE);
  }

  /**
   * Vanilla accounts get the rates disclaimer from the screen, so the table's own one is hidden.
   */
  @Override
  public void applyVanillaStyle() {
    disclaimerView.setVisibility(GONE);
  }

  /**
   * Affects only adapters built later by showProduct2, and disclaimer visibility on the next
   * onClose.
   */
  public void setIsFlatRates(boolean flat) {
    this.flatRates = flat;
  }

  @Override
  public abstract void setTitle(String title);

  /**
   * Resource id overload; like the String version, each subclass has to implement it.
   */
  public abstract void setTitle(@StringRes int title);
}
