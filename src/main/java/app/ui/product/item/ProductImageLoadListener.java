package app.ui.product.item;

import android.view.View;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import au.com.koganenergy.android.app.R;

import nz.co.alvorio.android.ui.widget.ProductItem;

/**
 * Glide listener that hides the item's progress bar once the load ends, whether it succeeds or
 * fails.
 */
public class ProductImageLoadListener implements RequestListener {

    public final ProductItem item;

    public ProductImageLoadListener(ProductItem item) {
        this.item = item;
    }

    @Override
    public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
        item.progressBar.setVisibility(View.GONE);
        // Returning false lets Glide go on to set the resource on the target.
        return false;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource) {
        item.crashReporter.recordException(e);
        item.progressBar.setVisibility(View.GONE);
        // On failure the icon falls back to the placeholder drawable, resolved with the item's
        // theme. Returning true stops Glide from putting its (absent) error drawable over it.
        item.productIcon.setImageDrawable(androidx.vectordrawable.graphics.drawable.VectorDrawableCompat.create(item.getResources(), R.drawable.product_icon_placeholder, item.getContext().getTheme()));
        return true;
    }
}
