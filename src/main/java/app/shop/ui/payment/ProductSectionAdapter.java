/*
 * Presents products grouped by product type as one flat, sectioned list. The sections list holds
 * (type, products) pairs in display order. Every lookup walks it from the start, summing section
 * sizes to translate between flat positions, section indexes and items. No totals are cached, so
 * edits to sections show up on the next query. Rows are ProductListItemView instances, and headers
 * and pinned headers take their text from setSectionTitle.
 */
package app.shop.ui.payment;

import android.content.Context;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import au.com.koganenergy.android.app.R;

import java.util.ArrayList;
import java.util.List;

import nz.co.alvorio.android.model.Product;
import nz.co.alvorio.android.model.ProductType;
import nz.co.alvorio.android.ui.widget.ProductItem;
import widget.list.SectionAdapter;

public class ProductSectionAdapter extends SectionAdapter {
    /**
     * Filled by callers; the size of each pair's list sets how many flat positions its section
     * covers.
     */
    public final List<Pair<ProductType, List<Product>>> sections = new ArrayList<>();
    public final Context context;
    public final ProductItem.ProductItemListener productItemListener;


    public ProductSectionAdapter(Context context, ProductItem.ProductItemListener productItemListener) {

        this.context = context;
        this.productItemListener = productItemListener;
    }

    @Override
    public void bindView(View view, int position, boolean hasHeader) {
        TextView header = (TextView) view.findViewById(R.id.header);
        if (hasHeader) {
            header.setVisibility(View.VISIBLE);
            // Expects a position below getCount: past the end, getSectionForPosition gives -1 and
            // the array index throws.
            setSectionTitle(header, getSections()[getSectionForPosition(position)]);
        } else {
            header.setVisibility(View.GONE);
        }
    }

    @Override
    public void bindPinnedSection(View view, int position, int alphaAsInt) {
        setSectionTitle((TextView) view, getSections()[getSectionForPosition(position)]);
    }

    @Override
    public View obtainView(int position, View convertView, ViewGroup parent) {
        ProductListItemView productListItemView = null;
        // A recycled view is assumed to be a ProductListItemView from this adapter. The listener
        // is set again before binding, so a reused row keeps the current one.
        if (convertView != null) {
            productListItemView = (ProductListItemView) convertView;
        } else {
            productListItemView = new ProductListItemView(context);
        }
        productListItemView.setProductItemListener(productItemListener);
        productListItemView.setProduct(getItem(position));
        return productListItemView;
    }

    @Override
    public Product getItem(int position) {
        int currentSectionFirstItem = 0;
        for (int i1 = 0; i1 < sections.size(); i1++) {
            // With sizes [3, 2], position 4 fails the first range 0..2, so the start moves to 3
            // and the second section's item 4 - 3 = 1 is returned.
            if (position >= currentSectionFirstItem && position < currentSectionFirstItem + sections.get(i1).second.size()) {
                return sections.get(i1).second.get(position - currentSectionFirstItem);
            }
            // Calculate the next section
            currentSectionFirstItem += sections.get(i1).second.size();
        }
        // Positions past the end, and negative ones, give null.
        return null;
    }

    @Override
    public ProductType[] getSections() {
        int length = sections.size();
        ProductType[] paymentMethodTypes = new ProductType[length];
        for (int i = 0; i < length; i++) {
            paymentMethodTypes[i] = sections.get(i).first;
        }
        return paymentMethodTypes;
    }

    public final void setSectionTitle(TextView sectionTitle, ProductType type) {
        String resourceName = String.format("%s_%s", ProductType.class.getSimpleName(), type == null ? null : type.name());
        // String resource named after the enum, e.g. ProductType_<NAME>; 0 when missing
        int sectionName = type == null ? 0 : context.getResources().getIdentifier(resourceName, "string", context.getPackageName());
        String sectionNameResolved;
        if (type == null) {
            sectionNameResolved = null;
        } else {
            // getIdentifier returns 0 when no string resource has that name, so the raw enum name
            // is shown instead; a null type clears the text.
            if (sectionName != 0) {
                sectionNameResolved = context.getResources().getString(sectionName);

            } else {
                sectionNameResolved = type.name();
            }
        }
        sectionTitle.setText(sectionNameResolved);
    }

    @Override
    public int getCount() {
        int count = 0;
        for (int i1 = 0; i1 < sections.size(); i1++) {
            count += sections.get(i1).second.size();
        }
        return count;
    }

    @Override
    public int getPositionForSection(int sectionIndex) {
        // Out-of-range indexes are clamped, so with sizes [3, 2] index 5 becomes 1 and the method
        // returns 3.
        if (sectionIndex < 0) sectionIndex = 0;
        if (sectionIndex >= sections.size()) {
            sectionIndex = sections.size() - 1;
        }
        int firstSectionItem = 0;
        for (int i = 0; i < sections.size(); i++) {
            if (sectionIndex == i) {
                return firstSectionItem;
            }
            firstSectionItem += sections.get(i).second.size();
        }
        // Reached only when there are no sections, since the clamp then leaves -1 and the loop
        // never runs.
        return 0;
    }

    @Override
    public int getSectionForPosition(int position) {
        int currentSectionFirstItem = 0;
        for (int i = 0; i < sections.size(); i++) {
            if (position >= currentSectionFirstItem && position < currentSectionFirstItem + sections.get(i).second.size()) {
                return i;
            }
            currentSectionFirstItem += sections.get(i).second.size();
        }
        // -1 marks a position outside every section.
        return -1;
    }

    @Override
    public long getItemId(int position) {
        // Ids follow the flat position, not the product, so they change when sections change.
        return position;
    }
}
