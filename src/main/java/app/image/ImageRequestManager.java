/*
 * Extends Glide's RequestManager so that it hands out ImageRequestBuilder instances and keeps its
 * default options as ImageOptions. as() is the only place this class creates builders. asBitmap
 * and asDrawable rely on the parent building through that override, and the load shortcuts go
 * through asDrawable.
 */
package app.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestOptions;

public class ImageRequestManager extends RequestManager {

    public ImageRequestManager(Glide base, Lifecycle config, RequestManagerTreeNode node, Context context) {
        super(base, config, node, context);
    }

    @Override
    public <ResourceType> ImageRequestBuilder<ResourceType> as(Class<ResourceType> resourceClass) {
        // glide and context are fields inherited from RequestManager; passing this makes the new
        // builder belong to this manager.
        return new ImageRequestBuilder<>(glide, this, resourceClass, context);
    }

    @Override
    public ImageRequestBuilder<Bitmap> asBitmap() {
        // The parent builds this through the overridden as(), so the cast to ImageRequestBuilder
        // holds.
        return (ImageRequestBuilder<Bitmap>) super.asBitmap();
    }

    @Override
    public ImageRequestBuilder<Drawable> asDrawable() {
        return (ImageRequestBuilder<Drawable>) super.asDrawable();
    }

    @Override
    public ImageRequestBuilder<Drawable> load(Bitmap bitmap) {
        // Going through asDrawable means the overridden builder handles the load and the result is
        // typed as a drawable request.
        return (ImageRequestBuilder<Drawable>) asDrawable().load(bitmap);
    }

    @Override
    public ImageRequestBuilder<Drawable> load(Uri uri) {
        return (ImageRequestBuilder<Drawable>) asDrawable().load(uri);
    }

    // Options are always stored as ImageOptions, converting others first
    @Override
    protected void setRequestOptions(RequestOptions options) {
        if (options instanceof ImageOptions) {
            super.setRequestOptions(options);
        } else {
            // A new ImageOptions with the given options merged into it carries the same settings
            // in the subclass type.
            super.setRequestOptions(new ImageOptions().apply(options));
        }
    }
}
