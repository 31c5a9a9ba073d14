package k.b.a;

import android.content.Context;

import app.image.ImageRequestManager;

import k.b.a.m.l_2;
import k.b.a.m.m_2;

/**
 * Builds {@link ImageRequestManager} instances.
 */
public final class a implements l_2.b {

    /**
     * Each call creates a new ImageRequestManager; nothing is cached or shared.
     */
    @Override
    public g a(c settings, k.b.a.m.h config,
               m_2 environment, Context context) {
        return new ImageRequestManager(settings, config, environment, context);
    }
}
