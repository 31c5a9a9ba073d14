/*
 * Supplies WalkthroughPageView pages to a ViewPager, one for each entry of the walkthrough's page
 * list. Views removed by destroyItem go onto a stack, and instantiateItem reuses them. Before
 * adding a view to the container, instantiateItem rebinds everything that varies by page: title,
 * details, image, link, button, let's-go visibility and dismiss listener. The page view itself
 * serves as the item key.
 */
package app.walkthrough.pages;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.Stack;

import app.analytics.AppUtilsKt;
import app.ui.contract.ContactUsView;

import nz.co.alvorio.android.model.walkthrough.Walkthrough;
import nz.co.alvorio.android.model.walkthrough.WalkthroughPage;
import nz.co.alvorio.android.ui.widget.overrides.Button;

public class WalkthroughPagerAdapter extends PagerAdapter {

    public final Context                              context;
    public final Walkthrough                          walkthrough;
    /**
     * A last-in-first-out pool of detached page views. A popped view keeps its previous content
     * until instantiateItem rebinds it.
     */
    public       Stack<View>                          recycledViews    = new Stack<>();
    public       WalkthroughPageView.DismissListener dismissListener;

    public WalkthroughPagerAdapter(final Context context, final Walkthrough walkthrough,
                                   final WalkthroughPageView.DismissListener dismissListener) {
        this.context = context;
        this.dismissListener = dismissListener;
        this.walkthrough = walkthrough;
    }

    @Override
    public int getCount() {
        return walkthrough.getPages().size();
    }

    @Override
    public boolean isViewFromObject(final View view, final Object object) {
        // This works because instantiateItem returns the page view itself as the key.
        return view == object;
    }

    @Override
    public void destroyItem(final ViewGroup container, final int position, final Object object) {
        ViewPager pager = (ViewPager) container;
        View view = (View) object;
        pager.removeView(view);
        // The view is detached before pooling so it can be added to the pager again later.
        recycledViews.push(view);
        view.hashCode();
    }

    @Override
    public Object instantiateItem(final ViewGroup container, final int position) {
        final WalkthroughPage page = walkthrough.getPages().get(position);
        WalkthroughPageView pageView;
        // Reuse a recycled page view when one is available
        if (recycledViews.isEmpty()) {
            pageView = new WalkthroughPageView(context);
        } else {
            pageView = (WalkthroughPageView) recycledViews.pop();
            pageView.hashCode();
        }
        // Set before the content is bound, so the click handlers and the phone span read the new
        // page.
        pageView.page = page;

        // Content goes through the view held by the injected presenter, which is cast back to
        // WalkthroughPageView for direct field access.
        final ContactUsView view = pageView.presenter.view;

        // A null or blank title hides the title view rather than showing empty text.
        if (!AppUtilsKt.isNullOrBlank(page.getTitle())) {
            ((WalkthroughPageView) view).titleView.setVisibility(View.VISIBLE);
            view.setTitle(page.getTitle());
        } else {
            ((WalkthroughPageView) view).titleView.setVisibility(View.GONE);
        }

        if (page.isContactUs()) {
            view.setContactUsDetail(page.getDetail());
        } else {
            view.setDetail(page.getDetail());
        }

        view.setImage(page.getImage());

        // Only null hides the link, so an empty string still shows an empty, clickable view. The
        // button below follows the same rule.
        if (page.getLinkText() != null) {
            final String linkText = page.getLinkText();
            final WalkthroughPageView linkPageView = (WalkthroughPageView) view;
            linkPageView.linkView.setText(Html.fromHtml(linkText));
            linkPageView.linkView.setVisibility(View.VISIBLE);
        } else {
            ((WalkthroughPageView) view).linkView.setVisibility(View.GONE);
        }

        if (page.getButtonText() != null) {
            final String buttonText = page.getButtonText();
            final WalkthroughPageView buttonPageView = (WalkthroughPageView) view;
            buttonPageView.linkButton.setText(buttonText);
            buttonPageView.linkButton.setVisibility(View.VISIBLE);
        } else {
            ((WalkthroughPageView) view).linkButton.setVisibility(View.GONE);
        }

        // Visibility is set in both branches because a recycled view may still show the button
        // left from the last page.
        if (page.isLastPage()) {
            final Button letsGoButton = ((WalkthroughPageView) view).letsGoButton;
            if (letsGoButton != null) {
                letsGoButton.setVisibility(View.VISIBLE);
            }
        } else {
            final Button letsGoButton = ((WalkthroughPageView) view).letsGoButton;
            if (letsGoButton != null) {
                letsGoButton.setVisibility(View.GONE);
            }
        }

        // Reassigned on every bind, so recycled views also get the listener.
        pageView.setOnDismissWalkthroughClickListener(dismissListener);
        container.addView(pageView);

        return pageView;
    }
}
