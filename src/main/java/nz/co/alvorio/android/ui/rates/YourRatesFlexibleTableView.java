/*
 * Rates table for flexible plans whose header shows a title and three month labels above the table
 * from YourRatesTableView. The title comes from a styled attribute, and the header is inserted as
 * the first child. showProduct2 lets the base class fill the rows, then makes the view visible and
 * copies the first three labels into the header.
 */
package nz.co.alvorio.android.ui.rates;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import au.com.koganenergy.android.app.R;

import nz.co.alvorio.android.model.Product;
import nz.co.alvorio.android.model.Rates;

import app.client.shared.core.AttrStyleables;
import q.a.a.a.v.rates.YourRatesTableView;

public class YourRatesFlexibleTableView extends YourRatesTableView {
    public TextView month1View;
    public TextView month2View;
    public TextView month3View;
    public String title;
    public TextView titleView;

    public YourRatesFlexibleTableView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        TypedArray obtainStyledAttributes = context.getTheme().obtainStyledAttributes(attributeSet, AttrStyleables.YourRatesFlexibleTableView, 0, 0);
        try {
            // Only index 0 is read here; the array is recycled in finally so it is released even
            // if the read fails.
            this.title = obtainStyledAttributes.getString(0);
        } finally {
            obtainStyledAttributes.recycle();
        }
        // Inserting at index 0 puts the header above the rows already added by the base class.
        addView(LayoutInflater.from(context).inflate(R.layout.rates_header, null), 0);
        this.titleView = (TextView) findViewById(R.id.title);
        this.titleView.setText(this.title);
        this.month1View = (TextView) findViewById(R.id.month1);
        this.month2View = (TextView) findViewById(R.id.month2);
        this.month3View = (TextView) findViewById(R.id.month3);
        setIsFlatRates(false);
    }

    @Override
    public void onEdit() {
    }

    @Override
    public void setTitle(String str) {
        this.titleView.setText(str);
    }

    @Override
    public void setTitle(int i) {
        this.titleView.setText(i);
    }

    @Override
    public void showProduct2(String[] strArr, Rates[] ratesArr, Product product, String str) {
        // strArr must hold at least three entries; the first three fill the month columns in order
        // and any further entries are ignored here.
        super.showProduct2(strArr, ratesArr, product, str);
        setVisibility(0);
        this.month1View.setText(strArr[0]);
        this.month2View.setText(strArr[1]);
        this.month3View.setText(strArr[2]);
    }
}
