/*
 * Legend strip for the insights graph: a layout inflated into this LinearLayout whose rows are
 * shown, hidden, relabelled and tinted through the ColourPickerView callbacks. setAccount drives
 * those callbacks through the injected presenter's view, choosing one of two row sets from the
 * account's experience string, then tinting the used-row icon with the colour of the scheme the
 * presenter's factory returns for that account. Child views are looked up once and cached by id in
 * findLegendView, and the presenter must be set before setAccount or getPresenter is called.
 */
package app.insights;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.View;

import au.com.koganenergy.android.app.R;

import java.util.HashMap;

import app.ui.contract.ColourPickerView;
import app.di.ColouredUsageFactory;
import app.presenter2.ColouredUsageListPresenter;
import app.ui.colour.SimpleColourScheme;

import nz.co.alvorio.android.core.AlvorioApplication;
import nz.co.alvorio.android.model.AccountModel;
import nz.co.alvorio.android.ui.widget.overrides.LinearLayout;
import nz.co.alvorio.android.ui.widget.overrides.TextView;


public final class InsightsLegendView extends LinearLayout implements ColourPickerView
{
    public InsightsLegendView(final Context context)
    {
        super(context);
        // The layout is inflated first so that findLegendView can resolve the legend rows by id.
        View.inflate(getContext(), R.layout.view_insights_graph_legend, this);
        // Injection is skipped in layout-editor preview, so there presenter stays null and
        // getPresenter or setAccount would throw.
        if(!isInEditMode())
        {
            final AlvorioApplication application = AlvorioApplication.getInstance(getContext());
            Intrinsics.checkNotNullExpressionValue(application, "AlvorioApplication.get(context)");
            // The component is built around a ColouredUsageFactory wrapping this view, and its
            // inject call is handed this instance to fill.
            application.apiComponent.createInsightsLegend(new ColouredUsageFactory(this)).inject(this);
        }
    }

    @Override
    public void showIntro()
    {
        // Hides the in-cart row; showHome is the call that makes it visible again.
        final TextView textView = (TextView)findLegendView(R.id.insightsLegendInCart);
        Intrinsics.checkNotNullExpressionValue(textView, "insightsLegendInCart");
        textView.setVisibility(View.GONE);
    }

    @Override
    public void showSummary()
    {
        final TextView textView = (TextView)findLegendView(R.id.insightsLegendBought);
        textView.setText(R.string.bought);
    }

    @Override
    public void showHelp()
    {
        final TextView textView = (TextView)findLegendView(R.id.insightsLegendBought);
        textView.setText(R.string.previous_account_reviews);
    }

    @Override
    public void showAbout()
    {
        // Hides the auto-purchase row; showReset makes it visible again.
        final TextView textView = (TextView)findLegendView(R.id.insightsLegendAutoPurchase);
        Intrinsics.checkNotNullExpressionValue(textView, "insightsLegendAutoPurchase");
        textView.setVisibility(View.GONE);
    }

    @Override
    public void showReset()
    {
        final TextView textView = (TextView)findLegendView(R.id.insightsLegendAutoPurchase);
        Intrinsics.checkNotNullExpressionValue(textView, "insightsLegendAutoPurchase");
        textView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showHome()
    {
        final TextView textView = (TextView)findLegendView(R.id.insightsLegendInCart);
        Intrinsics.checkNotNullExpressionValue(textView, "insightsLegendInCart");
        textView.setVisibility(View.VISIBLE);
    }

    @Override
    public void setUsedColour(final int colourRes)
    {
        // getDrawable can return null, in which case no tint is applied and the null is passed on,
        // leaving the row with no left icon.
        Drawable drawable = getContext().getDrawable(R.drawable.ic_insights_key_used);
        if(drawable != null)
        {
            // SRC_IN keeps the icon's shape and fills its pixels with the colour resolved from
            // colourRes.
            drawable.setColorFilter(getContext().getColor(colourRes), PorterDuff.Mode.SRC_IN);
        }
        final TextView textView = (TextView)findLegendView(R.id.insightsLegendUsed);
        textView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
    }

    public final void setAccount(final AccountModel account)
    {
        Intrinsics.checkNotNullParameter(account, "account");
        // Every legend change goes through presenter.view rather than this, so whichever
        // ColourPickerView the presenter holds receives the calls.
        final ColouredUsageListPresenter presenter = getPresenter();
        final String experience = account.getExperience();
        // Example: "shopper" sets the bought label and shows the auto-purchase and in-cart rows,
        // while any other value, such as "saver", sets the previous-reviews label and hides both
        // rows; the match is case-sensitive, so "Shopper" takes the second branch.
        if("shopper".equals(experience))
        {
            presenter.view.showSummary();
            presenter.view.showReset();
            presenter.view.showHome();
        }
        else
        {
            // every other experience, including none, gets the same legend
            presenter.view.showHelp();
            presenter.view.showIntro();
            presenter.view.showAbout();
        }
        // The factory result is cast to SimpleColourScheme to read colourRes, so any other type
        // throws ClassCastException after the rows have already been changed.
        presenter.view.setUsedColour(((SimpleColourScheme)presenter.colouredUsageListFactory.forAccount(account)).colourRes);
    }

    public final ColouredUsageListPresenter getPresenter()
    {
        // The field is read once so the check and the return see the same value; an unset
        // presenter throws an uninitialized-property exception naming "presenter".
        final ColouredUsageListPresenter presenter = this.presenter;
        if(presenter != null)
        {
            return presenter;
        }
        Intrinsics.throwUninitializedPropertyAccessException("presenter");
        throw null;
    }

    public final void setPresenter(final ColouredUsageListPresenter presenter)
    {
        Intrinsics.checkNotNullParameter(presenter, "<set-?>");
        this.presenter = presenter;
    }

    public View findLegendView(int id)
    {
        if(this.views == null)
        {
            this.views = new HashMap();
        }
        final HashMap views = this.views;

        View v = (View)views.get(id);

        // A null from findViewById is stored too, but get returns null for it, so a missing id is
        // searched again on every call.
        if(v == null)
        {
            v = this.findViewById(id);
            views.put(id, v);
        }
        return v;
    }

    /**
     * Set by the members injector or setPresenter, and read through getPresenter.
     */
    public ColouredUsageListPresenter presenter;
    /**
     * Created on the first findLegendView call; maps a boxed view id to the child found for it.
     */
    public HashMap views;
}
