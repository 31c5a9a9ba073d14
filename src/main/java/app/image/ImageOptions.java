/*
 * Extends Glide's RequestOptions so that option calls keep returning ImageOptions. Each method
 * calls the parent method of the same name and casts its result back, so a chain such as
 * centerCrop().placeholder(...) stays typed as ImageOptions. It adds no state: every setting lives
 * in the inherited options. ImageRequestManager stores its default options in this type.
 */
package app.image;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;

import android.graphics.Bitmap;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

public final class ImageOptions extends RequestOptions implements Cloneable {

    @Override
    public ImageOptions useUnlimitedSourceGeneratorsPool(boolean flag) {
        return (ImageOptions) super.useUnlimitedSourceGeneratorsPool(flag);
    }

    public ImageOptions apply(BaseRequestOptions<?> options) {
        // Merges the settings of any options object, of whatever class, into these options.
        return (ImageOptions) super.apply(options);
    }

    @Override
    public ImageOptions autoClone() {
        // After this call, later changes are made on copies. Those copies are still ImageOptions
        // because Object.clone keeps the runtime class.
        return (ImageOptions) super.autoClone();
    }

    @Override
    public ImageOptions clone() {
        // The copy has the same runtime class, so the cast back to ImageOptions holds.
        return (ImageOptions) super.clone();
    }

    @Override
    public ImageOptions decode(Class<?> type) {
        return (ImageOptions) super.decode(type);
    }

    @Override
    public ImageOptions diskCacheStrategy(DiskCacheStrategy option) {
        return (ImageOptions) super.diskCacheStrategy(option);
    }

    @Override
    public ImageOptions downsample(DownsampleStrategy strategy) {
        return (ImageOptions) super.downsample(strategy);
    }

    // Sets the inherited flag directly and returns these options
    @Override
    public ImageOptions lock() {
        // Once the options are locked, Glide rejects further changes. Clone them to get a copy
        // that can be edited.
        return (ImageOptions) super.lock();
    }

    @Override
    public ImageOptions optionalCenterCrop() {
        // Unlike a plain center crop, the optional form skips resource types it cannot transform
        // instead of failing.
        return (ImageOptions) super.optionalCenterCrop();
    }

    @Override
    public ImageOptions optionalCenterInside() {
        return (ImageOptions) super.optionalCenterInside();
    }

    @Override
    public ImageOptions optionalFitCenter() {
        return (ImageOptions) super.optionalFitCenter();
    }

    @Override
    public ImageOptions override(int first, int second) {
        // Glide reads first as the target width and second as the target height, in pixels.
        return (ImageOptions) super.override(first, second);
    }

    @Override
    public ImageOptions placeholder(Drawable drawable) {
        return (ImageOptions) super.placeholder(drawable);
    }

    @Override
    public ImageOptions priority(Priority priority) {
        return (ImageOptions) super.priority(priority);
    }

    @Override
    public <Y> ImageOptions set(Option<Y> option, Y value) {
        // The type parameter ties the value to the option's declared type.
        return (ImageOptions) super.set(option, value);
    }

    @Override
    public ImageOptions signature(Key item) {
        // The key is mixed into the cache key, so changing it makes Glide load again instead of
        // reusing a cached result.
        return (ImageOptions) super.signature(item);
    }

    @Override
    public ImageOptions skipMemoryCache(boolean flag) {
        return (ImageOptions) super.skipMemoryCache(flag);
    }

    @Override
    public ImageOptions transform(Transformation<Bitmap> item) {
        // Applies the bitmap transformation to loaded images.
        return (ImageOptions) super.transform(item);
    }
}
