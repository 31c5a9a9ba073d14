/*
 * A scrolling bubble that lists powerpacks, each as a semibold name line followed by a line with
 * its dollar price and a day-month date. The constructor builds one centred vertical LinearLayout
 * as the ScrollView's single child, and setPowerpacks refills that layout.
 */
package nz.co.alvorio.android.ui.dashboard.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import au.com.koganenergy.android.app.R;

import java.util.Date;
import java.util.List;

import app.core.state.NumberFormats;
import app.core.constants.DateUtils2;

import nz.co.alvorio.android.model.Powerpack;

public class PowerpackBubble extends ScrollView {
    public LinearLayout content;

    public PowerpackBubble(Context context, AttributeSet attrs) {
        super(context, attrs);

        // A ScrollView takes only one direct child, so every line goes into this layout rather
        // than into the bubble itself.
        content = new LinearLayout(getContext());
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
        content.setLayoutParams(
                new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.WRAP_CONTENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT
                )
        );
        addView(content);
        setBackgroundResource(R.drawable.bkg_powerpack_bubble);
    }

    public void setPowerpacks(List<Powerpack> model) {
        // Clearing first makes each call replace the previous list, and an empty list leaves the
        // bubble blank.
        content.removeAllViews();
        for (Powerpack powerpack : model) {
            String name = powerpack.name;
            TextView nameView = new nz.co.alvorio.android.ui.widget.overrides.TextView(getContext(), null,
                    R.style.SemiboldFontHighEmphasis);
            nameView.setGravity(Gravity.CENTER_HORIZONTAL);
            nameView.setText(name);
            nameView.setTextColor(getContext().getColor(R.color.high_emphasis_text_on_light_background));
            content.addView(nameView);

            float price = powerpack.price;
            // The date shown is the powerpack's startDate, formatted as day and month.
            Date expires = powerpack.startDate;
            nz.co.alvorio.android.ui.widget.overrides.TextView descView = new nz.co.alvorio.android.ui.widget.overrides.TextView(getContext(),
                    null, R.style.RegularFontHighEmphasis);
            descView.setTextColorResource(R.color.high_emphasis_text_on_light_background);
            // getDimension already returns pixels, so the size is applied with COMPLEX_UNIT_PX to
            // avoid scaling it a second time.
            descView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.callout));
            descView.setGravity(Gravity.CENTER_HORIZONTAL);
            // The price and the date fill the description string's formatting arguments in that
            // order.
            descView.setFormattedText(R.string.powerpack_bubble_description_p4,
                    NumberFormats.dollarFormat.format(price),
                    DateUtils2.formatDayMonth(expires)
            );
            content.addView(descView);
        }
    }
}
