package app.ui.dailyusage.controls;

import android.view.View;

import nz.co.alvorio.android.ui.dailyusage.DailyUsageGraphAdapter;

/**
 * Forwards a bar tap to the holder's onClick callback, passing the value from holder.getAdapterPosition().
 */
public final class GraphAdapterItemClickListener implements View.OnClickListener {
    public final DailyUsageGraphAdapter.BarViewHolder holder;

    public GraphAdapterItemClickListener(DailyUsageGraphAdapter.BarViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        DailyUsageGraphAdapter.BarViewHolder holder = this.holder;
        holder.getOnClick().invoke(holder.getAdapterPosition());
    }
}
