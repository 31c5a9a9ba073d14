/*
 * RecyclerView adapter that shows one text row for each ThirdPartyLibrary, in list order.
 * onCreateViewHolder inflates a row and wraps it in a LicenceViewHolder; onBindViewHolder writes
 * the library name into the row and attaches a LicenceClickListener, which uses this adapter's
 * analytics and licenceView fields when the row is tapped.
 */
package app.legal;

import kotlin.jvm.internal.Intrinsics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import au.com.koganenergy.android.app.R;

import java.util.List;

import app.analytics.AnalyticsTracker;


public final class LicenceListAdapter extends RecyclerView.Adapter
{
    @Override
    public int getItemCount()
    {
        // The count comes straight from the stored list reference, so an empty list gives no rows.
        return licences.size();
    }

    @Override
    public void onBindViewHolder(
        final RecyclerView.ViewHolder viewHolder, final int position)
    {
        final LicenceViewHolder holder = (LicenceViewHolder)viewHolder;
        Intrinsics.checkNotNullParameter(holder, "holder");
        final ThirdPartyLibrary licence = licences.get(position);
        final String name = licence.name;
        final TextView textView = (nz.co.alvorio.android.ui.widget.overrides.TextView)holder.view.findViewById(R.id.text);
        Intrinsics.checkNotNullExpressionValue(textView, "holder.view.text");
        textView.setText(name);
        // A new listener is attached on every bind and replaces the one left by a recycled row, so
        // a tap always reports the licence at the latest bound position.
        holder.view.setOnClickListener(new LicenceClickListener(this, name, licence));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType)
    {
        Intrinsics.checkNotNullParameter(parent, "parent");

        // attachToRoot is false because RecyclerView adds the row to the parent itself; the parent
        // is still passed so that layout params are taken from it.
        final View view = LayoutInflater
            .from(parent.getContext())
            .inflate(au.com.koganenergy.android.app.R.layout.item_simple_text, parent, false);

        Intrinsics.checkNotNullExpressionValue(view, "view");
        return new LicenceViewHolder(view);
    }

    public LicenceListAdapter(final AnalyticsTracker analytics, final LicenceView licenceView, final List<ThirdPartyLibrary> licences)
    {
        super();
        this.analytics = analytics;
        this.licenceView = licenceView;
        this.licences = licences;
    }

    public final AnalyticsTracker        analytics;
    public final LicenceView             licenceView;
    public final List<ThirdPartyLibrary> licences;

    public static final class LicenceViewHolder extends RecyclerView.ViewHolder
    {
        public LicenceViewHolder(final View view)
        {
            super(view);
            Intrinsics.checkNotNullParameter(view, "view");
            this.view = view;
        }

        public final View view;
    }
}
