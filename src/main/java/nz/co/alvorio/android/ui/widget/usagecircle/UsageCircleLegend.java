/*
 * Shows a usage legend with three text values: used, paid and estimated. It also shows a ring icon
 * beside the used label, stroked in a given colour. The constructor inflates the layout into this
 * view, looks up the child views and then has the injected presenter wired in. Callers pass an
 * account through setAccount. The presenter then calls back through the UsageCircleLegendView
 * setters, which only write text or set the icon.
 */
package nz.co.alvorio.android.ui.widget.usagecircle;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.ColorRes;

import au.com.koganenergy.android.app.R;

import javax.inject.Inject;

import nz.co.alvorio.android.core.AlvorioApplication;
import nz.co.alvorio.android.model.AccountModel;
import nz.co.alvorio.android.ui.widget.overrides.LinearLayout;
import nz.co.alvorio.android.ui.widget.overrides.TextView;

import app.di.ViewHolderModule;
import app.ui.usagecircle.UsageCircleLegendModel;
import app.ui.usagecircle.UsageCircleLegendView;

public class UsageCircleLegend extends LinearLayout implements UsageCircleLegendView {


    public TextView estimatedText;
    public TextView usedText;
    public TextView paidText;
    public TextView usedLabel;
    public View estimatedContainer;
    public View paidContainer;

    /**
     * Set only by the injection in the constructor, so in edit mode it stays null.
     */
    @Inject public UsageCircleLegendModel presenter;

    public UsageCircleLegend(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_HORIZONTAL);
        // Passing this view as the root attaches the inflated children to it, so this must come
        // before the findViewById calls below or they would return null.
        LayoutInflater.from(getContext()).inflate(R.layout.widget_usage_legend, this);

        estimatedText = findViewById(R.id.usageLegend_est);
        estimatedContainer = findViewById(R.id.usageLegend_est_container);
        usedText = findViewById(R.id.usageLegend_used);
        usedLabel = findViewById(R.id.usageLegend_usedLabel);
        paidText = findViewById(R.id.usageLegend_paid);
        paidContainer = findViewById(R.id.usageLegend_paid_container);

        // Skipped when the view is in edit mode, such as in a layout preview.
        if(!isInEditMode()) {
            ((AlvorioApplication) context.getApplicationContext()).apiComponent.createUsageCircleLegend(new ViewHolderModule(this)).inject(this);
        }
    }

    /**
     * Needs the injected presenter, so it must not be called in edit mode.
     */
    public void setAccount(AccountModel account) {
        presenter.setAccount(account);
    }

    /**
     * The colourRes argument is a colour resource id, resolved with getColor, not a colour value.
     */
    @Override public void setUsedColour(@ColorRes int colourRes) {
        // mutate gives this label its own drawable state, so changing the stroke does not change
        // other uses of the same drawable resource. The cast requires the resource to inflate to a
        // GradientDrawable.
        GradientDrawable bg = (GradientDrawable) getContext().getDrawable(R.drawable.ic_usage_key_used).mutate();
        bg.setStroke(getResources().getDimensionPixelSize(R.dimen.balanceKeyCircleStrokeWidth), getContext().getColor(colourRes));
        usedLabel.setCompoundDrawablesWithIntrinsicBounds(bg, null, null, null);
    }

    @Override public void setUsedText(String s) {
        usedText.setText(s);
    }

    @Override public void setPaidText(String s) {
        paidText.setText(s);
    }

    @Override public void setEstimatedText(String s) {
        estimatedText.setText(s);
    }
}
