package app.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;

import java.util.ArrayList;

import app.ui.factory.f;
import app.ui.factory.g;
import k.b.a.l.n_2;
import k.b.a.l.p.i_2;
import k.b.a.l.r.c.j_2;
import k.b.a.p.d;
import k.b.a.p.e;

/**
 * Like ImageOptions, each override casts the inherited return so chained calls keep
 * ImageRequestBuilder; a different return type fails with ClassCastException.
 */
public class ImageRequestBuilder<TranscodeType> extends f<TranscodeType>
        implements Cloneable {

    public ImageRequestBuilder(k.b.a.c base, g manager, Class<TranscodeType> transcodeClass, Context context) {
        super(base, manager, transcodeClass, context);
    }

    @Override
    public k.b.a.p.a B(boolean flag) {
        return (ImageRequestBuilder) super.B(flag);
    }

    @Override
    public f C(d listener) {
        // Routed through addListener, so a null listener is dropped instead of added.
        addListener(listener);
        return this;
    }

    @Override
    public f D_2(k.b.a.p.a options) {
        return (ImageRequestBuilder) super.D_2(options);
    }

    @Override
    public f I(Bitmap bitmap) {
        this.J = bitmap;
        this.M = true;
        // Unlike the Uri, Object and String overloads, the bitmap one also applies e.C(i_2.b)
        // through D_2 and returns that result.
        return (ImageRequestBuilder) D_2(e.C(i_2.b));
    }

    @Override
    public f J(Uri uri) {
        // Same two assignments as I, but returns this directly without applying extra options.
        this.J = uri;
        this.M = true;
        return this;
    }

    @Override
    public f K(Object drawable) {
        this.J = drawable;
        this.M = true;
        return this;
    }

    @Override
    public f L(String string) {
        this.J = string;
        this.M = true;
        return this;
    }

    /**
     * Adds the listener to the list of listeners, creating the list on first use.
     * A null listener is ignored.
     */
    public ImageRequestBuilder<TranscodeType> addListener(d<TranscodeType> requestListener) {
        if (requestListener != null) {
            if (this.K == null) {
                this.K = new ArrayList<>();
            }
            this.K.add(requestListener);
        }
        return this;
    }

    @Override
    public ImageRequestBuilder<TranscodeType> clone() {
        return (ImageRequestBuilder<TranscodeType>) super.clone();
    }

    @Override
    public k.b.a.p.a b(k.b.a.p.a options) {
        // Deliberately calls super.D_2 rather than super.b, so b and D_2 behave the same on this
        // builder.
        return (ImageRequestBuilder) super.D_2(options);
    }

    @Override
    public k.b.a.p.a d() {
        return (ImageRequestBuilder) z(DownsampleStrategy.c, new k.b.a.l.r.c.i_2());
    }

    @Override
    public k.b.a.p.a e() {
        k.b.a.p.a options = z(DownsampleStrategy.b, new j_2());
        // C is set on the object z returns; the cast below assumes that object is this builder.
        options.C = true;
        return (ImageRequestBuilder) options;
    }

    @Override
    public k.b.a.p.a f_4() {
        // Always yields a copy through clone, never this instance.
        return clone();
    }

    @Override
    public k.b.a.p.a g(Class type) {
        return (ImageRequestBuilder) super.g(type);
    }

    @Override
    public k.b.a.p.a h(i_2 option) {
        return (ImageRequestBuilder) super.h(option);
    }

    @Override
    public k.b.a.p.a i(DownsampleStrategy strategy) {
        return (ImageRequestBuilder) super.i(strategy);
    }

    @Override
    public k.b.a.p.a l() {
        return (ImageRequestBuilder) super.l();
    }

    @Override
    public k.b.a.p.a m() {
        return (ImageRequestBuilder) super.m();
    }

    @Override
    public k.b.a.p.a n() {
        return (ImageRequestBuilder) super.n();
    }

    @Override
    public k.b.a.p.a p(int first, int second) {
        return (ImageRequestBuilder) super.p(first, second);
    }

    @Override
    public k.b.a.p.a q(Drawable drawable) {
        return (ImageRequestBuilder) super.q(drawable);
    }

    @Override
    public k.b.a.p.a r(Priority priority) {
        return (ImageRequestBuilder) super.r(priority);
    }

    @Override
    public k.b.a.p.a t(k.b.a.l.j_2 option, Object value) {
        return (ImageRequestBuilder) super.t(option, value);
    }

    @Override
    public k.b.a.p.a u(k.b.a.l.i_2 item) {
        return (ImageRequestBuilder) super.u(item);
    }

    @Override
    public k.b.a.p.a v(boolean flag) {
        return (ImageRequestBuilder) super.v(flag);
    }

    @Override
    public k.b.a.p.a w(n_2 item) {
        return (ImageRequestBuilder) y(item, true);
    }
}
