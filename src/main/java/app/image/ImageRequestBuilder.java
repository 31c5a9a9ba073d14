/*
 * Extends Glide's RequestBuilder so that each option and load call keeps returning this type. Each
 * method forwards its arguments to the parent method of the same name and casts the result back,
 * so a chain like load(uri).centerCrop().placeholder(d) stays an ImageRequestBuilder.
 * ImageRequestManager.as creates these builders, which is why the casts in that class hold. The
 * class adds no fields; every setting lives in the parent builder.
 */
package app.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;

public class ImageRequestBuilder<TranscodeType> extends RequestBuilder<TranscodeType>
        implements Cloneable {

    /**
     * Takes the Glide instance, the owning manager, the class of the final resource and a context,
     * all supplied by ImageRequestManager.as.
     */
    public ImageRequestBuilder(Glide base, RequestManager manager, Class<TranscodeType> transcodeClass, Context context) {
        super(base, manager, transcodeClass, context);
    }

    @Override
    public ImageRequestBuilder<TranscodeType> useUnlimitedSourceGeneratorsPool(boolean flag) {
        return (ImageRequestBuilder<TranscodeType>) super.useUnlimitedSourceGeneratorsPool(flag);
    }

    @Override
    public ImageRequestBuilder<TranscodeType> listener(RequestListener<TranscodeType> listener) {
        // Replaces any listeners set earlier; a null listener clears them.
        return (ImageRequestBuilder<TranscodeType>) super.listener(listener);
    }

    @Override
    public ImageRequestBuilder<TranscodeType> apply(BaseRequestOptions<?> options) {
        // Merges the given options into this request's options; any options class is accepted.
        return (ImageRequestBuilder<TranscodeType>) super.apply(options);
    }

    @Override
    public ImageRequestBuilder<TranscodeType> load(Bitmap bitmap) {
        // Uses the in-memory bitmap itself as the model to load.
        return (ImageRequestBuilder<TranscodeType>) super.load(bitmap);
    }

    @Override
    public ImageRequestBuilder<TranscodeType> load(Uri uri) {
        // The uri is the model; Glide picks the loader that handles its scheme.
        return (ImageRequestBuilder<TranscodeType>) super.load(uri);
    }

    @Override
    public ImageRequestBuilder<TranscodeType> load(Object drawable) {
        // Takes any model object, whatever the parameter name says; Glide chooses a loader from
        // the object's runtime type.
        return (ImageRequestBuilder<TranscodeType>) super.load(drawable);
    }

    @Override
    public ImageRequestBuilder<TranscodeType> load(String string) {
        // The string is used as the model, such as a URL or a file path.
        return (ImageRequestBuilder<TranscodeType>) super.load(string);
    }

    /**
     * Adds the listener to the list of listeners, creating the list on first use.
     * A null listener is ignored.
     */
    public ImageRequestBuilder<TranscodeType> addListener(RequestListener<TranscodeType> requestListener) {
        // Glide's listener() replaces the list, while this method appends to it. A chain of
        // listener(a) and then addListener(b) therefore calls both.
        return (ImageRequestBuilder<TranscodeType>) super.addListener(requestListener);
    }

    @Override
    public ImageRequestBuilder<TranscodeType> clone() {
        // Gives an independent copy that can be changed or started again without touching this
        // builder. The copy keeps the runtime class, so the cast holds.
        return (ImageRequestBuilder<TranscodeType>) super.clone();
    }

    @Override
    public ImageRequestBuilder<TranscodeType> centerCrop() {
        // Scales the image to fill the target and crops the overflow.
        return (ImageRequestBuilder<TranscodeType>) super.centerCrop();
    }

    @Override
    public ImageRequestBuilder<TranscodeType> centerInside() {
        // Scales the image down to fit inside the target, keeping its proportions.
        return (ImageRequestBuilder<TranscodeType>) super.centerInside();
    }

    @Override
    public ImageRequestBuilder<TranscodeType> decode(Class<?> type) {
        // Sets the class the resource is decoded into before any transcoding.
        return (ImageRequestBuilder<TranscodeType>) super.decode(type);
    }

    @Override
    public ImageRequestBuilder<TranscodeType> diskCacheStrategy(DiskCacheStrategy option) {
        // Chooses which forms of the resource Glide keeps in its disk cache.
        return (ImageRequestBuilder<TranscodeType>) super.diskCacheStrategy(option);
    }

    @Override
    public ImageRequestBuilder<TranscodeType> downsample(DownsampleStrategy strategy) {
        return (ImageRequestBuilder<TranscodeType>) super.downsample(strategy);
    }

    @Override
    public ImageRequestBuilder<TranscodeType> optionalCenterCrop() {
        // The optional variants skip resource types they cannot transform instead of failing the
        // load.
        return (ImageRequestBuilder<TranscodeType>) super.optionalCenterCrop();
    }

    @Override
    public ImageRequestBuilder<TranscodeType> optionalCenterInside() {
        return (ImageRequestBuilder<TranscodeType>) super.optionalCenterInside();
    }

    @Override
    public ImageRequestBuilder<TranscodeType> optionalFitCenter() {
        return (ImageRequestBuilder<TranscodeType>) super.optionalFitCenter();
    }

    @Override
    public ImageRequestBuilder<TranscodeType> override(int first, int second) {
        // Glide reads first as the width and second as the height, in pixels, in place of the
        // target's own size.
        return (ImageRequestBuilder<TranscodeType>) super.override(first, second);
    }

    @Override
    public ImageRequestBuilder<TranscodeType> placeholder(Drawable drawable) {
        // The drawable is shown while the load is in progress.
        return (ImageRequestBuilder<TranscodeType>) super.placeholder(drawable);
    }

    @Override
    public ImageRequestBuilder<TranscodeType> priority(Priority priority) {
        // Priority decides the order of this request relative to other pending loads.
        return (ImageRequestBuilder<TranscodeType>) super.priority(priority);
    }

    @Override
    public <Y> ImageRequestBuilder<TranscodeType> set(Option<Y> option, Y value) {
        // The type parameter makes the value match the option's declared type.
        return (ImageRequestBuilder<TranscodeType>) super.set(option, value);
    }

    @Override
    public ImageRequestBuilder<TranscodeType> signature(Key item) {
        // The key becomes part of the cache key, so a new key forces a fresh load.
        return (ImageRequestBuilder<TranscodeType>) super.signature(item);
    }

    @Override
    public ImageRequestBuilder<TranscodeType> skipMemoryCache(boolean flag) {
        // Passing true bypasses the memory cache for this request only.
        return (ImageRequestBuilder<TranscodeType>) super.skipMemoryCache(flag);
    }

    @Override
    public ImageRequestBuilder<TranscodeType> transform(Transformation<Bitmap> item) {
        // The transformation applies to the bitmap after decoding and before display.
        return (ImageRequestBuilder<TranscodeType>) super.transform(item);
    }
}
