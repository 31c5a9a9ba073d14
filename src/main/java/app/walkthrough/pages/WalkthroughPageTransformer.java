/*
 * Animates walkthrough pages as the ViewPager scrolls. For a page within one page-width of the
 * center, text and buttons slide sideways at different speeds and fade, while the image shrinks
 * toward 75% and is shifted to offset part of that shrink. The left and right ranges mirror each
 * other by sign, and every page passed in must be a WalkthroughPageView or the casts throw.
 */
package app.walkthrough.pages;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class WalkthroughPageTransformer implements ViewPager.PageTransformer {

    @Override
    public void transformPage(final View view,
                              final float position) {
        // Position 0, the settled page, lands here, giving alpha 1, no translation and scale 1. At
        // -0.5 the title moves 125, details 200 and links 275 pixels left.
        if (position >= -1 && position <= 0) { // [-1, 0]
            final float translX = Math.max(0, Math.abs(position)) * 250.0F;
            final float speedUp = Math.max(0, Math.abs(position)) * 400.0F;
            final float slideUp = Math.max(0, Math.abs(position)) * 550.0F;
            // Scale falls linearly but is floored at 0.75, so from position -0.25 outward the
            // image stays at 75%.
            final float scaleFactor = Math.max(0.75F, 1 - Math.abs(position));
            final float offset = view.getWidth();
            final float compensateScaleX = view.getWidth() * (1 - scaleFactor) / 2;
            // This is half of compensateScaleX. For an 800-pixel page at scale 0.75,
            // compensateScaleX is 100 and this is 50, so the image moves 50 pixels.
            final float fixCompensateByScale = (offset * (1 - scaleFactor) / 2) / 2;

            final WalkthroughPageView pageView = (WalkthroughPageView) view;
            pageView.setPageAlpha(Math.max(0, 1 - Math.abs(position)));
            pageView.titleView.setTranslationX(-translX);
            pageView.detailsView.setTranslationX(-speedUp);
            pageView.imageView.setTranslationX(compensateScaleX - fixCompensateByScale);
            pageView.linkView.setTranslationX(-slideUp);
            pageView.linkButton.setTranslationX(-slideUp);
            if (pageView.letsGoButton != null) {
                pageView.letsGoButton.setTranslationX(-slideUp);
            }
            pageView.imageView.setScaleY(scaleFactor);
            pageView.imageView.setScaleX(scaleFactor);
        } else if (position >= 0 && position <= 1) { // [0, 1]

            final float translX = Math.max(0, Math.abs(position)) * 250.0F;
            final float speedDown = Math.max(0, Math.abs(position)) * 400.0F;
            final float slideUp = Math.max(0, Math.abs(position)) * 550.0F;
            final float scaleFactor = Math.max(0.75F, 1 - Math.abs(position));
            final float offset = view.getWidth();
            final float compensateScaleX = view.getWidth() * (1 - scaleFactor) / 2;
            final float fixCompensateByScale = (offset * (1 - scaleFactor) / 2) / 2;

            final WalkthroughPageView pageView = (WalkthroughPageView) view;
            pageView.setPageAlpha(Math.max(0, 1 - Math.abs(position)));
            pageView.titleView.setTranslationX(translX);
            pageView.detailsView.setTranslationX(speedDown);
            pageView.imageView.setTranslationX(-compensateScaleX + fixCompensateByScale);
            pageView.linkView.setTranslationX(slideUp);
            pageView.linkButton.setTranslationX(slideUp);
            if (pageView.letsGoButton != null) {
                pageView.letsGoButton.setTranslationX(slideUp);
            }
            pageView.imageView.setScaleY(scaleFactor);
            pageView.imageView.setScaleX(scaleFactor);
        } else {
            // Pages more than one width away are hidden, and only title and details are reset;
            // image, link and button offsets keep their last values.
            final WalkthroughPageView pageView = (WalkthroughPageView) view;
            pageView.setPageAlpha(0);
            pageView.titleView.setTranslationX(0);
            pageView.detailsView.setTranslationX(0);
        }
    }
}
