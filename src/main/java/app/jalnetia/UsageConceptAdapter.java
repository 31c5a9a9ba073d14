/*
 * Shows one row per ConceptPeriod. Each row has a coloured dot picked from the bin_colours array,
 * the display name, the concept's time buckets one per line, and its total formatted with the kwh
 * string. update swaps in the caller's list and asks for a full rebind, and each row's views are
 * looked up once in ConceptViewHolder.
 */
package app.jalnetia;

import android.content.Context;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.util.text.Values;

import au.com.koganenergy.android.app.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import nz.co.alvorio.android.model.jalnetia.ConceptPeriod;

public class UsageConceptAdapter extends RecyclerView.Adapter
{
    public final Context context;
    public List<ConceptPeriod> concepts = new ArrayList<>();

    public UsageConceptAdapter(Context context) {
        this.context = context;
    }

    public void update(List<ConceptPeriod> concepts) {
        // Keeps the caller's list itself rather than a copy; notifyDataSetChanged then rebinds
        // every visible row.
        this.concepts = concepts;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount()
    {
        return this.concepts.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
    {
        UsageConceptAdapter.ConceptViewHolder ch = (UsageConceptAdapter.ConceptViewHolder)holder;
        ConceptPeriod concept = (ConceptPeriod)this.concepts.get(position);
        ch.conceptNameView.setText(concept.getDisplayName());
        int colorIndex = concept.getColorIndex();
        // Only indices inside bin_colours get a dot; for a negative or too-large index, the icon
        // is left as it was.
        if (colorIndex >= 0 && colorIndex < this.context.getResources().getIntArray(R.array.bin_colours).length) {
            ImageView iconView = ch.iconView;
            int size = this.context.getResources().getDimensionPixelSize(R.dimen.jalneTiaBinCircleSize);
            // A circle sized to jalneTiaBinCircleSize in both directions.
            ShapeDrawable drawable = new ShapeDrawable(new OvalShape());
            drawable.setIntrinsicHeight(size);
            drawable.setIntrinsicWidth(size);
            drawable.getPaint().setColor(this.context.getResources().getIntArray(R.array.bin_colours)[colorIndex]);
            iconView.setImageDrawable(drawable);
        }

        List<String> bins = concept.getBuckets();
        StringBuilder builder = new StringBuilder();
        // Joins the buckets with a newline after each and trims the trailing one, so ["a", "b"]
        // shows as two lines and an empty list shows nothing.
        Iterator str = bins.iterator();

        while(str.hasNext()) {
            String s = (String)str.next();
            builder.append(s);
            builder.append("\n");
        }

        ch.bucketsView.setText(builder.toString().trim());
        // The total is boxed as a Float to fill the kwh format string.
        ch.usageView.setText(ch.usageView.getResources().getString(R.string.kwh, new Object[]{Float.valueOf(concept.getConceptTotal())}));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates the row_smart_tariff_bin layout for every row, since viewType is not consulted.
        View view = Values.layout_inflater_inflate(parent, R.layout.row_smart_tariff_bin, parent, false);
        return new UsageConceptAdapter.ConceptViewHolder(view);
    }

    public static class ConceptViewHolder extends RecyclerView.ViewHolder
    {
        public final ImageView iconView;
        public final TextView conceptNameView;
        public final TextView bucketsView;
        public final TextView usageView;

        public ConceptViewHolder(View itemView) {
            super(itemView);
            this.iconView = (ImageView) itemView.findViewById(R.id.concept_icon);
            this.conceptNameView = (TextView) itemView.findViewById(R.id.concept);
            // The time view's id is taken from a fully qualified R class rather than the imported
            // one.
            this.bucketsView = (TextView) itemView.findViewById(au.com.koganenergy.android.app.R.id.time);
            this.usageView = (TextView) itemView.findViewById(R.id.usage);
        }
    }
}
