/*
 * Rates table for flat-rate plans that adds a header with a title, a tagline and a product image
 * above the table from YourRatesTableView. The constructor injects a Picasso instance, reads the
 * title and a subtitle format from styled attributes, and inserts the header as the first child.
 * showProduct2 lets the base class fill the table, then builds the tagline from subtitleFormat.
 * When a product is given, it bolds the product's name and discount and loads its image, falling
 * back to a placeholder on failure.
 */
package nz.co.alvorio.android.ui.rates;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import au.com.koganenergy.android.app.R;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import app.client.shared.core.AttrStyleables;
import app.core.state.NumberFormats;
import q.a.a.a.v.rates.YourRatesTableView;

import nz.co.alvorio.android.core.AlvorioApplication;
import nz.co.alvorio.android.model.Product;
import nz.co.alvorio.android.model.Rates;

public class YourRatesFlatTableView extends YourRatesTableView {
    public ImageView imageView;
    public Picasso picasso;
    public String subtitleFormat;
    public TextView taglineView;
    public String title;
    public TextView titleView;

    public YourRatesFlatTableView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        AlvorioApplication alvorioApplication = (AlvorioApplication) context.getApplicationContext();
        alvorioApplication.apiComponent.injectYourRatesFlatTable(this);
        TypedArray obtainStyledAttributes = context.getTheme().obtainStyledAttributes(attributeSet, AttrStyleables.YourRatesFlatTableView, 0, 0);
        // The reads sit in a try block so the TypedArray is recycled even if one throws; index 1
        // holds the title and index 0 the subtitle format.
        try {
            this.title = obtainStyledAttributes.getString(1);
            this.subtitleFormat = obtainStyledAttributes.getString(0);
        } finally {
            obtainStyledAttributes.recycle();
        }
        // Index 0 places the header above the table rows the base class already holds.
        addView(LayoutInflater.from(context).inflate(R.layout.rates_header_bold_with_captions, null), 0);
        this.titleView = (TextView) findViewById(R.id.title);
        this.titleView.setText(this.title);
        this.taglineView = (TextView) findViewById(R.id.tagline);
        this.imageView = (ImageView) findViewById(R.id.image);
        setIsFlatRates(true);
    }

    @Override
    public void showProduct2(String[] strArr, Rates[] ratesArr, Product product, String str) {
        super.showProduct2(strArr, ratesArr, product, str);
        if (product != null) {
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
            // With a product, the format gets three arguments: the product name, the discount
            // formatted by trimmedDecimalFormat, and the passed string.
            spannableStringBuilder.append(String.format(this.subtitleFormat, new Object[]{product.getName(), NumberFormats.trimmedDecimalFormat.format(product.getPercentageDiscount()), str}));
            int indexOf = spannableStringBuilder.toString().indexOf(product.getName());
            int length = product.getName().length() + indexOf;
            spannableStringBuilder.setSpan(new StyleSpan(1), indexOf, length, 0);
            length = spannableStringBuilder.toString().indexOf(NumberFormats.trimmedDecimalFormat.format(product.getPercentageDiscount()));
            // The extra 1 widens the bold span one character past the number; for example,
            // discount text "15" found at index 20 gives a span from 20 to 23, covering "15" and
            // the character after it.
            int length2 = (NumberFormats.trimmedDecimalFormat.format(product.getPercentageDiscount()).length() + length) + 1;
            spannableStringBuilder.setSpan(new StyleSpan(1), length, length2, 0);
            this.taglineView.setText(spannableStringBuilder);
            this.picasso.load(product.getImageUrl()).into(this.imageView, new Callback() {
                @Override
                public void onError() {
                    // On load failure the image falls back to the vector placeholder, themed with
                    // the view's context theme.
                    YourRatesFlatTableView.this.imageView.setImageDrawable(VectorDrawableCompat.create(YourRatesFlatTableView.this.getResources(), R.drawable.product_icon_placeholder, YourRatesFlatTableView.this.getContext().getTheme()));
                }

                @Override
                public void onSuccess() {
                }
            });
            this.imageView.setVisibility(0);
            return;
        }
        // Without a product the same format gets only one argument, the passed string, and no
        // image is loaded.
        this.taglineView.setText(String.format(this.subtitleFormat, new Object[]{str}));
    }

    @Override
    public void onEdit() {
        this.taglineView.setVisibility(8);
    }

    @Override
    public void setTitle(String str) {
        this.titleView.setText(str);
    }

    @Override
    public void setTitle(int i) {
        this.titleView.setText(i);
    }
}
