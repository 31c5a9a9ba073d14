package nz.co.alvorio.android.ui.dashboard.insightslegend;

import android.content.Context;
import android.util.AttributeSet;

import au.com.koganenergy.android.app.R;

import java.util.HashMap;

import nz.co.alvorio.android.ui.widget.overrides.RelativeLayout;

import app.insights.InsightsLegendView;

public final class InsightsLegendButton extends RelativeLayout {
  public HashMap cache;
  public InsightsLegendView legendView;

  public InsightsLegendButton(Context context, AttributeSet attrs) {
    super(context, attrs);

    // The id is set after super, so it replaces any id the layout XML gives this view.
    this.setId(R.id.insightsKeyView);
    Context viewContext = this.getContext();
    this.legendView = new InsightsLegendView(viewContext);
  }
}
