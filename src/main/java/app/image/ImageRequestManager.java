package app.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import app.ui.factory.f;
import app.ui.factory.g;
import k.b.a.m.h;
import k.b.a.m.m_2;
import k.b.a.p.e;

public class ImageRequestManager extends g {

    public ImageRequestManager(k.b.a.c base, h config, m_2 node, Context context) {
        super(base, config, node, context);
    }

    @Override
    public f j(Class resourceClass) {
        // Every builder this manager creates is an ImageRequestBuilder, which the casts in the
        // other methods rely on.
        return new ImageRequestBuilder<>(e_3, this, resourceClass, f);
    }

    @Override
    public f k() {
        // Bitmap builders always start with g.p applied through D_2.
        return (ImageRequestBuilder) j(Bitmap.class).D_2(g.p);
    }

    @Override
    public f l() {
        return (ImageRequestBuilder) super.l();
    }

    @Override
    public f n(Bitmap bitmap) {
        return (ImageRequestBuilder) l().I(bitmap);
    }

    @Override
    public f o(Uri uri) {
        f builder = (ImageRequestBuilder) l();
        // Sets the fields directly, matching ImageRequestBuilder.J for a Uri.
        builder.J = uri;
        builder.M = true;
        return builder;
    }

    // Options are always stored as ImageOptions, converting others first
    @Override
    public void r(e options) {
        // A null value is not an ImageOptions, so it takes the apply branch.
        if (options instanceof ImageOptions) {
            super.r(options);
        } else {
            super.r(new ImageOptions().apply(options));
        }
    }
}
