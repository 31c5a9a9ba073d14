/*
 * Shows one row per Rates entry: description, an optional meter number, units, and three rate
 * columns. Each column joins its inclusive values with line breaks using twoDecimalFormat. It
 * shows "-" when a column has no values and appends "*" when it has more than one. With flatRate
 * set, the first and third columns are hidden, leaving only the middle one.
 */
package q.a.a.a.v.rates;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import au.com.koganenergy.android.app.R;

import nz.co.alvorio.android.model.Rate;
import nz.co.alvorio.android.model.Rates;

import app.core.state.NumberFormats;
import app.analytics.AppUtilsKt;

public class RatesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

  public final Rates[] rates;
  public final boolean flatRate;

  public RatesAdapter(Rates[] rates, boolean flatRate) {
    this.rates = rates;
    this.flatRate = flatRate;
  }

  @Override
  public int getItemCount() {
    // One row per array element; an empty array gives an empty list.
    return rates.length;
  }

  @Override
  public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
    // The cast holds because onCreateViewHolder only ever creates RatesViewHolder.
    RatesViewHolder ratesViewHolder = (RatesViewHolder) holder;
    Rates rates = this.rates[position];

    ratesViewHolder.description.setText(rates.getDescription());

    ratesViewHolder.meterNumber.setText(rates.getMeterNumber());
    // TextUtils.isEmpty is true for both null and "", so in either case the view is removed from
    // layout instead of leaving a blank gap.
    ratesViewHolder.meterNumber.setVisibility(
        TextUtils.isEmpty(rates.getMeterNumber()) ? View.GONE : View.VISIBLE);

    ratesViewHolder.units.setText(rates.getUnits());

    // Requires at least three Rate entries; fewer throw ArrayIndexOutOfBoundsException at the
    // first missing index.
    Rate[] r = rates.getRates();
    // For example, no inclusive values show "-", one value shows a single formatted line, and two
    // values show two lines followed by "*".
    ratesViewHolder.rate1.setText(r[0].getInclusive().length == 0 ? "-"
        : AppUtilsKt.joinFormatted("\n", r[0].getInclusive(), NumberFormats.twoDecimalFormat));
    if (r[0].getInclusive().length > 1) {
      // append adds the star after the last joined line, so it marks the whole cell and not a
      // single value.
      ratesViewHolder.rate1.append("*");
    }

    ratesViewHolder.rate2.setText(r[1].getInclusive().length == 0 ? "-"
        : AppUtilsKt.joinFormatted("\n", r[1].getInclusive(), NumberFormats.twoDecimalFormat));
    if (r[1].getInclusive().length > 1) {
      ratesViewHolder.rate2.append("*");
    }

    ratesViewHolder.rate3.setText(r[2].getInclusive().length == 0 ? "-"
        : AppUtilsKt.joinFormatted("\n", r[2].getInclusive(), NumberFormats.twoDecimalFormat));
    if (r[2].getInclusive().length > 1) {
      ratesViewHolder.rate3.append("*");
    }
    // Visibility is reset on every bind because holders are recycled between rows; rate2 is never
    // hidden.
    ratesViewHolder.rate1.setVisibility(flatRate ? View.GONE : View.VISIBLE);
    ratesViewHolder.rate3.setVisibility(flatRate ? View.GONE : View.VISIBLE);
  }

  @NonNull
  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    // attachToRoot is false because RecyclerView attaches the row itself.
    return new RatesViewHolder(LayoutInflater.from(parent.getContext())
        .inflate(R.layout.row_rates, parent, false));
  }

  /**
   * Looks up the six row views once per inflated row, so binding does no view lookups.
   */
  public static class RatesViewHolder extends RecyclerView.ViewHolder {

    public final TextView description;
    public final TextView meterNumber;
    public final TextView units;
    public final TextView rate1;
    public final TextView rate2;
    public final TextView rate3;

    public RatesViewHolder(View itemView) {
      super(itemView);
      description = itemView.findViewById(R.id.description);
      meterNumber = itemView.findViewById(R.id.meter_number);
      units = itemView.findViewById(R.id.units);
      rate1 = itemView.findViewById(R.id.rate1);
      rate2 = itemView.findViewById(R.id.rate2);
      rate3 = itemView.findViewById(R.id.rate3);
    }
  }
}
