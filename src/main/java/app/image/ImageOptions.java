package app.image;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;

import k.b.a.l.j_2;
import k.b.a.l.n_2;
import k.b.a.l.p.i_2;
import k.b.a.p.e;

/**
 * Each override casts the inherited return to ImageOptions so chained calls keep this type; the
 * cast throws ClassCastException if an inherited method returns another type.
 */
public final class ImageOptions extends e implements Cloneable {

    @Override
    public k.b.a.p.a B(boolean flag) {
        return (ImageOptions) super.B(flag);
    }

    /**
     * Public typed entry to b, which ImageRequestManager.r uses to turn any options object into
     * ImageOptions.
     */
    public ImageOptions apply(k.b.a.p.a<?> options) {
        return (ImageOptions) super.b(options);
    }

    @Override
    public k.b.a.p.a b(k.b.a.p.a options) {
        return (ImageOptions) super.b(options);
    }

    @Override
    public k.b.a.p.a c() {
        return (ImageOptions) super.c();
    }

    @Override
    public Object clone()
            throws CloneNotSupportedException {
        // Goes through f_4 rather than Object.clone, and the result is cast to ImageOptions.
        return (ImageOptions) super.f_4();
    }

    @Override
    public k.b.a.p.a f_4() {
        return (ImageOptions) super.f_4();
    }

    @Override
    public k.b.a.p.a g(Class type) {
        return (ImageOptions) super.g(type);
    }

    @Override
    public k.b.a.p.a h(i_2 option) {
        return (ImageOptions) super.h(option);
    }

    @Override
    public k.b.a.p.a i(DownsampleStrategy strategy) {
        return (ImageOptions) super.i(strategy);
    }

    // Sets the inherited flag directly and returns these options
    @Override
    public k.b.a.p.a k() {
        x = true;
        return this;
    }

    @Override
    public k.b.a.p.a l() {
        return (ImageOptions) super.l();
    }

    @Override
    public k.b.a.p.a m() {
        return (ImageOptions) super.m();
    }

    @Override
    public k.b.a.p.a n() {
        return (ImageOptions) super.n();
    }

    @Override
    public k.b.a.p.a p(int first, int second) {
        return (ImageOptions) super.p(first, second);
    }

    @Override
    public k.b.a.p.a q(Drawable drawable) {
        return (ImageOptions) super.q(drawable);
    }

    @Override
    public k.b.a.p.a r(Priority priority) {
        return (ImageOptions) super.r(priority);
    }

    @Override
    public k.b.a.p.a t(j_2 option, Object value) {
        return (ImageOptions) super.t(option, value);
    }

    @Override
    public k.b.a.p.a u(k.b.a.l.i_2 item) {
        return (ImageOptions) super.u(item);
    }

    @Override
    public k.b.a.p.a v(boolean flag) {
        return (ImageOptions) super.v(flag);
    }

    @Override
    public k.b.a.p.a w(n_2 item) {
        // Calls y with true directly instead of the inherited w.
        return (ImageOptions) y(item, true);
    }
}
